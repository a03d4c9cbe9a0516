#!/usr/bin/env python3
"""The Android half of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each library AAR copied to target/aars: its classes into target/classes, its res,
   manifest and R.txt into target/android/libs/<aar>.
2. Compiles src/main/res with the libraries' res, using Debian's aapt against Debian's
   framework-res.apk, into target/android/resources.ap_ and the app's R.java.
3. Writes one R class per library package, holding only that library's symbols with the ids
   that aapt gave them.
4. Writes BuildConfig (application id and version from the manifest) and
   com/android/tools/test_config.properties, which points Robolectric at the manifest and
   the compiled resources.
Each step is skipped when its inputs have not changed since the last run.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aars")
WORK = os.path.join(TARGET, "android")
LIBS = os.path.join(WORK, "libs")
CLASSES = os.path.join(TARGET, "classes")
GENERATED = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
APK = os.path.join(WORK, "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "mel.changer.wallpaper"


def read(path):
    with open(path, encoding="utf-8") as handle:
        return handle.read()


def write_if_changed(path, text):
    if os.path.exists(path) and read(path) == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as handle:
        handle.write(text)


def stamp_of(path):
    status = os.stat(path)
    return "%s:%d:%d" % (os.path.basename(path), status.st_size, int(status.st_mtime))


# aapt 10 reads resources written for aapt2 only after these rewrites.
def rewrite_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r"(<item type=\"id\"[^>]*?)>\s*</id>", r"\1/>", text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                  lambda tag: re.sub(r'\s+format="[^"]*"', "", tag.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # android:lStar exists from API 31 only; core keeps it as a local attr of the same field name.
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def rewrite_resource_xml(text):
    return text.replace('"@id/', '"@+id/')


def unpack(aar):
    name = os.path.splitext(os.path.basename(aar))[0]
    dest = os.path.join(LIBS, name)
    marker = os.path.join(dest, ".stamp")
    classes_marker = os.path.join(CLASSES, ".aar-" + name)
    stamp = stamp_of(aar)
    if os.path.exists(marker) and read(marker) == stamp and os.path.exists(classes_marker):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    os.makedirs(CLASSES, exist_ok=True)
    with zipfile.ZipFile(aar) as archive:
        for entry in archive.namelist():
            if entry.endswith("/"):
                continue
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with archive.open(entry) as jar_data, zipfile.ZipFile(jar_data) as jar:
                    for item in jar.namelist():
                        if item.endswith(".class"):
                            jar.extract(item, CLASSES)
            elif entry in ("AndroidManifest.xml", "R.txt") or entry.startswith("res/"):
                parts = entry.split("/")
                if entry.startswith("res/"):
                    version = re.search(r"-v(\d+)(?:-|$)", parts[1])
                    if version and int(version.group(1)) >= 30:
                        continue
                out = os.path.join(dest, *parts)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = archive.read(entry)
                if entry.startswith("res/") and entry.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = rewrite_values(text) if parts[1].startswith("values") else rewrite_resource_xml(text)
                    data = text.encode("utf-8")
                with open(out, "wb") as handle:
                    handle.write(data)
    write_if_changed(classes_marker, stamp)
    write_if_changed(marker, stamp)
    return dest


def package_of(manifest):
    return re.search(r'package="([^"]+)"', read(manifest)).group(1)


def tree_digest(paths):
    digest = hashlib.sha1()
    for root in paths:
        for folder, _, files in sorted(os.walk(root)):
            for file in sorted(files):
                path = os.path.join(folder, file)
                digest.update(path.encode())
                with open(path, "rb") as handle:
                    digest.update(handle.read())
    return digest.hexdigest()


def parse_symbols(path):
    """R.txt lines: '<java type> <res type> <name> <value>'."""
    symbols = {}
    for line in read(path).splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def r_class(package, wanted, symbols):
    by_type = {}
    for res_type, name in wanted:
        if (res_type, name) in symbols:
            by_type.setdefault(res_type, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for res_type in sorted(by_type):
        lines.append("  public static final class %s {" % res_type)
        for name in sorted(by_type[res_type]):
            java_type, value = symbols[(res_type, name)]
            lines.append("    public static %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    return "\n".join(lines) + "\n"


def main():
    libraries = [unpack(os.path.join(AARS, aar)) for aar in sorted(os.listdir(AARS)) if aar.endswith(".aar")]
    res_dirs = [os.path.join(lib, "res") for lib in libraries if os.path.isdir(os.path.join(lib, "res"))]
    digest = tree_digest([APP_RES] + res_dirs) + hashlib.sha1(read(MANIFEST).encode()).hexdigest()
    digest_file = os.path.join(WORK, "res.sha1")
    symbols_dir = os.path.join(WORK, "symbols")
    if not (os.path.exists(digest_file) and read(digest_file) == digest and os.path.exists(APK)):
        java_dir = os.path.join(WORK, "r-java")
        shutil.rmtree(java_dir, ignore_errors=True)
        shutil.rmtree(symbols_dir, ignore_errors=True)
        os.makedirs(java_dir)
        os.makedirs(symbols_dir)
        command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                   "-M", MANIFEST, "-S", APP_RES]
        for res in res_dirs:
            command += ["-S", res]
        command += ["-I", FRAMEWORK, "-J", java_dir, "--output-text-symbols", symbols_dir, "-F", APK]
        subprocess.run(command, check=True)
        app_r = os.path.join(java_dir, *APP_PACKAGE.split("."), "R.java")
        write_if_changed(os.path.join(GENERATED, *APP_PACKAGE.split("."), "R.java"), read(app_r))
        symbols = parse_symbols(os.path.join(symbols_dir, "R.txt"))
        wanted = {}
        for lib in libraries:
            r_txt = os.path.join(lib, "R.txt")
            manifest = os.path.join(lib, "AndroidManifest.xml")
            if os.path.exists(r_txt) and os.path.exists(manifest):
                wanted.setdefault(package_of(manifest), set()).update(parse_symbols(r_txt).keys())
        for package, names in wanted.items():
            if names and package != APP_PACKAGE:
                write_if_changed(os.path.join(GENERATED, *package.split("."), "R.java"),
                                 r_class(package, names, symbols))
        write_if_changed(digest_file, digest)
    manifest = read(MANIFEST)
    write_if_changed(os.path.join(GENERATED, *APP_PACKAGE.split("."), "BuildConfig.java"),
                     "package %s;\n\npublic final class BuildConfig {\n"
                     "  public static final String APPLICATION_ID = \"%s\";\n"
                     "  public static final int VERSION_CODE = %s;\n"
                     "  public static final String VERSION_NAME = \"%s\";\n}\n"
                     % (APP_PACKAGE, APP_PACKAGE, re.search(r'android:versionCode="(\d+)"', manifest).group(1),
                        re.search(r'android:versionName="([^"]+)"', manifest).group(1)))
    config = ("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
              % (MANIFEST, APK, APP_PACKAGE))
    for out in ("classes", "test-classes"):
        write_if_changed(os.path.join(TARGET, out, "com", "android", "tools", "test_config.properties"), config)


if __name__ == "__main__":
    main()
