#!/usr/bin/env bash
set -e
t=target
mvn -q dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true
S=() P=()
for a in $t/dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && S+=(-S $d/res)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
mkdir -p $t/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" --extra-packages $(IFS=:; echo "${P[*]}") \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_
javac -d $t/classes $(find $t/r -name R.java)
mvn test "$@"
