#!/bin/sh
# Starts the stand-in for the outside translation-memory engine (core.TM.Maintenance): stubs/engines, engines.EngineMain tma.
# A shell script despite its name; the program runs it with "sh tmstart.bat" in the folder of the
# IOR files (the engines folder of the working folder) when it cannot reach the engine.
# The class path is $ENGINES_CP when set, else the module's build output relative to this folder.
CP="${ENGINES_CP:-../../stubs/engines/target/classes:../../stubs/engines/target/lib/*}"
exec java -Dcom.sun.corba.ee.ORBServerHost=127.0.0.1 -Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true \
  -cp "$CP" engines.EngineMain tma tma.ior ../TranslationParameters.xml
