#!/usr/bin/env bash
# jcheck.sh FILE.java... : own errors of the given Java files against the whole tree (after own-errors.sh ran once).
out=target/own-errors; mkdir -p /tmp/jcheck.$$
javac -J-Xmx4g -proc:none -nowarn -Xmaxerrs 5000 -encoding UTF-8 -source 17 -target 17 -cp "$(cat $out/cp.txt):target/classes" \
  -sourcepath "src/main/java:stubs/java:$out/kapt/stubs" -implicit:none -d /tmp/jcheck.$$ "$@" 2>&1 | grep -A4 -F -e "$(printf '%s\n' "$@")" | grep -v '^--$'
rm -rf /tmp/jcheck.$$
