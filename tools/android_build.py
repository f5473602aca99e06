#!/usr/bin/env python3
"""Build step for Maven: lays out the app's sources, unpacks the AARs and makes R with Debian's aapt.

- target/app-src: src/main/java and stubs/java (stand-ins for what can't be had here), less the files
  named in pending.txt and the A.2.java-style pieces, plus R.java.
- target/classes, target/test-classes: the classes of target/aar/*.aar and target/aar-test/*.aar.
- target/aar-res: a copy of each library res/ that aapt 1 can read.
- target/resources.ap_ and com/android/tools/test_config.properties: the resources that Robolectric loads.
"""
import re
import shutil
import subprocess
import sys
import zipfile
from pathlib import Path

BASE = Path(__file__).resolve().parent.parent
TARGET = BASE / 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'ru.renbenia.configurator'
# Packages of the app's own code that read R under their own name (made from the app's resources).
APP_R_PACKAGES = ['telvetor.auto.core_communication_api', 'telvetor.nucleus5', 'org.norvevik']
PIECE = re.compile(r'\.\d+\.(java|kt)$')


def pending():
    lines = (BASE / 'pending.txt').read_text().splitlines()
    return {l.strip() for l in lines if l.strip() and not l.startswith('#')}


def lay_out_sources(out):
    shutil.rmtree(out, ignore_errors=True)
    out.mkdir(parents=True)
    skip = pending()
    for src in (BASE / 'src/main/java', BASE / 'stubs/java'):
        for f in src.rglob('*'):
            rel = f.relative_to(BASE).as_posix()
            if f.is_file() and f.suffix in ('.java', '.kt') and rel not in skip and not PIECE.search(f.name):
                dest = out / f.relative_to(src)
                dest.parent.mkdir(parents=True, exist_ok=True)
                shutil.copy2(f, dest)


def unpack_classes(aar, classes):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as j, zipfile.ZipFile(j) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('.class') and not entry.startswith('META-INF/'):
                            jar.extract(entry, classes)
                        elif entry.startswith('META-INF/services/') or entry.endswith('.kotlin_module'):
                            jar.extract(entry, classes)


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+)%</dimen>',
                  lambda m: '<item name="%s" type="dimen" format="float">%s</item>'
                  % (m.group(1), float(m.group(2)) / 100), text)

    def dedupe(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', once, m.group(0))
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack_res(aar, out):
    """Copies the AAR's res/ for aapt 1; returns the library's package, or None without res/."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            return None
        macros = {}
        for name in names:
            if name.startswith('res/values'):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(name).decode()))
        for name in names:
            folder = name.split('/')[1]
            version = re.search(r'-v(\d+)(-|$)', folder)
            if version and int(version.group(1)) > 29:
                continue
            data = z.read(name)
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                if folder.startswith('values'):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            dest = out / name
            dest.parent.mkdir(parents=True, exist_ok=True)
            dest.write_bytes(data)
    return package


def restore_lstar(app_src):
    """aapt 1 knows no android:lStar (API 31), so it is left out of the resources; androidx.core still reads
    ColorStateListItem_android_lStar: put the platform attribute back into that styleable of each R."""
    for r in app_src.rglob('R.java'):
        text = r.read_text()
        array = re.search(r'(int\[\] ColorStateListItem = \{\s*)([^}]*)\}', text)
        if not array or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [i.strip() for i in array.group(2).split(',') if i.strip()]
        at = sum(1 for i in ids if int(i, 16) < 0x7f000000)
        ids.insert(at, 'android.R.attr.lStar')
        text = text[:array.start(2)] + ', '.join(ids) + '\n        ' + text[array.end(2):]
        text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                      lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= at)) + ';', text)
        text = text.replace('public static final int ColorStateListItem_android_alpha',
                            'public static final int ColorStateListItem_android_lStar = %d;\n'
                            '        public static final int ColorStateListItem_android_alpha' % at, 1)
        r.write_text(text)


def main():
    app_src = TARGET / 'app-src'
    lay_out_sources(app_src)
    res_dirs, packages = [], []
    shutil.rmtree(TARGET / 'classes', ignore_errors=True)
    for aar in sorted((TARGET / 'aar').glob('*.aar')):
        unpack_classes(aar, TARGET / 'classes')
        res = TARGET / 'aar-res' / aar.stem
        shutil.rmtree(res, ignore_errors=True)
        package = unpack_res(aar, res)
        if package:
            res_dirs.append(res / 'res')
            packages.append(package)
    for aar in sorted((TARGET / 'aar-test').glob('*.aar')):
        unpack_classes(aar, TARGET / 'test-classes')
    apk = TARGET / 'resources.ap_'
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', str(BASE / 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
               '-J', str(app_src), '-F', str(apk), '--extra-packages', ':'.join(sorted(set(packages + APP_R_PACKAGES)))]
    for res in [BASE / 'src/main/res'] + res_dirs:
        command += ['-S', str(res)]
    if (BASE / 'src/main/assets').is_dir():
        command += ['-A', str(BASE / 'src/main/assets')]
    subprocess.run(command, check=True)
    restore_lstar(app_src)
    config = TARGET / 'test-classes/com/android/tools/test_config.properties'
    config.parent.mkdir(parents=True, exist_ok=True)
    config.write_text('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                      % (apk, BASE / 'src/main/AndroidManifest.xml', PACKAGE))


if __name__ == '__main__':
    main()
