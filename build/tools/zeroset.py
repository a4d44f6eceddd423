#!/usr/bin/env python3
"""zeroset.py: the kept-out files at zero own errors whose kept-out names are all at zero too (a closed group that
bringin.py can try at once); written to /tmp/zeroset.txt."""
import sys, collections
sys.argv = ['x']
exec(open('build/tools/closure.py').read().split('roots = sys.argv')[0])
cands = {p for p in keep if not keep[p].startswith(('second copy', 'stays out', 'binder of')) and err[p] == 0}
changed = True
while changed:
    changed = False
    for p in list(cands):
        if any(q not in cands for q in refs(p)):
            cands.discard(p); changed = True
print(len(cands), 'closed zero-error candidates')
open(os.environ.get('OUT', '/tmp/zeroset.txt'), 'w').write('\n'.join(sorted(cands)) + '\n')
