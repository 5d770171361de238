#!/usr/bin/env python3
"""Unpacks each AAR under <aar files dir> into <out>/<its path>/ (classes.jar, libs/, res/,
R.txt, AndroidManifest.xml) and joins every classes.jar and libs/*.jar into <jar>.

  aars.py <aar files dir> <out> <jar>
"""
import os, shutil, sys, zipfile

src, out, jar = sys.argv[1:4]
if os.path.exists(out):
    shutil.rmtree(out)
jars = []
for dp, _, fn in sorted(os.walk(src)):
    for f in sorted(fn):
        if not f.endswith('.aar'):
            continue
        dest = os.path.join(out, os.path.relpath(dp, src), f[:-4])
        with zipfile.ZipFile(os.path.join(dp, f)) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')) \
                        or n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(n, dest)
                    if n.endswith('.jar'):
                        jars.append(os.path.join(dest, n))
seen = set()
with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as zout:
    for j in jars:
        with zipfile.ZipFile(j) as z:
            for info in z.infolist():
                if info.filename in seen or info.is_dir():
                    continue
                seen.add(info.filename)
                zout.writestr(info, z.read(info))
print('aars: %d jars joined into %s' % (len(jars), jar))
