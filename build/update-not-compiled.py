#!/usr/bin/env python3
"""Finds which first-commit source files compile now and rewrites build/not-compiled.txt.

A developer's tool, not part of the build. It needs one `mvn -B -o test` (or compile) first, for the class path
and the generated sources (R, library stubs). It then compiles outside Maven, kotlinc and javac directly, and
takes out every file that fails, until the rest compiles and passes the library-name check:

  python3 build/update-not-compiled.py            # every file is a candidate; rewrites the list
  python3 build/update-not-compiled.py --try F..  # only the compiled files and F.. (paths under src/main/java);
                                                  # prints the errors of F.. and leaves the list alone
A file that compiled before and fails now is reported: mend it, the list only shrinks.
"""
import os, re, subprocess, sys, tempfile, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
LIST = os.path.join(ROOT, 'build', 'not-compiled.txt')
T = os.path.join(ROOT, 'app', 'target')
WORK = os.path.join(T, 'not-compiled-check')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.4.21'


def read_list():
    head, paths = [], []
    for line in open(LIST):
        s = line.strip()
        if not s or s.startswith('#'):
            if not paths: head.append(line.rstrip('\n'))
            continue
        paths.append(s)
    return head, paths


def left_out():
    """Paths named in README.md under "Files left out of the build": never compiled, always listed."""
    out, inside = set(), False
    for line in open(os.path.join(ROOT, 'README.md')):
        if line.startswith('## '):
            inside = line.strip() == '## Files left out of the build'
        elif inside:
            m = re.match(r'- `([^`]+\.(?:java|kt))`', line)
            if m: out.add(m.group(1))
    return out


def all_files():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def compiler_cp():
    cache = os.path.join(T, 'kotlinc-classpath.txt')
    if not os.path.exists(cache):
        pom = os.path.join(tempfile.mkdtemp(), 'pom.xml')
        open(pom, 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>{KOTLIN}</version></dependency>
</dependencies></project>''')
        subprocess.run(['mvn', '-B', '-q', '-o', '-f', pom, 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath', '-Dmdep.outputFile=' + cache], check=True)
    plugin = os.path.join(M2, 'org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable', KOTLIN,
                          f'kotlin-compose-compiler-plugin-embeddable-{KOTLIN}.jar')
    return open(cache).read().strip(), plugin


def package_paths():
    """(package dir/file name) -> path under src/main/java, for files whose package differs from their folder."""
    out = {}
    for rel in all_files():
        m = None
        with open(os.path.join(SRC, rel), errors='replace') as f:
            for line in f:
                m = re.match(r'\s*package\s+([\w.]+)', line)
                if m: break
        pkg = m.group(1).replace('.', '/') if m else ''
        out[(pkg + '/' if pkg else '') + os.path.basename(rel)] = rel
    return out


def compile_set(files, cp, kcp, plugin):
    """Compiles `files`; returns {path: [errors]} for the files that fail (kotlinc, javac, then the remap check)."""
    shutil.rmtree(WORK, ignore_errors=True)
    src = os.path.join(WORK, 'src'); kout = os.path.join(WORK, 'kotlin'); jout = os.path.join(WORK, 'classes')
    for rel in files:
        os.makedirs(os.path.dirname(os.path.join(src, rel)), exist_ok=True)
        shutil.copy(os.path.join(SRC, rel), os.path.join(src, rel))
    extra = [os.path.join(T, 'generated-sources', 'r'), os.path.join(T, 'generated-sources', 'libstubs'),
             os.path.join(ROOT, 'libmap', 'bridges')]
    roots = [src] + [d for d in extra if os.path.isdir(d)]
    fails = {}

    def note(path, msg):
        path = os.path.realpath(path)
        if path.startswith(os.path.realpath(src) + '/'):
            fails.setdefault(os.path.relpath(path, os.path.realpath(src)), []).append(msg)
        else:
            fails.setdefault('(outside: ' + path + ')', []).append(msg)

    kts = [os.path.join(src, f) for f in files if f.endswith('.kt')]
    if kts:
        args = os.path.join(WORK, 'kotlinc.args')
        open(args, 'w').write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-Xplugin=' + plugin,
                                         '-P', 'plugin:androidx.compose.compiler.plugins.kotlin:sourceInformation=true', '-Xnullability-annotations=@android.annotation:warn',
                                         '-cp', cp, '-d', kout] + kts + roots))
        r = subprocess.run(['java', '-Xmx3g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args],
                           capture_output=True, text=True, cwd=ROOT)
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'(?:e: (?:file://)?)?([^:\s]+\.(?:kt|java))[:(][^a-z]*(?:error:)?\s*(.*)', line)
            if m and (': error:' in line or line.startswith('e: ')): note(os.path.join(ROOT, m.group(1)), line)
        if fails or r.returncode:
            if not fails: sys.exit('kotlinc failed without file errors:\n' + r.stdout + r.stderr)
            return fails
    javas = [os.path.join(d, f) for root in roots for d, _, fs in os.walk(root) for f in fs if f.endswith('.java')]
    args = os.path.join(WORK, 'javac.args')
    open(args, 'w').write('\n'.join(['-d', jout, '-cp', cp + ':' + kout, '-encoding', 'UTF-8', '-proc:none', '-nowarn',
                                     '-Xmaxerrs', '100000', '-g', '--release', '17'] + javas))
    r = subprocess.run(['javac', '@' + args], capture_output=True, text=True)
    last = None
    for line in r.stderr.splitlines():
        m = re.match(r'(/\S+\.java):\d+: error: (.*)', line)
        if m:
            note(m.group(1), line)
            last = fails.get(os.path.relpath(os.path.realpath(m.group(1)), os.path.realpath(src)))
        elif last is not None and line.strip().startswith('symbol:'):
            last[-1] += ' [' + line.strip() + ']'
    if fails or r.returncode:
        if not fails: sys.exit('javac failed without file errors:\n' + r.stderr)
        return fails
    subprocess.run(['cp', '-r', kout + '/.', jout], check=True)
    r = subprocess.run(['java', '-cp', cp, os.path.join(ROOT, 'libmap', 'LibMap.java'), 'remap', jout],
                       capture_output=True, text=True)
    if r.returncode:
        where = package_paths()
        for line in r.stderr.splitlines():
            m = re.match(r'\s+([\w/$.-]+\.(?:kt|java)): (.*)', line)
            if m:
                rel = where.get(m.group(1))
                fails.setdefault(rel or '(unknown source ' + m.group(1) + ')', []).append(m.group(2))
        if not fails: sys.exit('remap failed:\n' + r.stdout + r.stderr)
    return fails


def main():
    cp_file = os.path.join(T, 'compile-classpath.txt')
    if not os.path.exists(cp_file): sys.exit('run `mvn -B -o test` once first (no ' + cp_file + ')')
    cp = open(cp_file).read().strip()
    kcp, plugin = compiler_cp()
    head, listed = read_list()
    everything = all_files()
    compiled_before = sorted(set(everything) - set(listed))
    tries = None
    if len(sys.argv) > 1 and sys.argv[1] == '--try':
        tries = [os.path.relpath(os.path.abspath(p), SRC) if os.path.exists(p) else p for p in sys.argv[2:]]
        candidates = sorted(set(compiled_before) | set(tries))
    else:
        candidates = everything
    included = [f for f in candidates if f not in left_out()]
    rounds = 0
    while True:
        rounds += 1
        fails = compile_set(included, cp, kcp, plugin)
        outside = [k for k in fails if k not in included]
        if outside:
            for k in outside:
                print(k); [print('   ', e) for e in fails[k][:20]]
            sys.exit('errors outside the candidate files (stubs, bridges, maps?): mend them first')
        print(f'round {rounds}: {len(included)} files, {len(fails)} fail', flush=True)
        if not fails: break
        if tries is not None:
            for f in sorted(fails):
                print('==', f, '(was compiled before!)' if f in compiled_before else '')
                for e in fails[f][:40]: print('   ', e)
        included = [f for f in included if f not in fails]
    regress = sorted(set(compiled_before) - set(included))
    for f in regress: print('REGRESSION: compiled before, fails now:', f)
    if tries is not None:
        print('compile now:', sorted(set(tries) & set(included)))
        return
    rest = sorted(set(everything) - set(included))
    open(LIST, 'w').write('\n'.join(head + rest) + '\n')
    print(f'{len(included)} files compile; {len(rest)} stay in build/not-compiled.txt')


if __name__ == '__main__':
    main()
