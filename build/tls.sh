#!/usr/bin/env bash
# Makes the TLS key and certificate of the API server stand-in (stubs/apiserver) with the JDK's keytool,
# only when they are missing: target/tls/server.p12 holds the key pair (CN=127.0.0.1, SAN ip:127.0.0.1
# and dns:localhost), target/tls/truststore.p12 its certificate as a trusted entry, which surefire's
# argLine makes the test JVM's javax.net.ssl.trustStore (server.crt is the certificate in PEM, e.g. for
# curl --cacert). Both stores have the password "changeit".
set -euo pipefail
cd "$(dirname "$0")/.."
d=target/tls
if [ -f $d/server.p12 ] && [ -f $d/truststore.p12 ]; then exit 0; fi
rm -rf $d; mkdir -p $d
keytool -genkeypair -noprompt -alias apiserver -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=127.0.0.1 -ext san=ip:127.0.0.1,dns:localhost \
  -keystore $d/server.p12 -storetype PKCS12 -storepass changeit
keytool -exportcert -rfc -alias apiserver -keystore $d/server.p12 -storepass changeit -file $d/server.crt
keytool -importcert -noprompt -alias apiserver -file $d/server.crt \
  -keystore $d/truststore.p12 -storetype PKCS12 -storepass changeit
