#!/usr/bin/env bash
# Starts the program here: the stand-in server (stubs/) with the sample data, then the app's
# launcher activity under Robolectric pointed at it; prints where the PNG of the shown screen is.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile -Dbuild.dir="$PWD/target"
gson=$(find ~/.m2/repository/com/google/code/gson/gson/2.8.9 -name 'gson-2.8.9.jar')
certs=$PWD/target/stub-certs
java -Dspac.stub.certs="$certs" -cp target/classes:"$gson" stubserver.StubServer 0 src/test/resources/stub-data.json \
  > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
until grep -q 'Trust store' target/server.log; do sleep 0.5; done
url=$(sed -n 's/^Firebase (spac.firebase): //p' target/server.log)
mvn -q -B surefire:test -Dtest=Launch -Dspac.firebase="$url" -Dspac.backend="${url}webApi/" \
  -Djavax.net.ssl.trustStore="$certs/truststore.jks" -Dspac.screenshot="$PWD/target/screen.png"
echo "PNG of the shown screen: $PWD/target/screen.png"
