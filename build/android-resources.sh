#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (and target/test-aars), puts their classes
# on the class path, and runs Debian's aapt once over src/main/res and every AAR's res/ to make
# the R classes of each module and library package and the resource apk that Robolectric reads.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$T/aar/$n"; unzip -qo "$f" -d "$T/aar/$n"
  [ -f "$T/aar/$n/classes.jar" ] && unzip -qo "$T/aar/$n/classes.jar" -d "$T/classes" -x 'META-INF/*'
  for j in "$T/aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
done
# AARs the tests bring (androidx.test monitor and the like) go on the test class path only.
for f in "$T"/test-aars/*.aar; do
  n=$(basename "$f" .aar); [ -d "$T/aar/$n" ] && continue
  mkdir -p "$T/aar/test-$n"; unzip -qo "$f" -d "$T/aar/test-$n"
  [ -f "$T/aar/test-$n/classes.jar" ] && unzip -qo "$T/aar/test-$n/classes.jar" -d "$T/test-classes" -x 'META-INF/*'
done
RES=(); PKGS=()
for d in "$T"/aar/*/; do
  case "$d" in "$T"/aar/test-*|"$T"/aar/recyclerview-v7-*|"$T"/aar/support-*) continue;; esac
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS+=("$p")
done
# Every module package that reads an R: the ones imported, and the packages whose files use R unqualified.
while read -r p; do PKGS+=("$p"); done < <(
  { grep -rhoE '^import [a-z0-9_.]+\.R;?[[:space:]]*$' src/main/java | sed -E 's/import (.*)\.R;?[[:space:]]*/\1/'
    grep -rlE '(^|[^.A-Za-z0-9_])R\.(layout|id|string|color|drawable|mipmap|style|array|dimen|anim|raw|xml|styleable)\.' src/main/java \
      | xargs grep -LE '^import [a-z0-9_.]+\.R;?[[:space:]]*$' | xargs -r grep -hoE '^package [a-z0-9_.]+' | sed 's/package //'; } | sort -u)
MAIN=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$MAIN" | sort -u | paste -sd:)
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$EXTRA"
# Assets go into the apk as they are (aapt refuses some of their file names).
[ -n "$(ls -A src/main/assets)" ] && jar --update --no-compress --file "$T/resources.ap_" -C src/main assets
B=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=$MAIN
PROPS
