#!/bin/sh
# Starts the program as a user would: builds it when needed, seeds the working folder work/ (ignored
# by git) from 002_biz/config, brings up the DTS stand-in, runs the program there and stops the DTS
# stand-in when the program ends. The program starts its MT and TM engine stand-ins itself; for
# translator-tm.ini, which starts no MT engine, this script starts the MT engine stand-in too.
# Without a display it runs under Xvfb. An optional argument names the configuration file in work/
# (default translator.ini; translator-tm.ini is the set-up without an MT engine).
set -e
cd "$(dirname "$0")"
ROOT=$(pwd)
CONFIG="${1:-translator.ini}"
if [ -z "$DISPLAY" ]; then
  exec xvfb-run -a -s "-screen 0 1280x1024x24" "$0" "$@"
fi
if [ ! -d 002_biz/target/lib ] || [ ! -d stubs/engines/target/lib ]; then
  mvn -B -q install -DskipTests
fi
if [ ! -f work/translator.ini ]; then
  mkdir -p work
  cp -r 002_biz/config/. work/
fi
export ENGINES_CP="$ROOT/stubs/engines/target/classes:$ROOT/stubs/engines/target/lib/*"
cd work
rm -f engines/dts.ior
(cd engines && exec sh dtsstart.bat) &
DTS_PID=$!
MTE_PID=
if [ "$CONFIG" = translator-tm.ini ]; then
  # The TM-only set-up starts no MT engine itself, but its Create Module asks the one of MTE.
  rm -f engines/mte.ior
  (cd engines && exec sh mtestart.bat) &
  MTE_PID=$!
fi
trap 'kill $DTS_PID $MTE_PID 2>/dev/null || true' EXIT
i=0
while [ ! -s engines/dts.ior ] && [ $i -lt 60 ]; do sleep 0.5; i=$((i + 1)); done
java -Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true \
  -cp "$ROOT/002_biz/target/classes:$ROOT/002_biz/target/lib/*" unnamed.Main "$CONFIG"
