#!/bin/bash
# Unpacks the AARs that Maven copied to <target-dir>/aar-files and runs aapt over src/main/res and their res.
# usage: aars.sh <target-dir> <basedir> [skip-aapt:true|false] [app R packages, colon-separated]
set -euo pipefail
T=${1:?target dir}; B=${2:?basedir}; SKIP_AAPT=${3:-false}; APP_R_PACKAGES=${4:-}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/aar" "$T/classes"
shopt -s nullglob
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$T/classes"
    done
    touch "$d/.done"
  fi
done
[ "$SKIP_AAPT" = "true" ] && exit 0
command -v aapt >/dev/null || { echo "aars.sh: apt-get install aapt android-framework-res" >&2; exit 1; }
GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
MAN="$B/src/main/AndroidManifest.xml"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAN" | head -1)
RES_ARGS=(); [ -d "$B/src/main/res" ] && RES_ARGS+=(-S "$B/src/main/res")   # first -S wins
PKGS=(${APP_R_PACKAGES//:/ })
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if [ ! -d "$d/res-aapt1" ]; then          # aapt v1 fix-ups on a copy
    cp -r "$d/res" "$d/res-aapt1"
    find "$d/res-aapt1" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e \
      's{<id\s+name=}{<item type="id" name=}g; s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g; s{(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"}{$1}g'
    find "$d/res-aapt1" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  fi
  RES_ARGS+=(-S "$d/res-aapt1")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -M "$MAN" -I "$FRAMEWORK" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$T/resources.ap_" ${AAPT_EXTRA:-}
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$MAN" "$T/resources.ap_" "$APP_PKG" \
  > "$T/test-classes/com/android/tools/test_config.properties"
