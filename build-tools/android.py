#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources (see pom.xml).

Maven puts no AAR on a class path, and there is no Android SDK here. For every AAR that
`dependency:list` wrote to target/aars.txt this script unpacks classes.jar (and libs/*.jar) into
target/classes (test scope: target/test-classes) and copies res/ through a filter that Debian's
aapt (Android 10) can read. aapt then compiles src/main/res with the libraries' resources into
target/resources.ap_ and R.java for the app and every library package; javac compiles the R
classes into target/classes. Last, com/android/tools/test_config.properties tells Robolectric
where the resources, manifest and assets are.
usage: android.py <target dir> <framework-res.apk>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
base = os.path.dirname(target)
res_out, r_out = f"{target}/aar-res", f"{target}/generated-sources/r"
for d in (res_out, r_out):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(f"{target}/tmp", exist_ok=True)
os.makedirs(r_out)

aars = []
for line in open(f"{target}/aars.txt"):
    m = re.match(r"\s*([^:\s]+):([^:]+):aar:([^:]+):(\w+):(/\S+\.aar)", line)
    if m:
        aars.append(m.groups())


own = {os.path.splitext(os.path.relpath(p, d))[0] for d in (f"{base}/src/main/java", f"{base}/stubs/src")
       for p in glob.glob(f"{d}/**/*.*", recursive=True)}


def unpack_jar(data, dest, aar_name):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            # a class of the project's own sources (a copy of a library class) is left to the compilers
            if name.endswith(".class") and not name.startswith("META-INF/") and name.split("$")[0].removesuffix(".class") not in own:
                jar.extract(name, dest)
            elif name.startswith("META-INF/") and name.endswith(".kotlin_module"):
                # kotlinc finds top-level functions through these; one file per AAR, as two AARs
                # may carry the same module name
                os.makedirs(f"{dest}/META-INF", exist_ok=True)
                with open(f"{dest}/META-INF/{aar_name}_{os.path.basename(name)}", "wb") as out:
                    out.write(jar.read(name))


def filter_values(text, macros):
    text = re.sub(r"<macro [^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<attr format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"<item name=\"android:lStar\">[^<]*</item>", "", text)
    text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", text)
    return text


def filter_res(src, dest, macros):
    for path in glob.glob(f"{src}/**/*", recursive=True):
        if os.path.isdir(path):
            continue
        out = os.path.join(dest, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copyfile(path, out)
            continue
        text = open(path, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(path))
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if folder.startswith("values"):
            text = filter_values(text, macros)
        if folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
        text = re.sub(r"@android:color/system_\w+", "@android:color/transparent", text)
        open(out, "w", encoding="utf-8").write(text)


packages, res_dirs = [], []
unpacked = []
for group, artifact, version, scope, path in aars:
    name = f"{group}_{artifact}"
    with zipfile.ZipFile(path) as aar:
        classes_dest = f"{target}/{'test-classes' if scope == 'test' else 'classes'}"
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(aar.open(entry), classes_dest, name)
        manifest = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
        r_txt = aar.read("R.txt").decode() if "R.txt" in aar.namelist() else ""
        if r_txt.strip() and package not in packages:
            packages.append(package)
        if any(e.startswith("res/") and not e.endswith("/") for e in aar.namelist()):
            raw = f"{target}/aar-raw/{name}"
            shutil.rmtree(raw, ignore_errors=True)
            for entry in aar.namelist():
                if entry.startswith("res/"):
                    aar.extract(entry, raw)
            unpacked.append((name, f"{raw}/res"))

macros = {}
for _, raw in unpacked:
    for path in glob.glob(f"{raw}/values*/*.xml"):
        for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
for name, raw in unpacked:
    filter_res(raw, f"{res_out}/{name}", macros)
    res_dirs.append(f"{res_out}/{name}")

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", f"{base}/src/main/AndroidManifest.xml", "-I", framework, "-S", f"{base}/src/main/res"]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir(f"{base}/src/main/assets"):
    cmd += ["-A", f"{base}/src/main/assets"]
cmd += ["--custom-package", "com.galdevia.moremedia", "--extra-packages", ":".join(packages),
        "-J", r_out, "-F", f"{target}/resources.ap_"]
subprocess.run(cmd, check=True)

# androidx.core reads R.styleable.ColorStateListItem_android_lStar, an attribute that API 29's
# framework does not know and the filter dropped: alias it to the app-namespace lStar entry.
r_files = glob.glob(f"{r_out}/**/R.java", recursive=True)
for path in r_files:
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)",
                  r"\1 public static final int ColorStateListItem_android_lStar=\2;", text)
    open(path, "w", encoding="utf-8").write(text)
subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", f"{target}/classes"] + r_files, check=True)

config = f"{target}/test-classes/com/android/tools"
os.makedirs(config, exist_ok=True)
with open(f"{config}/test_config.properties", "w") as out:
    out.write(f"android_resource_apk={target}/resources.ap_\n"
              f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
              f"android_merged_assets={base}/src/main/assets\n"
              "android_custom_package=com.galdevia.moremedia\n")
