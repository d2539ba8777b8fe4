#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes (the class
# path), their res/ next to the app's. One aapt v1 run then makes the app's R, each library's R and
# target/aapt/resources.ap_, which Robolectric loads (src/test/resources/.../test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/generated-sources/aapt" "$T/aapt"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/aapt" "$T/aapt" "$T/classes"
res_dirs=(-S src/main/res)
packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar-unpacked/$name"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes"
  done
  [ -d "$d/res" ] || continue
  # aapt v1 refuses three things current AARs hold; mend them in the unpacked copy
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  if [ -s "$d/R.txt" ]; then
    declared=$(cat "$d"/res/values*/*.xml 2>/dev/null | grep -oE '(type="id" name="[^"]+"|name="[^"]+" type="id")' | grep -oE 'name="[^"]+"' | cut -d'"' -f2 | sort -u || true)
    mkdir -p "$d/res/values"
    {
      echo '<?xml version="1.0" encoding="utf-8"?>'
      echo '<resources>'
      awk '$2 == "id" { print $3 }' "$d/R.txt" | sort -u | comm -23 - <(printf '%s\n' "$declared") \
        | sed 's#.*#  <item type="id" name="&"/>#'
      echo '</resources>'
    } > "$d/res/values/zz_declared_ids.xml"
    pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
  fi
  res_dirs+=(-S "$d/res")
done
rm -f "$T/classes/module-info.class"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/aapt" -F "$T/aapt/resources.ap_"
