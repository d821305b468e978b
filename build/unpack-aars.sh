#!/usr/bin/env bash
# Unpack every AAR in AAR_FILES into AARS/<name>/ (classes.jar, libs/, res/, R.txt, AndroidManifest.xml)
# and merge all classes.jar + libs/*.jar into CLASSES (this module's target/classes).
# usage: unpack-aars.sh AAR_FILES AARS CLASSES
set -euo pipefail
SRC=$1; OUT=$2; CLASSES=$3
command -v unzip >/dev/null || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq unzip >/dev/null; }
rm -rf "$OUT"; mkdir -p "$OUT" "$CLASSES"
n=0
for aar in "$SRC"/*.aar; do
  [ -e "$aar" ] || continue
  d="$OUT/$(basename "$aar" .aar)"; mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 'jni/*' -d "$d" 2>/dev/null || [ $? = 11 ]   # 11 = some patterns matched nothing
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' '*module-info.class' -d "$CLASSES" 2>/dev/null || [ $? = 11 ]
  done
  n=$((n+1))
done
echo "unpack-aars: $n AARs into $CLASSES"
