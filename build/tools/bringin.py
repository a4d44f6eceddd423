#!/usr/bin/env python3
"""Tries keep-out files back into the build; removes from build/keep-out.txt those that compile.

Usage (from the project root): python3 build/tools/bringin.py [PREFIX ...]
  PREFIX: paths under src/main/java (file or folder prefix) to try; none = every listed file
  (lines whose reason starts with 'second copy' or 'stays out' are not tried).
Each round compiles (mvn -o compile; $MVN_WRAPPER before it if set) with the candidates included; candidates
with errors go back out; repeats until no candidate errors. Errors in files that are already built are
printed and stop the run (fix them: a line never comes back to the list to make the build pass).
"""
import os, re, subprocess, sys, shutil
KO = 'build/keep-out.txt'
kt = re.compile(r'^\[ERROR\] file://\S*/target/build-src/(\S+?\.kt):(\d+):\d+ (.*)$')
jv = re.compile(r'^\[ERROR\] \S*/target/build-src/(\S+?\.java):\[(\d+),\d+\] (.*)$')

def read():
    head, d = [], {}
    for l in open(KO):
        if l.startswith('#') or not l.strip():
            head.append(l); continue
        p, _, r = l.rstrip('\n').partition('\t'); d[p] = r
    return head, d

def write(head, d, path=KO):
    with open(path, 'w') as f:
        f.writelines(head)
        for p in sorted(d): f.write(p + '\t' + d[p] + '\n')

def clean_project_classes():
    for sub in ('com/elrinix', 'unnamed', 'com/wang/avi/indicators'):
        shutil.rmtree(os.path.join('target/classes', sub), ignore_errors=True)

def main():
    head, d = read()
    prefixes = sys.argv[1:]
    cand = {p for p in d if (not prefixes or any(p.startswith(x) for x in prefixes))
            and not d[p].startswith(('second copy', 'stays out'))}
    out_now = {p: r for p, r in d.items() if p not in cand}
    orig = dict(d)
    for it in range(60):
        write(head, out_now)
        clean_project_classes()
        res = subprocess.run(os.environ.get('MVN_WRAPPER', '').split() + ['mvn', '-o', '-B', 'compile'], capture_output=True, text=True).stdout
        bad = {}
        for l in res.splitlines():
            m = kt.match(l) or jv.match(l)
            if m: bad.setdefault(m.group(1), []).append(m.group(2) + ': ' + m.group(3))
        built_bad = {p: e for p, e in bad.items() if p not in cand}
        if built_bad:
            write(head, orig)
            print('Errors in files already built (list restored, nothing changed):')
            for p, e in built_bad.items(): print(' ', p, '|', e[0][:200])
            sys.exit(1)
        if not bad:
            if 'BUILD SUCCESS' not in res:
                write(head, orig); print('\n'.join(res.splitlines()[-40:])); sys.exit(1)
            break
        for p, e in bad.items():
            out_now[p] = orig[p]; cand.discard(p)
        print('round', it, ':', len(bad), 'candidates still fail,', len(cand), 'left', flush=True)
    print('brought in:', len(orig) - len(out_now))
    for p in sorted(set(orig) - set(out_now)): print('  +', p)

main()
