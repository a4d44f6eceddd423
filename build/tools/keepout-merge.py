#!/usr/bin/env python3
"""git merge driver for build/keep-out.txt: a three-way merge of the listed paths. A path stays if both
sides keep it, or if one side added it (it was not in the base); a path one side removed goes. A reason
one side changed from the base wins over the other side's unchanged one.
Set up once per clone: git config merge.keepout.driver "python3 build/tools/keepout-merge.py %O %A %B"
(.gitattributes names the driver for build/keep-out.txt)."""
import sys
base, ours, theirs = sys.argv[1:4]
def read(p):
    head, d = [], {}
    for l in open(p):
        if l.startswith('#') or not l.strip(): head.append(l); continue
        k, _, r = l.rstrip('\n').partition('\t'); d[k] = r
    return head, d
_, b = read(base); h, o = read(ours); _, t = read(theirs)
keep = {k for k in set(o) | set(t) if (k in o and k in t) or k not in b}
with open(ours, 'w') as f:
    f.writelines(h)
    for k in sorted(keep): f.write(k + '\t' + (o[k] if k in o and (o[k] != b.get(k) or k not in t) else t[k]) + '\n')
