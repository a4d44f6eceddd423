#!/usr/bin/env python3
"""Links the app's res/ with the AARs' res/ through Debian's aapt2 and writes R.

Run by the Maven build (generate-sources), from the project root. Reads target/aar/main/*.aar
(copied there by the dependency plugin) and src/main/res, writes:
  target/res/resources.apk              the linked resources, for Robolectric
  target/res/R.txt                      every symbol with its final id
  target/generated-r/.../R.java         R of the app and of each AAR's package (its own symbols)
  target/test-classes/com/android/tools/test_config.properties
and compiles the R classes into target/classes.
"""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

AAPT2 = os.environ.get("AAPT2", "/usr/lib/android-sdk/build-tools/debian/aapt2")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.elrinix.app.podcast"
TARGET = "target"
AARS = os.path.join(TARGET, "aar", "main")
WORK = os.path.join(TARGET, "res")
GEN = os.path.join(TARGET, "generated-r")
SKIP_GROUPS = ("com.android.support",)  # the old support library's attributes clash with material's
NEW_QUALIFIER = re.compile(r"-v(\d+)(?=$|-)")
MACRO_DEF = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def run(cmd):
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode:
        sys.stderr.write(proc.stdout + proc.stderr)
        raise SystemExit("failed: " + " ".join(cmd[:4]) + " ...")


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        return ElementTree.fromstring(z.read("AndroidManifest.xml")).get("package")


def extract(aar, dest, macros):
    """Unpacks an AAR's res/ less the qualifier folders aapt2 2.19 can't take; collects <macro>s."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for name in names:
            folder = name.split("/")[1]
            m = NEW_QUALIFIER.search(folder)
            if m and int(m.group(1)) >= 30:
                continue
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if "android:lStar" in text:
                    text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l)
                for key, value in MACRO_DEF.findall(text):
                    macros[key] = value.strip()
                text = MACRO_DEF.sub("", text)
                data = text.encode("utf-8")
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
        return z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""


def resolve_macros(root, macros):
    """aapt2 2.19 knows no <macro>: each @macro/x reference gets the macro's value."""
    ref = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for folder, _, files in os.walk(root):
        for name in files:
            path = os.path.join(folder, name)
            if not name.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            if "@macro/" in text:
                for _ in range(5):
                    text = ref.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
                open(path, "w", encoding="utf-8").write(text)


def parse_symbols(text):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, names, final, path, unlinked=False):
    types = {}
    final = dict(final)
    for key in names:
        twin = (key[0], key[1].replace("_android_", "_", 1))
        if key not in final and key[0] == "styleable" and twin in final:
            final[key] = final[twin]  # an index of an android: attribute API 29 lacks reads its app twin
        if key not in final and unlinked:
            # a library whose resources are left out: its classes still read these fields (0: none)
            final[key] = ("int[]", "{ }") if names[key][0] == "int[]" else ("int", "0")
        if key in final:
            types.setdefault(key[0], []).append(key)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        lines.append("  public static final class %s {" % rtype)
        for key in sorted(types[rtype]):
            kind, value = final[key]
            lines.append("    public static final %s %s = %s;" % (kind, key[1], value.replace("{", "new int[]{") if kind == "int[]" else value))
        lines.append("  }")
    lines.append("}")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    shutil.rmtree(WORK, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(WORK)
    macros, libraries, flats = {}, [], []
    for name in sorted(os.listdir(AARS)):
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(AARS, name)
        if any(name.startswith(g) for g in SKIP_GROUPS):
            # resources left out, but its classes still read their R: the same names from the links
            with zipfile.ZipFile(aar) as z:
                text = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
            libraries.append((aar_package(aar), parse_symbols(text), True))
            continue
        dest = os.path.join(WORK, "aars", name[:-4])
        symbols = extract(aar, dest, macros)
        libraries.append((aar_package(aar), parse_symbols(symbols), False))
        if os.path.isdir(os.path.join(dest, "res")):
            flats.append(dest)
    for dest in flats:
        resolve_macros(os.path.join(dest, "res"), macros)
    compiled = []
    for dest in flats:
        out = dest + ".zip"
        run([AAPT2, "compile", "--dir", os.path.join(dest, "res"), "-o", out])
        compiled.append(out)
    app_flat = os.path.join(WORK, "app.zip")
    run([AAPT2, "compile", "--dir", "src/main/res", "-o", app_flat])
    link = [AAPT2, "link", "-I", FRAMEWORK, "--manifest", "src/main/AndroidManifest.xml",
            "--auto-add-overlay", "--no-version-vectors", "-o", os.path.join(WORK, "resources.apk"),
            "--output-text-symbols", os.path.join(WORK, "R.txt"), "--java", GEN]
    for flat in compiled + [app_flat]:
        link += ["-R", flat]
    if os.path.isdir("src/main/assets"):
        link += ["-A", "src/main/assets"]
    run(link)
    final = parse_symbols(open(os.path.join(WORK, "R.txt"), encoding="utf-8").read())
    for package, symbols, unlinked in libraries:
        if package and package != APP_PACKAGE and symbols:
            write_r(package, symbols, final, os.path.join(GEN, *package.split("."), "R.java"), unlinked)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(GEN) for f in fs if f.endswith(".java")]
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", os.path.join(TARGET, "classes")] + sources)
    shutil.rmtree(GEN)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(WORK, "resources.apk")))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
