#!/usr/bin/env python3
"""closure.py ROOT... : the kept-out files that ROOT (paths under src/main/java) reach by name, transitively, with
their own error counts (target/own-errors from own-errors.sh); written to /tmp/closure.txt, most errors first.
OLD=FILE (paths of other versions, one a line) stops the walk at those files. Names are matched as words,
so the set is a little larger than the real one.
"""
import re, sys, os, collections
root = 'src/main/java/'
keep = {}
for l in open('build/keep-out.txt'):
    if l.startswith('#') or not l.strip(): continue
    p, r = l.rstrip('\n').split('\t', 1)
    keep[p] = r
# own errors
err = collections.Counter()
for f in ('target/own-errors/java-counts.txt', 'target/own-errors/kotlin-counts.txt'):
    for l in open(f):
        if l.strip():
            n, p = l.split('\t'); err[p.strip()] += int(n)
# name -> files (all sources)
byname = collections.defaultdict(set)
allsrc = []
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(d, f)[len(root):]
            allsrc.append(p)
            byname[f.rsplit('.', 1)[0]].add(p)
            if f.endswith('.kt'):
                for m in re.finditer(r'^(?:(?:private|internal|public|abstract|open|sealed|data|inline|value|enum|annotation|final)\s+)*(?:class|object|interface|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', open(os.path.join(d, f), errors='ignore').read(), re.M):
                    byname[m.group(1)].add(p)
tok = {}
def toks(p):
    if p not in tok:
        s = open(root + p, errors='ignore').read()
        s = re.sub(r'//.*|/\*.*?\*/', ' ', s, flags=re.S)
        s = re.sub(r'"(?:\\.|[^"\\])*"', '""', s)
        tok[p] = set(re.findall(r'[A-Za-z_]\w*', s))
    return tok[p]
def refs(p):
    out = set()
    for t in toks(p):
        for q in byname.get(t, ()):
            if q != p and q in keep and not keep[q].startswith(('second copy', 'stays out', 'binder of')): out.add(q)
    return out
roots = sys.argv[1:]
seen, stack = set(), [r for r in roots if r in keep]
while stack:
    p = stack.pop()
    if p in seen: continue
    seen.add(p); stack.extend(refs(p) - seen)
print(len(seen), 'files in closure; own errors', sum(err[p] for p in seen))
with open('/tmp/closure.txt', 'w') as o:
    for p in sorted(seen, key=lambda p: -err[p]): o.write(f"{err[p]}\t{p}\t{keep[p][:50]}\n")
if os.environ.get('OLD'):
    old = set(open(os.environ['OLD']).read().split())
    seen, stack = set(), [r for r in roots if r in keep]
    edges = collections.defaultdict(set)
    while stack:
        p = stack.pop()
        if p in seen: continue
        seen.add(p)
        for q in refs(p):
            if q in old: edges[q].add(p)
            elif q not in seen: stack.append(q)
    print(len(seen), 'files without old versions; own errors', sum(err[p] for p in seen))
    with open('/tmp/closure.txt', 'w') as o:
        for p in sorted(seen, key=lambda p: -err[p]): o.write(f"{err[p]}\t{p}\t{keep[p][:50]}\n")
    for q, ps in edges.items(): print('OLD', q, '<-', ' '.join(sorted(x.split('/')[-1] for x in ps)))
