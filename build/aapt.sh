#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt1: app res (plus public.xml and ids.xml made from
# R.java), the stand-ins' res and every library's res. Writes target/app.ap_ and the libraries' R
# classes; the app's own R stays the committed R.java. Usage: aapt.sh <app module dir>
set -euo pipefail
m=$1; root=$m/..; t=$m/target; libs=$root/libs/target
rjava=$root/src/main/java/com/lorbevel/alwaysondisplay/alwayson/display/amoled/R.java
rm -rf "$t/res" "$t/generated-sources/r"; mkdir -p "$t/res" "$t/generated-sources/r"
cp -r "$root/src/main/res/." "$t/res/"; mkdir -p "$t/res/values"
python3 "$root/build/public-xml.py" "$rjava" "$t/res/values"
args=(-S "$t/res" -S "$root/stubs/res")
for d in "$libs"/unpacked/*/res; do args+=(-S "$d"); done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
pkgs="$(paste -sd: "$libs/packages.txt"):com.lorbevel.remiads"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/app.ap_" --extra-packages "$pkgs"
rm "$t/generated-sources/r/com/lorbevel/alwaysondisplay/alwayson/display/amoled/R.java"
