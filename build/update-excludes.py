#!/usr/bin/env python3
"""Recomputes build/excluded-sources.txt: the files of src/main/java that don't compile yet
(and build/excluded-tests.txt: the tests that don't compile against the rest).

usage: python3 build/update-excludes.py [--keep]
Starts from every file of src/main/java (with --keep: from the files the list leaves in), then
compiles them with kotlinc and javac over and over, each time leaving out the files that had
errors, until what is left compiles; a file that needs a left-out one is left out too. Run
`mvn -B generate-sources` first (for R and the AAR classes). The last round's logs stay in
target/excludes/.
"""
import glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
LIST = os.path.join(ROOT, "build/excluded-sources.txt")
TEST = os.path.join(ROOT, "src/test/java")
TLIST = os.path.join(ROOT, "build/excluded-tests.txt")
WORK = os.path.join(ROOT, "target/excludes")
M2 = os.path.expanduser("~/.m2/repository/org/jetbrains")
LOMBOK = os.path.expanduser("~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar")
KOTLINC = [M2 + "/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar",
           M2 + "/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar",
           M2 + "/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar",
           M2 + "/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
           M2 + "/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
           M2 + "/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar",
           M2 + "/annotations/13.0/annotations-13.0.jar"]

def run(cmd, log):
    with open(log, "w") as f:
        rc = subprocess.run(cmd, stdout=f, stderr=subprocess.STDOUT, cwd=ROOT).returncode
    text = open(log, errors="replace").read()
    if rc != 0 and not re.search(r"^\S+\.(java|kt):\d+(:\d+)?: error:", text, re.M):
        sys.exit("%s failed without a compile error; see %s" % (cmd[0], log))
    return text

def main():
    os.makedirs(WORK, exist_ok=True)
    cpfile = os.path.join(WORK, "cp.txt")
    subprocess.run(["mvn", "-B", "-q", "-o", "dependency:build-classpath", "-DincludeScope=compile",
                    "-Dmdep.outputFile=" + cpfile], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    cp = open(cpfile).read().strip() + ":" + os.path.join(ROOT, "target/classes")
    every = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + "/**/*", recursive=True)
                   if p.endswith((".java", ".kt")))
    # target/classes holds the AARs' classes and those of the last build: drop the latter, so that
    # a class that no longer compiles isn't found there
    for rel in every:
        stem = os.path.join(ROOT, "target/classes", os.path.splitext(rel)[0])
        for c in glob.glob(glob.escape(stem) + ".class") + glob.glob(glob.escape(stem) + "$*.class") \
                + glob.glob(glob.escape(stem) + "Kt.class"):
            os.remove(c)
    out = set()
    if "--keep" in sys.argv and os.path.exists(LIST):
        out = {l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")}
    extra = [p for d in ("stubs", "target/generated-sources/r") for p in
             glob.glob(os.path.join(ROOT, d, "**/*.java"), recursive=True)]
    extra_kt = glob.glob(os.path.join(ROOT, "stubs/**/*.kt"), recursive=True)
    kout = os.path.join(WORK, "kotlin"); jout = os.path.join(WORK, "java")
    rnd = 0
    while True:
        rnd += 1
        inc = [f for f in every if f not in out]
        java = [os.path.join(SRC, f) for f in inc if f.endswith(".java")] + extra
        kt = [os.path.join(SRC, f) for f in inc if f.endswith(".kt")] + extra_kt
        bad = set()
        subprocess.run(["rm", "-rf", kout, jout]); os.makedirs(kout); os.makedirs(jout)
        if kt:
            log = run(["java", "-Xmx3g", "-cp", ":".join(KOTLINC), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                       "-d", kout, "-cp", cp, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn"]
                      + kt + java, os.path.join(WORK, "kotlin.log"))
            for line in log.splitlines():
                m = re.match(r"^(\S+?\.kt):\d+:\d+: error:", line)
                if m: bad.add(os.path.join(ROOT, m.group(1)))
        if not bad:
            argf = os.path.join(WORK, "javac.args")
            open(argf, "w").write("\n".join('"%s"' % j for j in java))
            log = run(["javac", "-J-Xmx3g", "-d", jout, "-cp", kout + ":" + cp, "-sourcepath", "",
                       "-implicit:none", "-processorpath", LOMBOK, "-nowarn", "-Xmaxerrs", "1000000",
                       "-XDshould-stop.ifError=FLOW", "--release", "17", "@" + argf],
                      os.path.join(WORK, "javac.log"))
            for line in log.splitlines():
                m = re.match(r"^(/\S+?\.java):\d+: error:", line)
                if m: bad.add(m.group(1))
        own = {os.path.relpath(b, SRC) for b in bad if b.startswith(SRC + "/")}
        other = bad - {os.path.join(SRC, o) for o in own}
        if other:
            print("errors outside src/main/java (fix these first):", *sorted(other), sep="\n  ")
            sys.exit(1)
        print("round %d: %d files in, %d with errors" % (rnd, len(inc), len(own)), flush=True)
        if not own:
            break
        open(os.path.join(WORK, "round-%d.txt" % rnd), "w").write("".join(o + "\n" for o in sorted(own)))
        out |= own
    with open(LIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(out)))
    print("%d of %d files compile; %d left out (build/excluded-sources.txt)" % (len(every) - len(out), len(every), len(out)))
    # the tests: those that don't compile against what is built are left out too
    tests = sorted(os.path.relpath(p, TEST) for p in glob.glob(TEST + "/**/*.java", recursive=True))
    tout = set()
    tcp = cp + ":" + kout + ":" + jout + ":" + ":".join(glob.glob(os.path.expanduser(
        "~/.m2/repository/org/robolectric/*/4.18.1/*.jar")) + glob.glob(os.path.expanduser(
        "~/.m2/repository/junit/junit/4.13.2/*.jar")) + glob.glob(os.path.expanduser(
        "~/.m2/repository/org/hamcrest/hamcrest-core/1.3/*.jar")))
    while True:
        inc = [os.path.join(TEST, t) for t in tests if t not in tout]
        if not inc:
            break
        tdir = os.path.join(WORK, "test"); subprocess.run(["rm", "-rf", tdir]); os.makedirs(tdir)
        log = run(["javac", "-d", tdir, "-cp", tcp, "-sourcepath", "", "-implicit:none", "-proc:none",
                   "-nowarn", "-Xmaxerrs", "100000", "-XDshould-stop.ifError=FLOW", "--release", "17"] + inc, os.path.join(WORK, "javac-test.log"))
        bad = {os.path.relpath(m.group(1), TEST) for m in re.finditer(r"^(/\S+?\.java):\d+: error:", log, re.M)}
        if not bad:
            break
        tout |= bad
    with open(TLIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(tout)))
    print("%d of %d test files compile; %d left out (build/excluded-tests.txt)" % (len(tests) - len(tout), len(tests), len(tout)))

main()
