#!/usr/bin/env python3
# Maven's generate-sources step (exec-maven-plugin, run from the project root; argument: the local repository).
# Puts the AARs' classes on the classpaths, rewrites their res for Debian's aapt v1, runs aapt over the app's and
# the libraries' res (R.java, target/R.txt, target/resources.ap_), writes the libraries' R classes and builds
# target/native/libmeme.so. A step whose inputs did not change since its last success is skipped (stamp files).
import glob, hashlib, io, os, re, shutil, subprocess, sys, zipfile

T, M2 = 'target', sys.argv[1]
ALL = f'{M2}/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'
FW = '/usr/share/android-framework-res/framework-res.apk'


def todo(stamp, *inputs):
    """None when the inputs are as at the step's last success, else a function that records its success."""
    fs = sorted(f for p in inputs + (__file__,) for f in [p] + glob.glob(p + '/**', recursive=True) if os.path.isfile(f))
    key = hashlib.md5(b''.join(f.encode() + (open(f, 'rb').read() if os.path.getsize(f) < 1e7 else
                                              str(os.stat(f).st_mtime_ns).encode()) for f in fs)).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key:
        return None
    return lambda: (os.makedirs(os.path.dirname(stamp), exist_ok=True), open(stamp, 'w').write(key))


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        noise = re.compile(r'ResourceType W|Package not found for resource #0101')  # aapt on the second -I apk
        sys.exit(f'{cmd[0]} failed:\n' + ''.join(l for l in (r.stdout + r.stderr).splitlines(True) if not noise.search(l)))
    return r.stdout


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(text)


os.makedirs(f'{T}/tmp', exist_ok=True)  # java.io.tmpdir of the tests

# 1. classes.jar and libs/*.jar of each AAR: the app's libraries into target/classes, Robolectric's into test-classes
for scope, out in (('main', 'classes'), ('test', 'test-classes')):
    if done := todo(f'{T}/{out}/.aar-stamp', f'{T}/aar/{scope}'):
        for a in glob.glob(f'{T}/aar/{scope}/*.aar'):
            with zipfile.ZipFile(a) as z:
                for n in z.namelist():
                    if re.fullmatch(r'classes\.jar|libs/.*\.jar', n):
                        zipfile.ZipFile(io.BytesIO(z.read(n))).extractall(f'{T}/{out}')
        done()

# 2. the libraries' res, rewritten for aapt v1, in target/res/<aar>/; consumers before their dependencies
libs = sorted(os.path.basename(a)[:-4] for a in glob.glob(f'{T}/aar/main/*.aar'))
if done := todo(f'{T}/res/.stamp', f'{T}/aar/main'):
    shutil.rmtree(f'{T}/res', ignore_errors=True)
    for n in libs:
        with zipfile.ZipFile(f'{T}/aar/main/{n}.aar') as z:
            z.extractall(f'{T}/res/{n}', [m for m in z.namelist() if re.match(r'res/|R\.txt$|AndroidManifest\.xml$', m)])
    xmls = glob.glob(f'{T}/res/*/res/**/*.xml', recursive=True)
    macros = dict(m for f in xmls for m in re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(f).read()))
    for f in xmls:
        s = t = open(f).read()
        s = re.sub(r'@macro/(\w+)', lambda m: macros[m[1]], s)
        if '/values' in f:
            s = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', s)
            s = s.replace('<id name=', '<item type="id" name=')
            s = re.sub(r'<attr [^>]*name="android:[^>]*', lambda m: re.sub(r' format="[^"]*"', '', m[0]), s)
            s = re.sub(r'<dimen name="(\w+)">([-\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        else:
            s = s.replace('"@id/', '"@+id/')
        if s != t:
            open(f, 'w').write(s)
    # the order: depth-first over the AARs' POMs (a KMP dependency X is published as X-android)
    art = {n.rsplit('-', 1)[0]: n for n in libs}
    post = []

    def visit(n):
        if n not in post:
            pom = re.sub(r'(?s)<dependencyManagement>.*</dependencyManagement>', '', open(f'{T}/aar/main/{n}.pom').read())
            for d in re.findall(r'(?s)<dependency>.*?<artifactId>(.*?)</artifactId>', pom):
                if d := art.get(d) or art.get(d + '-android'):
                    visit(d)
            post.append(n)
    for n in libs:
        visit(n)
    write(f'{T}/res/order.txt', '\n'.join(n for n in reversed(post) if os.path.isdir(f'{T}/res/{n}/res')))
    done()

# 3. a second -I apk declaring, at their real ids, the framework attrs and colors newer than framework-res.apk
if done := todo(f'{T}/android-extra/.stamp', ALL, FW):
    have = set(re.findall(r' android:(\w+/\w+):', run('aapt', 'dump', 'resources', FW)))
    values, public = [], []
    for typ, cls in re.findall(r'(?s)R\$(\w+) \{(.*?)\n\}', run('javap', '-constants', '-cp', ALL, 'android.R$attr', 'android.R$color')):
        for name, v in re.findall(r'int (\w+) = (-?\d+);', cls):
            if f'{typ}/{name}' not in have:
                values.append(f'<attr name="{name}"/>' if typ == 'attr' else f'<color name="{name}">#ff000000</color>')
                public.append(f'<public type="{typ}" name="{name}" id="0x{int(v):08x}"/>')
    d = f'{T}/android-extra'
    write(f'{d}/AndroidManifest.xml', '<manifest package="android"/>\n')
    write(f'{d}/res/values/values.xml', '<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    write(f'{d}/res/values/public.xml', '<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    run('aapt', 'package', '-f', '-x', '-M', f'{d}/AndroidManifest.xml', '-S', f'{d}/res', '-F', f'{d}/android.apk')
    done()

# 4. aapt over the app's res and the libraries' res: R.java (generated source root), R.txt, resources.ap_
order = open(f'{T}/res/order.txt').read().split()
if done := todo(f'{T}/generated-sources/r/.stamp', 'src/main/res', 'src/main/assets', 'src/main/AndroidManifest.xml',
                f'{T}/res/.stamp', f'{T}/android-extra/.stamp'):
    os.makedirs(f'{T}/r', exist_ok=True)
    run('aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-I', FW,
        '-I', f'{T}/android-extra/android.apk', '-S', 'src/main/res', *[a for n in order for a in ('-S', f'{T}/res/{n}/res')],
        *(['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else []),
        '-J', f'{T}/r', '--output-text-symbols', T, '-F', f'{T}/resources.ap_')
    r = f'{T}/generated-sources/r/com/generator/meme/R.java'  # replaced only when changed: javac then skips it
    if not os.path.exists(r) or open(r).read() != open(f'{T}/r/com/generator/meme/R.java').read():
        write(r, open(f'{T}/r/com/generator/meme/R.java').read())
    done()

# 5. each library's R class: the symbols of its R.txt with the app's final ids, compiled into target/classes
if done := todo(f'{T}/classes/.r-stamp', f'{T}/R.txt', f'{T}/res/.stamp'):
    ids = {tuple(l.split()[1:3]): l.split(' ', 3) for l in open(f'{T}/R.txt')}
    pkgs = {}
    for n in libs:
        pkg = re.search(r'package="([^"]+)"', open(f'{T}/res/{n}/AndroidManifest.xml').read())[1]
        pkgs.setdefault(pkg, set()).update(tuple(l.split()[1:3]) for l in open(f'{T}/res/{n}/R.txt'))
    shutil.rmtree(f'{T}/lib-r', ignore_errors=True)
    for pkg, syms in pkgs.items():
        types = {}
        for k in sorted(syms & ids.keys()):
            kind, typ, name, val = ids[k]
            types.setdefault(typ, []).append(f'public static final {kind} {name} = {val.strip()};')
        if types:
            write(f'{T}/lib-r/{pkg.replace(".", "/")}/R.java', f'package {pkg};\npublic final class R {{\n' + ''.join(
                f'public static final class {t} {{\n' + '\n'.join(v) + '\n}\n' for t, v in types.items()) + '}\n')
    run('javac', '-nowarn', '-d', f'{T}/classes', *glob.glob(f'{T}/lib-r/**/*.java', recursive=True))
    done()

# 6. the native library meme, built with gcc for this machine
if done := todo(f'{T}/native/.stamp', 'src/main/cpp'):
    os.makedirs(f'{T}/native', exist_ok=True)
    jdk = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    run('gcc', '-shared', '-fPIC', '-O2', f'-I{jdk}/include', f'-I{jdk}/include/linux', '-o', f'{T}/native/libmeme.so',
        *glob.glob('src/main/cpp/*.c'))
    done()
