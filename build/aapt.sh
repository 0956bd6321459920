#!/usr/bin/env bash
# Makes R.java for the app and for each library package with resources, and the resource APK that
# Robolectric loads (named in test_config.properties), with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/r
rm -rf $gen; mkdir -p $gen
res=(-S src/main/res)
for pkg in $(cat $t/aar-res/packages.txt); do res+=(-S $t/aar-res/$pkg/res); done
extra=$(paste -sd: $t/aar-res/packages.txt)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I $framework \
  -J $gen --extra-packages "$extra" -F $t/resources.ap_
# A styleable entry that build/fixres.py dropped (an android: attribute newer than aapt's framework)
# reads the library's own attribute of that name.
while read -r pkg sty attr; do
  a=${attr#android:}
  sed -i -E "s/^( *)public static final int ${sty}_${a} = ([0-9]+);/&\n\1public static final int ${sty}_android_${a} = \2;/" $(find $gen -name R.java)
done < $t/aar-res/dropped.txt
cfg=$t/test-classes/com/android/tools
mkdir -p $cfg
cat > $cfg/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dalnoren.two
PROPS
