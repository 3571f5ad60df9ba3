#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class paths and makes R with aapt.

Maven copies the AARs to target/aar/{main,test} and android-all 14's framework resources to
target/framework-res. This script unzips each AAR, extracts its jars into target/classes (test-only
AARs into target/test-classes), rewrites the AAR resources that Debian's aapt (v1) can't read, runs
aapt over src/main/res and them, and writes the test config Robolectric reads outside Gradle.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

TARGET = "target"
UNPACKED = os.path.join(TARGET, "aar-unpacked")


def extract_jars(aar_dir, into):
    jars = [os.path.join(aar_dir, "classes.jar")] + glob.glob(os.path.join(aar_dir, "libs", "*.jar"))
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as z:
            z.extractall(into)


def rewrite_res(res):
    """The five rewrites aapt v1 needs in resources written for aapt2."""
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr (format="[^"]*" )?(name="android:[^"]+")( format="[^"]*")?', r"<attr \2", new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack(aar):
    out = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            rewrite_res(os.path.join(out, "res"))
    return out


def package_of(aar_dir):
    manifest = open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def res_order(aar_dir):
    name = os.path.basename(aar_dir)
    for rank, prefix in enumerate(["material-", "appcompat-resources-", "appcompat-"]):
        if name.startswith(prefix):
            return rank, name
    return (9, name) if name.startswith("core-1") else (5, name)


def main():
    main_aars = {os.path.basename(a): a for a in glob.glob(os.path.join(TARGET, "aar", "main", "*.aar"))}
    test_aars = [a for a in glob.glob(os.path.join(TARGET, "aar", "test", "*.aar"))
                 if os.path.basename(a) not in main_aars]
    libraries = [unpack(a) for a in main_aars.values()]
    for lib in libraries:
        extract_jars(lib, os.path.join(TARGET, "classes"))
    for aar in test_aars:
        extract_jars(unpack(aar), os.path.join(TARGET, "test-classes"))

    with_res = sorted((lib for lib in libraries if glob.glob(os.path.join(lib, "res", "*"))), key=res_order)
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.abspath(os.path.join(TARGET, "resources.ap_"))
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
               "-S", "src/main/res"]
    for lib in with_res:
        command += ["-S", os.path.join(lib, "res")]
    command += ["-I", os.path.join(TARGET, "framework-res"), "-J", r_dir,
                "--output-text-symbols", TARGET, "-F", apk,
                "--extra-packages", ":".join(sorted({package_of(lib) for lib in with_res}))]
    subprocess.run(command, check=True)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=team.opay.offline.acquirer.cashier\n")


if __name__ == "__main__":
    main()
