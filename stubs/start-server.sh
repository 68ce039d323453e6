#!/usr/bin/env bash
# Compiles and runs the stand-in backend server in the foreground: bash stubs/start-server.sh PORT [DATA_DIR]
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${1:?usage: bash stubs/start-server.sh PORT [DATA_DIR]}"
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
[ -f "$GSON" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
mkdir -p target/stub-server
javac -d target/stub-server -cp "$GSON" stubs/server/stubs/StubServer.java
exec java -cp "target/stub-server:$GSON" stubs.StubServer "$PORT" "${@:2}"
