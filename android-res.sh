#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put under target/aars
# (main ones into target/classes, test ones into target/test-classes), then runs Debian's aapt to
# make R for the app and each AAR package, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
res_args=()
packages=()
for kind in main test; do
    out=$T/classes
    [ "$kind" = test ] && out=$T/test-classes
    mkdir -p "$out"
    for aar in "$T"/aars/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aars/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$j" ] && (cd "$out" && jar xf "$j")
        done
        if [ "$kind" = main ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
    -A src/main/assets --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" \
    > "$T/test-classes/com/android/tools/test_config.properties"
