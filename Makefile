R = src/main/java/cz/brasalor/pizzagourmetnehvizdy/R.java
A = target/resources.ap_

# public.xml pins each resource at its id in R.java, the one source of the ids
build:
	rm -rf target; mkdir target; cp -r src/main/res target
	awk 'BEGIN{print "<resources>"} /class/{t=$$5} $$3=="int"{sub(";","",$$6); if(t=="style") gsub("_",".",$$4); print "<public type=\"" t "\" name=\"" $$4 "\" id=\"" $$6 "\"/>"} END{print "</resources>"}' $(R) > target/res/values/public.xml
	aapt package -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F $(A)
	javac -d target/classes $(R)

test: build
	aapt dump resources $(A) | awk 'FILENAME=="-"{if(/PUBLIC/) p[$$2]; next} $$3=="int"{sub(";","",$$6); if($$6 in p) ok++; else bad++} END{print ok+0 " passed, " bad+0 " failed"; exit bad>0}' - $(R)
