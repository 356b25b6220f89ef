#!/usr/bin/env bash
# Runs the tests (extra arguments go to Maven, e.g. -Dtest=StartApp) with the stub meme server on port 8765.
set -e
cd "$(dirname "$0")/.."
up() { (echo > /dev/tcp/127.0.0.1/8765) 2>/dev/null; }
if ! up; then
  mkdir -p target
  python3 stubs/meme_server.py > target/stub-server.log 2>&1 & server=$!
  trap 'kill $server' EXIT
  for i in $(seq 100); do up && break; sleep 0.1; done
fi
mvn -B -ntp test "$@"
