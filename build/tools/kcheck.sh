#!/usr/bin/env bash
# kcheck.sh FILE.kt... : errors of the given Kotlin files against the whole tree (Java sources, other Kotlin through kapt stubs; run own-errors.sh once first).
m2=$HOME/.m2/repository; out=target/own-errors
kcp=$(printf "$m2/%s:" org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar org/jetbrains/kotlin/kotlin-compiler-embeddable/2.4.21/kotlin-compiler-embeddable-2.4.21.jar org/jetbrains/kotlin/kotlin-daemon-embeddable/2.4.21/kotlin-daemon-embeddable-2.4.21.jar org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar org/jetbrains/kotlin/kotlin-script-runtime/2.4.21/kotlin-script-runtime-2.4.21.jar org/jetbrains/kotlin/kotlin-stdlib/2.4.21/kotlin-stdlib-2.4.21.jar org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar)
mkdir -p /tmp/kcheck.$$
java -Xmx6g -Xss8m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xplugin=target/kotlin-plugins/kotlin-compose-compiler-plugin-embeddable.jar -Xplugin=target/kotlin-plugins/kotlin-parcelize-compiler.jar \
  -cp "$(cat $out/cp.txt):target/classes" -d /tmp/kcheck.$$ "$@" src/main/java stubs/java $out/kapt/stubs 2>&1 | grep -F -e "$(printf '%s\n' "$@")" | grep error
rm -rf /tmp/kcheck.$$
