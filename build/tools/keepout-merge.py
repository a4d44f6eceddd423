#!/usr/bin/env python3
"""git merge driver for build/keep-out.txt: a path stays only if both sides still list it.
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
h, o = read(ours); _, t = read(theirs)
with open(ours, 'w') as f:
    f.writelines(h)
    for k in sorted(set(o) & set(t)): f.write(k + '\t' + o[k] + '\n')
