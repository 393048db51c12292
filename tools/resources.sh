#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build dir>/aar, puts their classes on the class path, and
# compiles the app's and the AARs' resources and assets with aapt into one resource package
# with R classes for every package that reads its own R; then points Robolectric at it.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$base/src/main/res")
packages=
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/assets"
for aar in $(find "$out/aar" -name '*.aar' | sort); do
    dir=${aar%.aar}
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$out/classes" && jar xf "$dir/classes.jar"); fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$out/assets"; fi
    packages="${packages:+$packages:}$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -A "$out/assets" \
    --extra-packages "$packages" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.solmelio.trackerforamazon
PROPERTIES
