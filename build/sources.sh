#!/usr/bin/env bash
# Assemble the main sources the compilers see: a copy of SRC (src/main/java) without the files listed in
# LIST (build/not-compiled.txt: one path per line, relative to src/main/java; '#' comments and blank lines
# ignored). Fails if a listed path is not a file under SRC. Also creates the extra source dirs given
# after OUT (generated library stubs, libmap bridges) when missing, so kotlinc and javac find them.
# usage: sources.sh SRC LIST OUT [EXTRA_DIR...]
set -euo pipefail
SRC=$1; LIST=$2; OUT=$3; shift 3
[ -d "$SRC" ] || { echo "sources.sh: no source dir $SRC" >&2; exit 1; }
[ -f "$LIST" ] || { echo "sources.sh: no list $LIST" >&2; exit 1; }
excluded=$(mktemp); trap 'rm -f "$excluded"' EXIT
missing=0
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%$'\r'}
  line=$(printf '%s' "$line" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//')
  case $line in ''|'#'*) continue ;; esac
  line=${line#./}
  if [ ! -f "$SRC/$line" ]; then
    echo "sources.sh: $LIST lists '$line', which is not a file under $SRC" >&2; missing=1
  fi
  printf '%s\n' "$line" >> "$excluded"
done < "$LIST"
[ "$missing" = 0 ] || exit 1
rm -rf "$OUT"; mkdir -p "$OUT"
(cd "$SRC" && find . -type f | sed 's#^\./##' | LC_ALL=C sort) | LC_ALL=C comm -23 - <(LC_ALL=C sort -u "$excluded") \
  | (cd "$SRC" && tr '\n' '\0' | xargs -0 -r cp -p --parents -t "$OUT")
n=$(find "$OUT" -type f | wc -l)
for d in "$@"; do mkdir -p "$d"; done
echo "sources.sh: $n files copied to $OUT ($(sort -u "$excluded" | wc -l) listed as not compiled)"
