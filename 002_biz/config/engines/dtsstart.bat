#!/bin/sh
# Starts the stand-in for the outside DTS repository and translation pool: stubs/engines, engines.EngineMain dts.
# A shell script despite its name; the start script runs it with "sh dtsstart.bat" in the folder of
# the IOR files (the engines folder of the working folder) before the program starts.
# The class path is $ENGINES_CP when set, else the module's build output relative to this folder.
CP="${ENGINES_CP:-../../stubs/engines/target/classes:../../stubs/engines/target/lib/*}"
exec java -Dcom.sun.corba.ee.ORBServerHost=127.0.0.1 -Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true \
  -cp "$CP" engines.EngineMain dts dts.ior ../TranslationParameters.xml
