#!/usr/bin/env python3
"""Build step for the Android parts that Maven cannot do itself (called by the pom in initialize).

1. Unpacks each AAR in target/aars to target/aar/<name>/ and its classes.jar (and libs/*.jar) into
   the main class output, so javac and surefire see them.
2. Rewrites <id name="x"/> in the AARs' values files to <item type="id" name="x"/> (aapt v1 rejects
   the short form).
3. Runs Debian's aapt over src/main/res and every AAR's res: R classes for the app, the library
   packages of this project and each AAR's package, and the resource package target/app.ap_.
4. Writes com/android/tools/test_config.properties for Robolectric into the test class output.

Usage: android_resources.py <basedir> <build dir> <classes dir> <test classes dir>
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
OWN_PACKAGES = ["at.cyvovio.lib", "at.elralix", "at.cyvovio.l1videolibrary"]
ID_SHORT_FORM = re.compile(r'<id\s+name="([^"]+)"\s*/>')


def unpack(aar, dest, classes_dir):
    stamp = os.path.join(dest, ".unpacked")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    with zipfile.ZipFile(aar) as zf:
        zf.extractall(dest)
    for values in glob.glob(os.path.join(dest, "res", "values*", "*.xml")):
        with open(values, encoding="utf-8") as f:
            text = f.read()
        fixed = ID_SHORT_FORM.sub(r'<item type="id" name="\1"/>', text)
        if fixed != text:
            with open(values, "w", encoding="utf-8") as f:
                f.write(fixed)
    for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as zf:
                zf.extractall(classes_dir, [n for n in zf.namelist() if not n.startswith("META-INF/")])
    open(stamp, "w").close()


def manifest_package(dest):
    manifest = os.path.join(dest, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    with open(manifest, encoding="utf-8") as f:
        match = re.search(r'package="([^"]+)"', f.read())
    return match.group(1) if match else None


def main(basedir, build_dir, classes_dir, test_classes_dir):
    os.makedirs(classes_dir, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(build_dir, "aars", "*.aar"))):
        dest = os.path.join(build_dir, "aar", os.path.basename(aar)[:-4])
        unpack(aar, dest, classes_dir)
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
        package = manifest_package(dest)
        if package and package not in packages:
            packages.append(package)

    manifest = os.path.join(basedir, "src", "main", "AndroidManifest.xml")
    r_dir = os.path.join(build_dir, "generated-sources", "r")
    apk = os.path.join(build_dir, "app.ap_")
    os.makedirs(r_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(basedir, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK_RES, "-J", r_dir, "-F", apk,
            "--extra-packages", ":".join(packages + OWN_PACKAGES)]
    subprocess.run(cmd, check=True)

    config_dir = os.path.join(test_classes_dir, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=de.vallerio\n")


if __name__ == "__main__":
    main(*sys.argv[1:5])
