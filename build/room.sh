#!/usr/bin/env bash
# Runs Room's annotation processor (androidx.room:room-compiler, on the test class path only) over
# the compiled database classes and compiles what it generates (FundaAppDatabase_Impl and the DAO).
# $1 the class path that holds room-compiler.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; gen=$t/generated-sources/room
rm -rf $gen; mkdir -p $gen
cp="$t/classes:$1:$t/aar-classes/main"
javac -nowarn -proc:only -processor androidx.room.RoomProcessor -processorpath "$1" -cp "$cp" -s $gen \
  -d $t/classes com.dalnoren.two.dao.FundaAppDatabase
javac -nowarn -proc:none --release 17 -encoding UTF-8 -cp "$cp" -d $t/classes $(find $gen -name '*.java')
