#!/usr/bin/env python3
"""Build step before compiling (run by Maven in generate-sources).

1. Copies src/main/java and stubs/ into target/sources, less the files named in build/excluded-sources.txt.
2. Unpacks each AAR in target/aars: its classes into target/classes (test-only ones into target/test-classes),
   its res (rewritten where Debian's aapt v1 can't read it) into target/aar-res.
3. Writes src/main/res/values/public.xml from the committed R.java for every resource that src/main/res defines,
   runs aapt over the app's and the libraries' res into target/resources.ap_ (res/navigation staged as xml, see
   stage_app_res), checks that aapt's app ids agree with R.java, exchanges the attr and anim types in the packaged
   table (swap_attr_anim), and writes each library's R class (its R.txt's names) into target/generated-sources/r.
"""
import os, re, shutil, struct, subprocess, sys, zipfile
from xml.etree import ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
RES = os.path.join(BASE, "src/main/res")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_R = os.path.join(BASE, "src/main/java/com/dalsario/allmelo/R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("androidx.test", "org.robolectric")
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def copy_sources():
    out = os.path.join(T, "sources")
    shutil.rmtree(out, ignore_errors=True)
    excluded = set()
    lst = os.path.join(BASE, "build/excluded-sources.txt")
    if os.path.exists(lst):
        for line in open(lst):
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    for root in ("src/main/java", "stubs"):
        top = os.path.join(BASE, root)
        for d, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), top)
                if rel in excluded or os.path.join(root, rel) in excluded:
                    continue
                dst = os.path.join(out, root.replace("/", "_"), rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(os.path.join(d, f), dst)


def unpack_aars():
    libs = []
    aars = os.path.join(T, "aars")
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        key = name[:-4]
        dst = os.path.join(T, "aar", key)
        stamp = os.path.join(dst, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(dst, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(dst)
        classes = os.path.join(T, "test-classes" if key.startswith(TEST_ONLY) else "classes")
        os.makedirs(classes, exist_ok=True)
        jars = [os.path.join(dst, "classes.jar")]
        libdir = os.path.join(dst, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(classes, ".aar-" + key)):
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for m in z.namelist():
                            if not m.endswith("/") and (not m.startswith("META-INF/") or m.endswith(".kotlin_module")):
                                z.extract(m, classes)
            open(os.path.join(classes, ".aar-" + key), "w").close()
        open(stamp, "w").close()
        pkg = ET.parse(os.path.join(dst, "AndroidManifest.xml")).getroot().get("package")
        libs.append((key, dst, pkg))
    return libs


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


FW_ATTRS = set()


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    FW_ATTRS.update(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", out))


def fix_res(src, dst):
    """Copies an AAR's res, rewritten for aapt v1."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    macros = {}
    for d, _, files in os.walk(dst):
        for f in files:
            p = os.path.join(d, f)
            if f.endswith(".xml"):
                for m in MACRO.finditer(open(p, encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2)
    for d, _, files in os.walk(dst):
        folder = os.path.basename(d)
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(d)
            continue
        for f in files:
            p = os.path.join(d, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            o = s
            s = MACRO.sub("", s)
            for k, v in macros.items():
                s = s.replace("@macro/" + k, v)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            if not folder.startswith("values"):
                s = re.sub(r'"@id/', '"@+id/', s)
            else:
                s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)',
                           lambda mm: mm.group(1) + dedupe_android_attrs(mm.group(2)) + mm.group(3), s, flags=re.S)
            # android: attributes newer than Debian's framework-res (API 29), such as lStar, are left out for aapt
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda mm: mm.group(0) if mm.group(1) in FW_ATTRS else "", s)
            s = re.sub(r'<attr\b[^>]*?\bname="android:(\w+)"[^>]*?(?:/>|>.*?</attr>)',
                       lambda mm: mm.group(0) if mm.group(1) in FW_ATTRS else "", s, flags=re.S)
            s = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                       lambda mm: mm.group(0) if mm.group(1) in FW_ATTRS else "", s)
            if s != o:
                open(p, "w", encoding="utf-8").write(s)


def dedupe_android_attrs(body):
    seen = set()

    def one(m):
        name = m.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return '<attr name="%s"/>' % name
    return re.sub(r'<attr\b[^>]*?\bname="(android:[^"]+)"[^>]*?(?:/>|>.*?</attr>)', one, body, flags=re.S)


def read_r_java(path):
    """{(type, name): value} of the int fields of an R.java."""
    out, typ = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            typ = m.group(1)
            continue
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and typ != "styleable":
            out[(typ, m.group(1))] = int(m.group(2), 0)
    return out


def swapped(v):
    """aapt v1 wants attr as type 0x01: the committed R.java has anim there and attr at 0x04."""
    t = (v >> 16) & 0xFF
    return (v & 0xFF00FFFF) | ({1: 4, 4: 1}.get(t, t) << 16)


def defined_resources():
    """(type, name) of every resource that src/main/res defines."""
    out = set()
    if not os.path.isdir(RES):
        return out
    for folder in os.listdir(RES):
        d = os.path.join(RES, folder)
        typ = folder.split("-")[0]
        for f in os.listdir(d):
            p = os.path.join(d, f)
            if typ == "values":
                if f == "public.xml":
                    continue
                for e in ET.parse(p).getroot():
                    tag, name = e.tag, e.get("name")
                    if tag == "item":
                        tag = e.get("type")
                    tag = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(tag, tag)
                    if tag:
                        out.add((tag, name.replace(".", "_")))
                    if e.tag == "declare-styleable":
                        for a in e:
                            if not a.get("name").startswith("android:"):
                                out.add(("attr", a.get("name")))
            else:
                out.add((typ, f.split(".")[0]))
                if f.endswith(".xml"):
                    for m in re.finditer(r'"@\+id/(\w+)"', open(p, encoding="utf-8").read()):
                        out.add(("id", m.group(1)))
    return out


def write_public(committed):
    defined = defined_resources()
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             "<!-- Written by build/resources.py: pins each resource of src/main/res to the id of the committed R.java. -->",
             "<resources>"]
    for (typ, name), v in sorted(committed.items(), key=lambda kv: swapped(kv[1])):
        if (typ, name) in defined:
            xml_name = name
            if typ == "style":
                xml_name = style_names.get(name, name)
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (typ, xml_name, swapped(v)))
    lines.append("</resources>")
    path = os.path.join(RES, "values/public.xml")
    text = "\n".join(lines) + "\n"
    if not os.path.exists(path) or open(path).read() != text:
        open(path, "w").write(text)


style_names = {}


def collect_style_names():
    vals = os.path.join(RES, "values")
    if not os.path.isdir(vals):
        return
    for f in os.listdir(vals):
        if f == "public.xml":
            continue
        for e in ET.parse(os.path.join(vals, f)).getroot():
            if e.tag == "style":
                style_names[e.get("name").replace(".", "_")] = e.get("name")


def stage_app_res():
    """aapt v1 knows no res/navigation: a copy of src/main/res where each graph is an xml resource and
    navigation/<name> an alias of it (Resources.getXml follows the reference)."""
    nav = os.path.join(RES, "navigation")
    if not os.path.isdir(nav):
        return RES
    out = os.path.join(T, "app-res")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(RES, out, ignore=lambda d, names: ["navigation"] if d == RES else [])
    os.makedirs(os.path.join(out, "xml"), exist_ok=True)
    aliases = []
    for f in sorted(os.listdir(nav)):
        name = f.split(".")[0]
        shutil.copy2(os.path.join(nav, f), os.path.join(out, "xml", f))
        aliases.append('    <item type="navigation" name="%s" format="reference">@xml/%s</item>' % (name, name))
    open(os.path.join(out, "values", "navigation-aliases.xml"), "w").write(
        "<resources>\n" + "\n".join(aliases) + "\n</resources>\n")
    return out


def run_aapt(libs):
    gen = os.path.join(T, "aapt-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    cmd += ["-S", stage_app_res()]
    for key, dst, pkg in libs:
        r = os.path.join(T, "aar-res", key)
        if os.path.isdir(r):
            cmd += ["-S", r]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("aapt failed")
    return os.path.join(gen, "com/dalsario/allmelo/R.java")


def check_app_r(generated, committed):
    bad = []
    defined = defined_resources()
    for (typ, name), v in read_r_java(generated).items():
        if (typ, name) in committed and (typ, name) in defined and swapped(committed[(typ, name)]) != v:
            bad.append("%s.%s: aapt 0x%08x, R.java 0x%08x" % (typ, name, v, swapped(committed[(typ, name)])))
    if bad:
        sys.exit("resource ids disagree with R.java:\n" + "\n".join(bad))


def swap_ref(v):
    """An app id of type attr (0x01) or anim (0x04) as the other type; any other value as it is."""
    return swapped(v) if v >> 24 == 0x7f else v


REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # Res_value reference, attribute, dynamic reference, dynamic attribute


def swap_value(b, at):
    """Rewrites the Res_value at b[at:at + 8] if it refers to a swapped type."""
    _, _, dtype, data = struct.unpack_from("<HBBI", b, at)
    if dtype in REF_TYPES:
        struct.pack_into("<I", b, at + 4, swap_ref(data))


def swap_arsc(data):
    """resources.arsc with the app package's types 1 and 4 exchanged: ids, type names, and every reference."""
    b = bytearray(data)
    _, hsize, _ = struct.unpack_from("<HHI", b, 0)
    pos = hsize
    while pos < len(b):
        ctype, chsize, csize = struct.unpack_from("<HHI", b, pos)
        if ctype == 0x0200 and struct.unpack_from("<I", b, pos + 8)[0] == 0x7f:
            b[pos:pos + csize] = swap_package(bytes(b[pos:pos + csize]))
        pos += csize
    return bytes(b)


def swap_package(data):
    b = bytearray(data)
    _, hsize, size = struct.unpack_from("<HHI", b, 0)
    type_strings = struct.unpack_from("<I", b, 268)[0]
    # type names: index 0 names type 1, index 3 names type 4
    count, = struct.unpack_from("<I", b, type_strings + 8)
    sh = struct.unpack_from("<H", b, type_strings + 2)[0]
    offs = type_strings + sh
    o1, o4 = struct.unpack_from("<I", b, offs)[0], struct.unpack_from("<I", b, offs + 12)[0]
    struct.pack_into("<I", b, offs, o4)
    struct.pack_into("<I", b, offs + 12, o1)
    head, groups, order = [], {}, []
    pos = hsize
    while pos < size:
        ctype, chsize, csize = struct.unpack_from("<HHI", b, pos)
        chunk = bytearray(b[pos:pos + csize])
        if ctype in (0x0201, 0x0202):
            tid = chunk[8]
            tid = {1: 4, 4: 1}.get(tid, tid)
            chunk[8] = tid
            if ctype == 0x0201:
                swap_entries(chunk, chsize)
            if tid not in groups:
                groups[tid] = []
                order.append(tid)
            groups[tid].append(bytes(chunk))
        else:
            head.append(bytes(chunk))
        pos += csize
    body = b"".join(head) + b"".join(c for t in sorted(order) for c in groups[t])
    return bytes(b[:hsize]) + body


def swap_entries(chunk, chsize):
    count, start = struct.unpack_from("<II", chunk, 12)
    for i in range(count):
        off, = struct.unpack_from("<I", chunk, chsize + 4 * i)
        if off == 0xFFFFFFFF:
            continue
        at = start + off
        esize, flags = struct.unpack_from("<HH", chunk, at)
        if flags & 0x0001:  # complex entry: parent, then count maps of (name, Res_value)
            parent, n = struct.unpack_from("<II", chunk, at + 8)
            struct.pack_into("<I", chunk, at + 8, swap_ref(parent))
            m = at + esize
            for _ in range(n):
                name, = struct.unpack_from("<I", chunk, m)
                struct.pack_into("<I", chunk, m, swap_ref(name))
                swap_value(chunk, m + 4)
                m += 12
        else:
            swap_value(chunk, at + esize)


def swap_xml(data):
    """A compiled XML file with its attribute ids and reference values swapped like the table."""
    b = bytearray(data)
    _, hsize, size = struct.unpack_from("<HHI", b, 0)
    pos = hsize
    while pos < size:
        ctype, chsize, csize = struct.unpack_from("<HHI", b, pos)
        if ctype == 0x0180:  # resource map
            for at in range(pos + chsize, pos + csize, 4):
                struct.pack_into("<I", b, at, swap_ref(struct.unpack_from("<I", b, at)[0]))
        elif ctype == 0x0102:  # start element
            ext = pos + chsize
            astart, asize, acount = struct.unpack_from("<HHH", b, ext + 8)
            for i in range(acount):
                swap_value(b, ext + astart + i * asize + 12)
        elif ctype == 0x0104:  # CDATA
            swap_value(b, pos + chsize + 4)
        pos += csize
    return bytes(b)


def swap_attr_anim(apk):
    """aapt v1 puts attr first (type 0x01) while the committed R.java, which the code's constants come from, has
    anim at 0x01 and attr at 0x04: the packaged table and XML files get those two types exchanged to match it."""
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == "resources.arsc":
                data = swap_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, apk)


def write_library_r(generated, libs):
    """A library R class per AAR package: the names of its R.txt with aapt's values. Styleable arrays are built
    from R.txt (android attrs keep their framework ids, so those newer than aapt's framework still resolve at run
    time) with the app attrs' new ids, sorted as obtainStyledAttributes needs."""
    app = {k: swap_ref(v) for k, v in read_r_java(generated).items()}
    out = os.path.join(T, "sources/generated_r")
    shutil.rmtree(out, ignore_errors=True)
    per_pkg = {}
    for key, dst, pkg in libs:
        rtxt = os.path.join(dst, "R.txt")
        if pkg and os.path.exists(rtxt):
            per_pkg.setdefault(pkg, []).extend(l.split(None, 3) for l in open(rtxt) if l.strip())
    for pkg, rows in per_pkg.items():
        if pkg == "com.dalsario.allmelo":
            continue
        fields, arrays, indices = {}, {}, {}
        for kind, typ, name, value in rows:
            if typ != "styleable":
                fields.setdefault(typ, {})[name] = app.get((typ, name), 0)
            elif kind == "int[]":
                arrays[name] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            else:
                indices[name] = int(value)
        styleable = {}
        for sname in sorted(arrays, key=len, reverse=True):
            pairs = []
            for iname, idx in list(indices.items()):
                if not iname.startswith(sname + "_"):
                    continue
                attr = iname[len(sname) + 1:]
                if attr.startswith("android_") and idx < len(arrays[sname]) and arrays[sname][idx] >> 24 == 1:
                    pairs.append((arrays[sname][idx], iname))
                else:
                    pairs.append((app.get(("attr", attr), 0), iname))
                del indices[iname]
            pairs.sort(key=lambda p: p[0])
            styleable[sname] = pairs
        body = ["package %s;" % pkg, "", "public final class R {"]
        for typ in sorted(fields):
            body.append("    public static final class %s {" % typ)
            body += ["        public static int %s = 0x%x;" % kv for kv in sorted(fields[typ].items())]
            body.append("    }")
        body.append("    public static final class styleable {")
        for sname, pairs in sorted(styleable.items()):
            body.append("        public static int[] %s = { %s };" % (sname, ", ".join("0x%x" % v for v, _ in pairs)))
            body += ["        public static int %s = %d;" % (iname, i) for i, (_, iname) in enumerate(pairs)]
        body += ["        public static int %s = 0;" % n for n in sorted(indices)]
        body.append("    }")
        body.append("}")
        p = os.path.join(out, pkg.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, "w").write("\n".join(body) + "\n")


def main():
    copy_sources()
    libs = unpack_aars()
    if not all(os.path.isdir(os.path.join(T, "aar-res", k)) for k, d, p in libs if os.path.isdir(os.path.join(d, "res"))):
        framework_attrs()
    for key, dst, pkg in libs:
        src = os.path.join(dst, "res")
        target = os.path.join(T, "aar-res", key)
        if os.path.isdir(src) and not os.path.isdir(target):
            fix_res(src, target)
    committed = read_r_java(APP_R)
    collect_style_names()
    write_public(committed)
    generated = run_aapt(libs)
    check_app_r(generated, committed)
    swap_attr_anim(os.path.join(T, "resources.ap_"))
    write_library_r(generated, libs)
    cfg = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    open(cfg, "w").write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))


if __name__ == "__main__":
    main()
