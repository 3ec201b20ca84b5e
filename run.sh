#!/usr/bin/env bash
# Runs the app under Robolectric, reading harness commands from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt ${STANDIN_ADDRESS:+-Dstandin.address=$STANDIN_ADDRESS} >&2
exec java -cp "target/test-classes:target/classes:target/aar/classes.jar:$(cat target/classpath.txt)" \
    -Drobolectric.usePreinstrumentedJars=false -Dstandin.address="$(cut -d" " -f1 target/standin/hosts)" \
    -Djdk.net.hosts.file=target/standin/hosts \
    -Djavax.net.ssl.trustStore=target/standin/truststore.p12 -Djavax.net.ssl.trustStorePassword=standin \
    unnamed.Harness
