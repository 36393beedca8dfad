#!/usr/bin/env bash
# The Android build steps Maven runs (pom.xml): resources (aapt), main and test (kotlinc, then javac).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.weldazo.astroveda
# Packages whose R class the sources already hold.
OWN_R="androidx.lifecycle.viewmodel.savedstate com.google.android.gms.maps"

# test-parameter-injector (pulled by Robolectric) has a .kotlin_module kotlinc 1.7 cannot read; no source needs it.
classpath() { tr ':' '\n' < "$T/classpath-$1.txt" | grep -v -e '\.aar$' -e '/test-parameter-injector-' | paste -sd: ; }

sources() { # sources() DIR...: the .kt and .java files under DIRs, less $BUILD_EXCLUDED
  # (globs relative to src/main/java; a glob after ! keeps what an earlier one left out)
  set -f
  find "$@" \( -name '*.kt' -o -name '*.java' \) -type f | sort | while read -r f; do
    rel=${f#src/main/java/} out=0
    for pat in ${BUILD_EXCLUDED:-}; do
      if [[ $pat == !* ]]; then [[ $rel == ${pat#!} ]] && out=0; else [[ $rel == $pat ]] && out=1; fi
    done
    [ $out = 1 ] || echo "$f"
  done
  set +f
}

compile() { # compile OUT CLASSPATH SOURCES-FILE
  local out=$1 cp=$2 list=$3
  mkdir -p "$out"
  find "$out" -name '*.class' -delete
  java -Xmx3g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
    -jvm-target 17 -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
    -nowarn -Xplugin="$T/kotlinc-plugins/kotlin-android-extensions-1.7.22.jar" \
    -P "plugin:org.jetbrains.kotlin.android:package=$APP_PACKAGE" \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
    -d "$out" -classpath "$cp" @"$list"
  grep '\.java$' "$list" > "$list.java" || true
  if [ -s "$list.java" ]; then
    local rc=0
    javac -nowarn -encoding UTF-8 --release 17 -proc:none -d "$out" -cp "$out:$cp" @"$list.java" > "$list.log" 2>&1 || rc=$?
    grep -v '^Note:' "$list.log" || true
    return $rc
  fi
}

case "$1" in
resources)
  rm -rf "$T/aar-x" "$T/aar-res" "$T/aar-classes" "$T/generated-sources/r"
  mkdir -p "$T/aar-x" "$T/aar-res" "$T/aar-classes" "$T/generated-sources/r"
  res=() pkgs=()
  for aar in "$T"/aars/*.aar; do
    n=$(basename "$aar" .aar); d="$T/aar-x/$n"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/aar-classes" -x 'META-INF/*'
      [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$T/aar-classes" 2>/dev/null || true; }
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      python3 build-tools/fixres.py "$d/res" "$T/aar-res/$n"
      res+=(-S "$T/aar-res/$n")
    fi
    if [ -n "$pkg" ] && [[ " $OWN_R " != *" $pkg "* ]] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then
      pkgs+=("$pkg")
    fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
  aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$T/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FRAMEWORK" -F "$T/resources.ap_"
  ;;
main)
  sources src/main/java stubs/src > "$T/sources-main.txt"
  find "$T/generated-sources/r" -name '*.java' >> "$T/sources-main.txt"
  compile "$T/classes" "$(classpath main):$T/aar-classes" "$T/sources-main.txt"
  ;;
test)
  BUILD_EXCLUDED= sources src/test/java stubs/backend > "$T/sources-test.txt"
  compile "$T/test-classes" "$T/classes:$(classpath test):$T/aar-classes" "$T/sources-test.txt"
  ;;
esac
