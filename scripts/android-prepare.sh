#!/bin/bash
# Unpacks the AARs that Maven copied (main and test-only), puts their classes on the class paths and
# runs Debian's aapt over src/main/res plus every AAR's res, making the R classes and the resources
# file that Robolectric loads.  Usage: android-prepare.sh <basedir> <build directory>
set -e
BASE="$1"; OUT="$2"
FW=/usr/share/android-framework-res/framework-res.apk
UNP="$OUT/aar-unpacked"
stamp_now=$( (ls "$OUT/aars" "$OUT/test-aars" 2>/dev/null) | md5sum | cut -d' ' -f1)
if [ "$(cat "$UNP/.stamp" 2>/dev/null)" != "$stamp_now" ]; then
  rm -rf "$UNP" "$OUT/classes" "$OUT/test-classes"
fi
mkdir -p "$UNP" "$OUT/classes" "$OUT/test-classes"
if [ ! -f "$UNP/.stamp" ]; then
  for kind in aars test-aars; do
    dest="$OUT/classes"; [ $kind = test-aars ] && dest="$OUT/test-classes"
    for aar in "$OUT/$kind"/*.aar; do
      [ -f "$aar" ] || continue
      d="$UNP/$kind/$(basename "$aar" .aar)"
      mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$dest"
      done
      if [ -d "$d/res" ]; then
        # aapt v1 spellings: <id name="x"/> becomes <item type="id" name="x"/>, no format= on android: attrs
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        # forward references to ids that aapt v1 does not yet know
        find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
    done
  done
  rm -rf "$OUT/classes/module-info.class" "$OUT/classes/META-INF/versions" "$OUT"/classes/META-INF/*.SF "$OUT"/classes/META-INF/*.RSA
  echo "$stamp_now" > "$UNP/.stamp"
fi
RES=(); PKGS=()
for d in "$UNP"/aars/*; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
# packages whose R the code imports for the app's own ids (penguinfeature: the books feature module's own R)
PKGS+=(com.zensatra.enterprise.penguinfeature us.zoom.androidlib com.facebook com.razorpay com.clevertap.android.sdk androidx.constraintlayout.widget com.wenchao.cardstack com.evrimex.revealtextview)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx com.zensatra.enterprise | paste -sd: -)
mkdir -p "$OUT/generated-sources/aapt" "$OUT/aapt"
# nothing that aapt reads has changed since its last run
if [ -f "$OUT/aapt/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" \
    "$UNP/.stamp" "$0" -newer "$OUT/aapt/resources.ap_" -print -quit)" ]; then
  exit 0
fi
rm -rf "$OUT/aapt/R"; mkdir -p "$OUT/aapt/R"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${RES[@]}" "${ASSETS[@]}" --custom-package com.zensatra.enterprise \
  --extra-packages "$EXTRA" -J "$OUT/aapt/R" -F "$OUT/aapt/resources.ap_"
# only changed R classes are replaced, so that javac recompiles them only when the resources change
(cd "$OUT/aapt/R" && find . -name '*.java') | while read -r f; do
  cmp -s "$OUT/aapt/R/$f" "$OUT/generated-sources/aapt/$f" || { mkdir -p "$(dirname "$OUT/generated-sources/aapt/$f")"; cp "$OUT/aapt/R/$f" "$OUT/generated-sources/aapt/$f"; }
done
# the classes compiled against the old R hold its ids inlined: a changed R has them all compiled again
if [ -n "$(find "$OUT/generated-sources/aapt" -name '*.java' -newer "$OUT/aapt/resources.ap_" -print -quit)" ]; then
  rm -rf "$OUT/classes/com/zensatra" "$OUT/test-classes/com/zensatra"
fi
