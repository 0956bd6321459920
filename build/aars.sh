#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: the classes of main AARs go into
# target/aar-classes/main, those of test AARs into target/aar-classes/test (both on the class paths
# that compile.sh and surefire use),
# each res/ into target/aar-res/<package>/res for aapt, and the packages of those with resources
# into target/aar-res/packages.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
unpack() { # $1 aar, $2 directory for its classes
  local tmp; tmp=$(mktemp -d)
  unzip -qq -o "$1" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2" && rm -f "$2/module-info.class"
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    local pkg; pkg=$(grep -o 'package="[^"]*"' "$tmp/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    rm -rf "$t/aar-res/$pkg"; mkdir -p "$t/aar-res/$pkg"; cp -r "$tmp/res" "$t/aar-res/$pkg/"
    python3 build/fixres.py "$t/aar-res/$pkg/res" "$known" | sed "s|^|$pkg |" >> $t/aar-res/dropped.txt
  fi
  rm -rf "$tmp"
}
stamp=$t/aar/.unpacked
if [ -f "$stamp" ] && [ -z "$(find $t/aar -name '*.aar' -newer "$stamp")" ] && [ -d $t/aar-classes/main/androidx ]; then exit 0; fi
rm -rf $t/aar-res $t/aar-classes; mkdir -p $t/aar-res $t/aar-classes/main $t/aar-classes/test
known=$(aapt dump resources /usr/share/android-framework-res/framework-res.apk | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z_]+' | sed 's|.*attr/||' | paste -sd,)
for aar in $t/aar/main/*.aar; do unpack "$aar" $t/aar-classes/main; done
for aar in $t/aar/test/*.aar; do unpack "$aar" $t/aar-classes/test; done
ls $t/aar-res | grep -v '\.txt$' > $t/aar-res/packages.txt || true
touch "$stamp"
