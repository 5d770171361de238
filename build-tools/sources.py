#!/usr/bin/env python3
"""Copies the sources the build compiles into one folder: src/main/java less the files on the
not-yet-built list (paths under src/main/java, one a line), then stubs/.

  sources.py <src/main/java> <not-yet-built list> <stubs> <out>
"""
import os, shutil, sys

src, listed, stubs, out = sys.argv[1:5]
left_out = {l.strip() for l in open(listed, encoding='utf-8') if l.strip() and not l.startswith('#')}
if os.path.exists(out):
    shutil.rmtree(out)
for root, skip in ((src, left_out), (stubs, set())):
    for dp, _, fn in os.walk(root):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), root).replace(os.sep, '/')
            if rel not in skip:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(root, rel), os.path.join(out, rel))
