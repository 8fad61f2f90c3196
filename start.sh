#!/bin/bash
# Starts the app in its host: the stand-in policy server (stubs/server) on 127.0.0.1:8089, then
# Robolectric running the launcher activity (with the argument "article", the article page for a
# page of the server); what the screen shows goes to target/screen.png and target/screen.txt.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/server/PolicyServer.java 8089 &
server=$!
trap 'kill $server' EXIT
article=()
[ "${1:-}" = article ] && article=(-Dstart.article=http://127.0.0.1:8089/article.html)
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dapi.baseUrl=http://127.0.0.1:8089/ "${article[@]}"
cat target/screen.txt
