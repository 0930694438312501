#!/bin/sh
# Unpacks the AARs that Maven copied, and makes R and the resource package with aapt.
set -e
A=target/aar
rm -rf $A/x $A/classes; mkdir -p $A/classes target/generated-sources/r target/test-classes/com/android/tools
S=''; P=''
for f in $A/files/*.aar; do
  n=$(basename $f .aar); mkdir -p $A/x/$n; unzip -qo $f -d $A/x/$n
  [ -f $A/x/$n/classes.jar ] && { unzip -qo $A/x/$n/classes.jar -d $A/classes -x 'META-INF/*' || [ $? = 11 ]; }
  [ -d $A/x/$n/res ] && [ -n "$(ls $A/x/$n/res)" ] && S="$S -S $A/x/$n/res"
  [ -s $A/x/$n/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $A/x/$n/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ --extra-packages ${P#:}
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.evnorix.kangchi\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
