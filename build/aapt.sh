#!/usr/bin/env bash
# Generate R.java (app package + every library package that has resources) and a resources apk with
# Debian's aapt (v1), from the app's res/ and the res/ folders unpacked from all AARs.
# usage: aapt.sh MANIFEST APP_RES AAR_DIR GEN_DIR OUT_APK
set -euo pipefail
MANIFEST=$1; APP_RES=$2; AARS=$3; GEN=$4; APK=$5
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: installing Debian's aapt and android-framework-res" >&2
  if [ "$(id -u)" = 0 ]; then SUDO=; else SUDO=sudo; fi
  $SUDO apt-get update -qq && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
STAGE=$(dirname "$APK")/aapt-res; rm -rf "$STAGE"; mkdir -p "$STAGE"
# aapt v1 (Android 10) does not know some aapt2-era syntax found in current AARs: rewrite a staged copy.
fixres() {  # $1 = res dir (a copy)
  find "$1" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d'
  # android:lStar (API 31) is unknown to Debian's framework-res (API 29): drop it where it is used
  grep -rlZ 'android:lStar' "$1" | xargs -0 -r sed -i -E 's# android:lStar="[^"]*"##g' || true
}
args=(); pkgs=()
[ -d "$APP_RES" ] && args+=(-S "$APP_RES")
for d in $(ls -d "$AARS"/*/ 2>/dev/null | sort); do
  d=${d%/}
  [ -s "$d/R.txt" ] || continue                     # no resources, no R class
  if [ -d "$d/res" ]; then
    s="$STAGE/$(basename "$d")"; cp -r "$d/res" "$s"; fixres "$s"; args+=(-S "$s")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" -J "$GEN" -F "$APK" \
  --extra-packages "$extra" "${args[@]}"
