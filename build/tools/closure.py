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
            if len(f.rsplit('.', 1)[0]) > 1: byname[f.rsplit('.', 1)[0]].add(p)
            if f.endswith('.kt'):
                for m in re.finditer(r'^(?:(?:private|internal|public|abstract|open|sealed|data|inline|value|enum|annotation|final|suspend|operator|infix|tailrec|external|const|lateinit)\s+)*(?:class|object|interface|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', open(os.path.join(d, f), errors='ignore').read(), re.M):
                    byname[m.group(1)].add(p)
tok = {}
def toks(p):
    if p not in tok:
        s = open(root + p, errors='ignore').read()
        # strings and comments in one left-to-right pass ("image/*" opens no comment, "http://" none either)
        s = re.sub(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/', ' ', s, flags=re.S)
        tok[p] = set(re.findall(r'[A-Za-z_]\w*', s))
    return tok[p]
imps = {}
def imports(p):
    if p not in imps:
        s = open(root + p, errors='ignore').read()
        imps[p] = (set(re.findall(r'^import\s+(?:static\s+)?([\w.]+?)(?:\.\*)?;?\s*$', s, re.M)),
                   set(re.findall(r'^import\s+([\w.]+)\.\*', s, re.M)))
    return imps[p]
def pkg(p): return p.rsplit('/', 1)[0].replace('/', '.') if '/' in p else ''
def refs(p):
    # a name reaches q if q is in p's package, imported by p, or in a package p imports whole, and p imports
    # no other class of that name
    out = set()
    single, star = imports(p)
    for t in toks(p):
        qs = [q for q in byname.get(t, ()) if q != p and q in keep and not keep[q].startswith(('second copy', 'stays out', 'binder of'))]
        if not qs: continue
        other = any(i.endswith('.' + t) for i in single)
        for q in qs:
            fq = pkg(q) + '.' + q.rsplit('/', 1)[-1].rsplit('.', 1)[0]
            if fq in single or fq.rsplit('.', 1)[0] + '.' + t in single or (not other and (pkg(q) == pkg(p) or pkg(q) in star)):
                out.add(q)
            elif t in s_fq(p, q):
                out.add(q)
    return out
def s_fq(p, q):
    # fully qualified uses in the text: a.b.C
    s = open(root + p, errors='ignore').read()
    return set(m.split('.')[-1] for m in re.findall(re.escape(pkg(q)) + r'\.\w+', s))
roots = sys.argv[1:]
seen, stack = set(), [r for r in roots if r in keep]
while stack:
    p = stack.pop()
    if p in seen: continue
    seen.add(p); stack.extend(refs(p) - seen)
print(len(seen), 'files in closure; own errors', sum(err[p] for p in seen))
with open(os.environ.get('OUT', '/tmp/closure.txt'), 'w') as o:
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
    with open(os.environ.get('OUT', '/tmp/closure.txt'), 'w') as o:
        for p in sorted(seen, key=lambda p: -err[p]): o.write(f"{err[p]}\t{p}\t{keep[p][:50]}\n")
    for q, ps in edges.items(): print('OLD', q, '<-', ' '.join(sorted(x.split('/')[-1] for x in ps)))
if os.environ.get('WHO'):
    for w in os.environ['WHO'].split(','):
        print('WHO', w, '<-', ' '.join(sorted(x.split('/')[-1] for x in seen if w in refs(x))))
