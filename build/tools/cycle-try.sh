#!/usr/bin/env bash
# The real build with the whole cycle brought in: the closure of build/tools/roots.txt (the launcher, home and
# every job's kept-out class; closure.py, other versions left out) is taken off the keep-out list for one
# `mvn -o compile`, then the list is restored. Errors per file -> target/cycle-errors.txt (path:line: message;
# kotlinc's come first: javac runs only once Kotlin compiles). Run from the project root after own-errors.sh.
# ALL=1 prints the closure's own-error total per file too (target/cycle-closure.txt).
set -uo pipefail
cp build/keep-out.txt target/keep-out.saved
trap 'cp target/keep-out.saved build/keep-out.txt' EXIT
OUT=target/cycle-closure.txt OLD=build/tools/other-versions.txt python3 build/tools/closure.py $(cat build/tools/roots.txt) > target/cycle-closure.log; head -2 target/cycle-closure.log
python3 - <<'PY'
s = {l.split('\t')[1] for l in open('target/cycle-closure.txt')}
ls = [l for l in open('build/keep-out.txt') if l.split('\t')[0] not in s]
open('build/keep-out.txt', 'w').writelines(ls)
PY
rm -rf target/classes/com/elrinix target/classes/unnamed
${MVN_WRAPPER:-} mvn -o -B compile > target/cycle-build.log 2>&1
python3 - <<'PY'
import re
kt = re.compile(r'^\[ERROR\] file://\S*/target/build-src/(\S+?\.kt):(\d+):\d+ (.*)$')
jv = re.compile(r'^\[ERROR\] \S*/target/build-src/(\S+?\.java):\[(\d+),\d+\] (.*)$')
out = sorted({f'{m.group(1)}:{m.group(2)}: {m.group(3)}' for l in open('target/cycle-build.log', errors='ignore')
              for m in [kt.match(l.rstrip()) or jv.match(l.rstrip())] if m})
open('target/cycle-errors.txt', 'w').write('\n'.join(out) + '\n')
print(len(out), 'errors;', 'BUILD SUCCESS' if 'BUILD SUCCESS' in open('target/cycle-build.log').read() else 'build failed')
PY
