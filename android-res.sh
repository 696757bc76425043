#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied every AAR to target/aar/<scope>/.
# 1. unzip each AAR; its classes.jar (+ libs/*.jar) goes into target/classes (test-scope AARs: target/test-classes)
# 2. aapt v1 on the app res + the res of every AAR whose classes use their own R class;
#    R.java for the app and (--extra-packages) for those libraries -> target/generated-sources/r
# 3. resource apk (incl. assets) + Robolectric's test_config.properties (binary resources mode)
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=$B/target; X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=(); PKGS=(); ASSETS=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")"); x=$X/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$x"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  [ -d "$x/assets" ] && ASSETS+=(-A "$x/assets")
  [ -d "$x/res" ] && [ -f "$x/classes.jar" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  # no grep -q here: with pipefail, unzip would die of SIGPIPE and the test would be false
  unzip -p "$x/classes.jar" | grep -a "${pkg//.//}/R\\$" >/dev/null || continue  # never uses its R: skip res
  # AAPT2-only syntax that aapt v1 rejects: <id name=../>, a format on android: attrs in
  # declare-styleable, forward @id/ references in layouts
  sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g;
             s#<attr format="[a-z|]+" name="(android:[A-Za-z_]+)"#<attr name="\1"#g' "$x"/res/values*/*.xml
  ! ls "$x"/res/layout*/*.xml >/dev/null 2>&1 || sed -i 's#"@id/#"@+id/#g' "$x"/res/layout*/*.xml
  RES+=(-S "$x/res"); PKGS+=("$pkg")
done
echo "aapt: res + R for ${PKGS[*]}"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$B/src/main/res" "${RES[@]}" -A "$B/src/main/assets" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
