#!/usr/bin/env bash
# Starts the app: builds it, runs the backend stand-in (stubs/server) on this machine, and launches the app
# under Robolectric, printing each screen it reaches and saving it to target/screens.
# Usage: ./run.sh [start URI, e.g. 'ytf5u3://pay?orderId=1&price=10&type=1']   (PORT=8080 by default)
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8080}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
java -cp "target/test-classes:$(cat target/classpath.txt)" server.BackendServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
for _ in $(seq 100); do (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break; sleep 0.1; done
mvn -B -q surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dapp.api.url="http://127.0.0.1:$PORT/" -Dlaunch.uri="${1:-}"
