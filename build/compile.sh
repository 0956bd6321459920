#!/usr/bin/env bash
# Compiles Kotlin with the embeddable compiler (the parcelize plugin loads only there), then Java.
# $1 main|test, $2 file of regular expressions of source paths left out of the build (see README), $3 class path.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
if [ "$1" = main ]; then
  roots=(src/main/java stubs $t/generated-sources/r); out=$t/classes; cp="$3:$t/aar-classes/main"
  rm -rf $out
else
  roots=(src/test/java); out=$t/test-classes; cp="$3:$t/aar-classes/main:$t/aar-classes/test"
  [ -d $out ] && find $out -name '*.class' -delete
fi
mkdir -p $out
list=$t/sources-$1.txt
find "${roots[@]}" \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort > $list || true
if [ -s "$2" ]; then grep -E -v -f "$2" $list > $list.kept || true; mv $list.kept $list; fi
[ -s $list ] || exit 0
if grep -q '\.kt$' $list; then
  java -Xmx6g -Xss8m -cp "$t/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 17 -Xplugin=$t/kotlinc-plugins/kotlin-parcelize-compiler-1.9.24.jar \
    -Xnullability-annotations=@android.annotation:ignore -Xskip-metadata-version-check -nowarn -cp "$cp" -d $out @$list
fi
grep '\.java$' $list > $list.java || true
if [ -s $list.java ]; then
  javac -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 1000 -cp "$out:$cp" -d $out @$list.java
fi
