#!/usr/bin/env bash
# Counts each source file's own compile errors over the whole tree, keep-out list ignored (javac over
# every .java, kotlinc over every .kt with the Java sources visible). Run from the project root after
# one `mvn -o compile` (for target/classes). javac sees the Kotlin sources through kapt stubs. Writes target/own-errors/{java,kotlin}-{counts,errors}.txt.
set -uo pipefail
out=target/own-errors; mkdir -p "$out"
m2=${M2_REPO:-$HOME/.m2/repository}
mvn -o -q dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" >/dev/null
cp="$(cat "$out/cp.txt"):target/classes"
kcp=$(printf "$m2/%s:" org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar \
  org/jetbrains/kotlin/kotlin-compiler-embeddable/2.4.21/kotlin-compiler-embeddable-2.4.21.jar \
  org/jetbrains/kotlin/kotlin-daemon-embeddable/2.4.21/kotlin-daemon-embeddable-2.4.21.jar \
  org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar \
  org/jetbrains/kotlin/kotlin-script-runtime/2.4.21/kotlin-script-runtime-2.4.21.jar \
  org/jetbrains/kotlin/kotlin-stdlib/2.4.21/kotlin-stdlib-2.4.21.jar \
  org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar)
find src/main/java stubs/java -name '*.java' > "$out/java-sources.txt"
find src/main/java stubs/java -name '*.kt' > "$out/kotlin-sources.txt"
rm -rf "$out/classes" "$out/kapt"; mkdir -p "$out/classes" "$out/kapt"/{src,cls,stubs,inc}
# Java stubs of every Kotlin source (kapt's stubs mode, which needs some annotation processor to run), so
# that javac sees the Kotlin declarations, built or not.
kapt=$m2/org/jetbrains/kotlin/kotlin-annotation-processing-embeddable/2.4.21/kotlin-annotation-processing-embeddable-2.4.21.jar
ap=$m2/org/eclipse/sisu/org.eclipse.sisu.inject/0.3.4/org.eclipse.sisu.inject-0.3.4.jar
[ -f "$kapt" ] && [ -f "$ap" ] || mvn -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-annotation-processing-embeddable:2.4.21 \
  -Dartifact=org.eclipse.sisu:org.eclipse.sisu.inject:0.3.4 >/dev/null
k="plugin:org.jetbrains.kotlin.kapt3"
java -Xmx10g -Xss8m -cp "$kcp$kapt:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xplugin="$kapt" -P "$k:aptMode=stubs" -P "$k:apclasspath=$ap" \
  -P "$k:sources=$out/kapt/src" -P "$k:classes=$out/kapt/cls" -P "$k:stubs=$out/kapt/stubs" -P "$k:incrementalData=$out/kapt/inc" \
  -P "$k:correctErrorTypes=true" -cp "$cp" -d "$out/kapt/cls" src/main/java stubs/java > "$out/kapt.txt" 2>&1
javac -J-Xmx8g -J-Xss8m -proc:none -nowarn -Xmaxerrs 200000 -encoding UTF-8 -source 17 -target 17 \
  -cp "$cp" -sourcepath "$out/kapt/stubs" -implicit:none -d "$out/classes" @"$out/java-sources.txt" > "$out/javac.txt" 2>&1
java -Xmx10g -Xss8m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xplugin=target/kotlin-plugins/kotlin-compose-compiler-plugin-embeddable.jar \
  -Xplugin=target/kotlin-plugins/kotlin-parcelize-compiler.jar \
  -cp "$cp" -d "$out/classes" $(cat "$out/kotlin-sources.txt") src/main/java stubs/java > "$out/kotlinc.txt" 2>&1
python3 - "$out" <<'PY'
import re, sys, collections
out = sys.argv[1]
for lang, log, pat in (("java", "javac.txt", r'^(?:src/main/java/|stubs/java/)(\S+\.java):(\d+): error: (.*)$'),
                       ("kotlin", "kotlinc.txt", r'^(?:src/main/java/|stubs/java/)(\S+\.kt):(\d+):\d+: error: (.*)$')):
    counts, errors = collections.Counter(), []
    for line in open(f"{out}/{log}", errors="ignore"):
        m = re.match(pat, line.rstrip())
        if m:
            counts[m.group(1)] += 1
            errors.append(f"{m.group(1)}:{m.group(2)}: {m.group(3)}")
    open(f"{out}/{lang}-errors.txt", "w").write("\n".join(errors) + "\n")
    open(f"{out}/{lang}-counts.txt", "w").write("\n".join(f"{n}\t{f}" for f, n in counts.most_common()) + "\n")
    print(lang, sum(counts.values()), "errors in", len(counts), "files")
PY
