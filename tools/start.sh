#!/usr/bin/env bash
# Starts the app: the stand-in server on loopback, then the launcher under Robolectric
# (SplashActivity -> MainActivity), printing the tab titles and saving target/screenshots/main.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
java -cp target/classes stub.server.StubServer 18080 &
server=$!
trap 'kill $server' EXIT
mvn -B test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -E "^tab |Tests run:"
echo "screenshot: target/screenshots/main.png"
