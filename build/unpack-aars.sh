#!/usr/bin/env bash
# Unzips each AAR in $1/aar into $1/unpacked/<name>, fixes its res/ for aapt1, joins all
# classes.jar into $1/android-libs.jar and lists the library packages in $1/packages.txt.
set -euo pipefail
t=$1; rm -rf "$t/unpacked" "$t/classes"; mkdir -p "$t/unpacked" "$t/classes"
: > "$t/packages.txt"
for aar in "$t"/aar/*.aar; do
  d="$t/unpacked/$(basename "$aar" .aar)"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$d/classes.jar")
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$t/packages.txt"
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
rm -f "$t/classes/META-INF/MANIFEST.MF"
jar cf "$t/android-libs.jar" -C "$t/classes" .
