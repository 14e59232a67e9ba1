#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): puts the classes of the unpacked AARs onto the
# class path, makes R for every package with Debian's aapt (R2, a renamed copy, where ButterKnife
# annotations name it) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
GEN="$T/generated-sources/r"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKGS="com.telletra.common_library:com.telletra.login:com.telletra.home:com.telletra.main:com.telletra.mine:com.telletra.publiccourse:com.telletra.schedule:com.tencent.tic.board"
R2_PKGS="com.telletra.home com.telletra.login com.telletra.main com.telletra.mine com.telletra.schedule"
RES=(-S src/main/res)
mkdir -p "$T/classes" "$T/aar" "$T/test-classes/com/android/tools" "$GEN"
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d="$T/aar/$name"
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # androidx.test's AARs come with Robolectric: tests only
    out="$T/classes"; case "$name" in monitor|espresso-*) out="$T/test-classes";; esac
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  fi
  # the old support library is there for ARouter's classes (arouter-api calls support-compat,
  # arouter-compiler looks up the support Fragment): androidx holds its resources
  if [[ "$name" != support-* ]] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_" --extra-packages "$PKGS"
# the project keeps its own com.telletra.oneforone.Manifest
rm -f "$GEN"/com/telletra/oneforone/Manifest.java
for p in $R2_PKGS; do
  dir="$GEN/${p//.//}"
  sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.telletra.oneforone
CFG
