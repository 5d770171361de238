#!/usr/bin/env python3
"""Links the app's resources with the libraries' through Debian's aapt (v1).

  resources.py <manifest> <app res> <unpacked AARs dir> <framework-res.apk> <out dir>

Writes <out>/resources.ap_ (the resource table and compiled XML), <out>/r (the libraries'
R classes under their real names) and <out>/AndroidManifest.xml.
aapt v1 insists that attr be type 0x01, while the app's R gives attr 0x04 and anim 0x01, so
public.xml is linked with those two types swapped, and the linked table, its compiled XML
files and the R classes are swapped back afterwards.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

SWAP = {0x01: 0x04, 0x04: 0x01}
FRAMEWORK_API = 29                      # Debian's framework-res


def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in SWAP:
        return (v & 0xff00ffff) | SWAP[(v >> 16) & 0xff] << 16
    return v


def dedupe_styleables(s):
    """aapt v1 refuses an attribute named twice in one declare-styleable."""
    def one(m):
        seen = set()
        def attr(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr\b[^>]*?\bname="([^"]+)"[^>]*/>', attr, m.group(0))
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, s, flags=re.S)


def fix_library_res(src, dst):
    """Copies a library's res, in the forms that aapt v1 reads: <id name=> as <item type="id">,
    aapt2's <macro> values written in where they are used, attributes named once a styleable and
    android: ones without a format, fractions as fraction items,
    @id/ as @+id/, and no folder for a framework newer than framework-res."""
    shutil.copytree(src, dst)
    for d in os.listdir(dst):
        v = re.search(r'-v(\d+)(-|$)', d)
        if v and int(v.group(1)) > FRAMEWORK_API:
            shutil.rmtree(os.path.join(dst, d))    # needs a framework newer than framework-res
    files = [os.path.join(dp, f) for dp, _, fn in os.walk(dst) for f in fn if f.endswith('.xml')]
    text = {p: open(p, encoding='utf-8').read() for p in files}
    macros = {}
    for p, s in text.items():
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for p, s in text.items():
        t = s
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
            t = dedupe_styleables(t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        else:
            t = t.replace('"@id/', '"@+id/')
        while '@macro/' in t:
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)


def drop_attrs(res_dirs, names):
    """Takes attributes newer than Debian's framework-res out of the resources."""
    pat = '|'.join(re.escape(n) for n in names)
    for d in res_dirs:
        for dp, _, fn in os.walk(d):
            for f in fn:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(dp, f)
                s = open(p, encoding='utf-8').read()
                t = re.sub(r'\s*<attr name="android:(%s)"\s*(/>|>.*?</attr>)' % pat, '', s, flags=re.S)
                t = re.sub(r'\s*<item name="android:(%s)"\s*>.*?</item>' % pat, '', t, flags=re.S)
                t = re.sub(r'\s+android:(%s)="[^"]*"' % pat, '', t)
                if t != s:
                    open(p, 'w', encoding='utf-8').write(t)


def swapped_public(src, dst):
    s = open(src, encoding='utf-8').read()
    s = re.sub(r'0x7f0([14])([0-9a-fA-F]{4})', lambda m: '0x7f0%d%s' % (SWAP[int(m.group(1))], m.group(2)), s)
    open(dst, 'w', encoding='utf-8').write(s)


# --- binary rewriting of the linked table and compiled XML ---

REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def fix_value(b, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    t = b[off + 3]
    if t in REF_TYPES:
        v, = struct.unpack_from('<I', b, off + 4)
        struct.pack_into('<I', b, off + 4, swap_id(v))


def fix_ref(b, off):
    v, = struct.unpack_from('<I', b, off)
    struct.pack_into('<I', b, off, swap_id(v))


def fix_type_chunk(b, start):
    hsize, size = struct.unpack_from('<HI', b, start + 2)
    tid = b[start + 8]
    if tid in SWAP:
        b[start + 8] = SWAP[tid]
    count, entries_start = struct.unpack_from('<II', b, start + 12)
    offs = struct.unpack_from('<%dI' % count, b, start + hsize)
    for o in offs:
        if o == 0xffffffff:
            continue
        e = start + entries_start + o
        esize, flags = struct.unpack_from('<HH', b, e)
        if flags & 0x0001:
            fix_ref(b, e + 8)                     # parent
            n, = struct.unpack_from('<I', b, e + 12)
            m = e + esize
            for _ in range(n):
                fix_ref(b, m)                     # name: an attribute
                fix_value(b, m + 4)
                m += 12
        else:
            fix_value(b, e + esize)


def fix_package(b, start, size):
    hsize, = struct.unpack_from('<H', b, start + 2)
    type_strings, = struct.unpack_from('<I', b, start + 12 + 256)
    # The type names: index i names type i+1; swap the offsets of attr and anim.
    sp = start + type_strings
    sp_hsize, = struct.unpack_from('<H', b, sp + 2)
    offs = sp + sp_hsize
    a = struct.unpack_from('<I', b, offs + 4 * 0)[0]
    c = struct.unpack_from('<I', b, offs + 4 * 3)[0]
    struct.pack_into('<I', b, offs + 4 * 0, c)
    struct.pack_into('<I', b, offs + 4 * 3, a)
    # Rewrite the type chunks, then put them in type order again.
    p = start + hsize
    head, groups, tail = [], {}, []
    while p < start + size:
        ctype, chsize, csize = struct.unpack_from('<HHI', b, p)
        if ctype in (0x0201, 0x0202):
            if ctype == 0x0201:
                fix_type_chunk(b, p)
            else:
                tid = b[p + 8]
                if tid in SWAP:
                    b[p + 8] = SWAP[tid]
            groups.setdefault(b[p + 8], []).append(bytes(b[p:p + csize]))
        elif groups:
            tail.append(bytes(b[p:p + csize]))
        else:
            head.append(bytes(b[p:p + csize]))
        p += csize
    body = b''.join(head) + b''.join(c for t in sorted(groups) for c in groups[t]) + b''.join(tail)
    b[start + hsize:start + size] = body


def fix_table(data):
    b = bytearray(data)
    hsize, = struct.unpack_from('<H', b, 2)
    p = hsize
    while p < len(b):
        ctype, chsize, csize = struct.unpack_from('<HHI', b, p)
        if ctype == 0x0200:
            pid, = struct.unpack_from('<I', b, p + 8)
            if pid == 0x7f:
                fix_package(b, p, csize)
        p += csize
    return bytes(b)


def fix_xml(data):
    b = bytearray(data)
    if struct.unpack_from('<H', b, 0)[0] != 0x0003:
        return data
    hsize, = struct.unpack_from('<H', b, 2)
    p = hsize
    while p < len(b):
        ctype, chsize, csize = struct.unpack_from('<HHI', b, p)
        if ctype == 0x0180:                       # resource map: attribute ids
            for q in range(p + chsize, p + csize, 4):
                fix_ref(b, q)
        elif ctype == 0x0102:                     # start element
            ext = p + chsize
            astart, asize, acount = struct.unpack_from('<HHH', b, ext + 8)
            for i in range(acount):
                fix_value(b, ext + astart + i * asize + 12)
        elif ctype == 0x0104:                     # CDATA
            fix_value(b, p + chsize + 4)
        p += csize
    return bytes(b)


def renumber_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = fix_table(data)
            elif info.filename.endswith('.xml'):
                data = fix_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def renumber_r(rdir):
    pat = re.compile(r'0x7f0([14])([0-9a-f]{4})')
    for dp, _, fn in os.walk(rdir):
        for f in fn:
            p = os.path.join(dp, f)
            s = open(p, encoding='utf-8').read()
            open(p, 'w', encoding='utf-8').write(
                pat.sub(lambda m: '0x7f0%d%s' % (SWAP[int(m.group(1))], m.group(2)), s))


# Framework ids of attributes newer than Debian's framework-res (Robolectric's framework has them).
NEWER_ATTRS = {'lStar': 0x0101054f}


def restore_dropped(rdir, aars, dropped):
    """Puts the attributes taken out for aapt back into the generated styleables that the libraries
    declare them in (androidx.core reads ColorStateListItem_android_lStar)."""
    want = {}
    for dp, _, fn in os.walk(aars):
        if 'R.txt' in fn:
            for name, attr in re.findall(r'int styleable (\w+)_android_(\w+) \d+', open(os.path.join(dp, 'R.txt'), encoding='utf-8').read()):
                if attr in dropped and attr in NEWER_ATTRS:
                    want.setdefault(name, set()).add(attr)
    for dp, _, fn in os.walk(rdir):
        for f in fn:
            p = os.path.join(dp, f)
            s = open(p, encoding='utf-8').read()
            for name, attrs in want.items():
                m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % name, s)
                if not m or re.search(r'int %s_android_%s =' % (name, next(iter(attrs))), s):
                    continue
                old = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', m.group(1))]
                new = sorted(old + [NEWER_ATTRS[a] for a in attrs])
                s = s[:m.start(1)] + '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        ' + s[m.end(1):]
                s = re.sub(r'(public static final int %s_\w+ = )(\d+);' % name,
                           lambda k: '%s%d;' % (k.group(1), new.index(old[int(k.group(2))])), s)
                extra = ''.join('        public static final int %s_android_%s = %d;\n' % (name, a, new.index(NEWER_ATTRS[a]))
                                for a in sorted(attrs))
                s = re.sub(r'(\n)(\s*public static final int\[\] %s = )' % name,
                           lambda k: k.group(1) + extra + k.group(2), s, count=1)
            open(p, 'w', encoding='utf-8').write(s)


def main():
    manifest, app_res, aars, framework, out = sys.argv[1:6]
    if os.path.exists(out):
        shutil.rmtree(out)
    work = os.path.join(out, 'res')
    os.makedirs(work)
    app = os.path.join(work, 'app')
    shutil.copytree(app_res, app)
    pub = os.path.join(app, 'values', 'public.xml')
    if os.path.exists(pub):
        swapped_public(os.path.join(app_res, 'values', 'public.xml'), pub)
    res_dirs, packages = [app], []
    libs = sorted(dp for dp, _, fn in os.walk(aars) if 'AndroidManifest.xml' in fn)
    for d in libs:
        name = os.path.relpath(d, aars).replace(os.sep, '_')
        if name.startswith('com_android_support_'):
            continue                    # the old support libraries' resources stand in AndroidX
        if os.path.isdir(os.path.join(d, 'res')):
            dst = os.path.join(work, name)
            fix_library_res(os.path.join(d, 'res'), dst)
            res_dirs.append(dst)
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
    rdir = os.path.join(out, 'r')
    apk = os.path.join(out, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-J', rdir, '-F', apk]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    assets = os.path.join(os.path.dirname(app_res), 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in res_dirs:
        cmd += ['-S', d]
    dropped = set()
    for _ in range(20):
        os.makedirs(rdir, exist_ok=True)
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode == 0:
            break
        newer = set(re.findall(r"No resource found that matches the given name: attr 'android:(\w+)'", r.stderr))
        newer |= set(re.findall(r"No resource identifier found for attribute '(\w+)' in package 'android'", r.stderr))
        newer |= set(re.findall(r"unable to find attribute android:(\w+)", r.stderr))
        newer -= dropped
        if not newer:
            sys.stderr.write(r.stderr)
            sys.exit(r.returncode)
        dropped |= newer
        drop_attrs(res_dirs[1:], newer)
    else:
        sys.stderr.write(r.stderr)
        sys.exit(1)
    if dropped:
        print('resources: took out attributes newer than framework-res: ' + ' '.join(sorted(dropped)))
    renumber_apk(apk)
    renumber_r(rdir)
    restore_dropped(rdir, aars, dropped)
    # The first commit's R classes stay the app's R classes.
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    own = os.path.join(rdir, *m.group(1).split('.'), 'R.java')
    if os.path.exists(own):
        os.remove(own)
    shutil.copy(manifest, os.path.join(out, 'AndroidManifest.xml'))


if __name__ == '__main__':
    main()
