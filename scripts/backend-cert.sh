#!/usr/bin/env bash
# Build step for the backend stand-in (stubs/backend): under <target>/backend it makes
#  server.p12  the stand-in's key pair, SAN = every host name the code uses,
#  trust.p12   a trust store holding only that certificate (javax.net.ssl.trustStore),
#  hosts       those host names mapped to 127.0.0.1 (jdk.net.hosts.file), so no run reaches another address.
# Usage: backend-cert.sh <project dir> <target dir>
set -euo pipefail
base=$1; out=$2/backend; pass=changeit
mkdir -p "$out"
names=$( { grep -rhoE 'https?://[A-Za-z][A-Za-z0-9.-]*\.[A-Za-z]+' "$base/src/main/java" "$base/stubs" | sed -E 's#^https?://##'
           grep -rhoE '"(www\.)?[a-z0-9-]+\.(example|info)"' "$base/src/main/java" | tr -d '"'
           echo www.server.example; } | sort -u)
rm -f "$out/server.p12" "$out/trust.p12" "$out/backend.crt"
san=$(printf 'dns:%s,' $names localhost); san=${san%,}
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=www.server.example \
  -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass $pass -keypass $pass 2>/dev/null
keytool -exportcert -rfc -alias backend -keystore "$out/server.p12" -storepass $pass -file "$out/backend.crt" 2>/dev/null
keytool -importcert -noprompt -alias backend -file "$out/backend.crt" -keystore "$out/trust.p12" -storetype PKCS12 -storepass $pass >/dev/null 2>&1
{ echo "127.0.0.1 localhost $(hostname)"; for n in $names; do echo "127.0.0.1 $n"; done; } > "$out/hosts"
echo "backend-cert: $(echo $names | wc -w) host names -> $out"
