#!/bin/sh
# Builds the stand-in for libtbdecode (tbdecode.c) into OUTDIR/libtbdecode.so.
# Usage: sh stubs/native/build.sh OUTDIR
# The JVM then finds it with -Djava.library.path=OUTDIR.
set -e
OUT=${1:?usage: build.sh OUTDIR}
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$OUT/libtbdecode.so" "$(dirname "$0")/tbdecode.c"
