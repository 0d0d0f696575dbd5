#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes go to target/classes (so
# they are on the compile and test class paths) and their resources are linked with the app's by
# aapt, which writes R.java for the app and each library, and the resource APK Robolectric loads.
# Usage: build-resources.sh <jar tool> <framework-res.apk>
set -euo pipefail
JAR="$1"
FRAMEWORK="$2"
T="$(pwd)/target"
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

overlays=()
core=""
packages=()
# appcompat depends on most of the others, so it goes first; core, which all depend on, last.
for aar in $(ls "$T"/aar-files/*.aar | awk '/appcompat/{print; next} {rest = rest $0 "\n"} END {printf "%s", rest}'); do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    mkdir -p "$dir"
    (cd "$dir" && "$JAR" xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$T/classes" && "$JAR" xf "$jar"); fi
    done
    [ -d "$dir/res" ] || continue
    if [ "$name" = "androidx.core.core" ]; then
        core="$dir/res"
        continue
    fi
    overlays+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -rf "$T/classes/META-INF"
[ -n "$core" ] && overlays+=(-S "$core")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${overlays[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
