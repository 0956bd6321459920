#!/usr/bin/env bash
# Builds the stand-in for the floor-plan viewer's native library (stubs/fpviewer) for this machine's
# JVM into target/native/libfpviewer.so; the tests load it through -Djava.library.path.
set -euo pipefail
cd "$(dirname "$0")/.."
jhome=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall -I"$jhome/include" -I"$jhome/include/linux" \
  -o target/native/libfpviewer.so stubs/fpviewer/fpviewer.c
