#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies copied the AARs to target/aar-files.
# Args: <basedir> <target dir> <framework-res.apk>
set -euo pipefail
BASE=$1; T=$2; FW=$3
AAR="$T/aar"; GEN="$T/generated-sources/r"; CFG="$T/generated-test-resources/robolectric/com/android/tools"   # Robolectric reads /com/android/tools/test_config.properties
APK="$T/app-resources.ap_"
mkdir -p "$GEN" "$CFG" "$T/classes" "$AAR"

# unzip each AAR once (copied to target/aar-files by maven-dependency-plugin:copy-dependencies)
for f in "$T"/aar-files/*.aar; do
  d="$AAR/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # aapt2-only syntax that Debian's aapt (aapt1) rejects; both rewrites keep the meaning:
    #  <id name="x"/>                               -> <item type="id" name="x"/>   (lifecycle 2.5, savedstate 1.2)
    #  <attr format="float" name="android:alpha"/>  -> <attr name="android:alpha"/> (constraintlayout 2.x)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    fi
  fi
done

res_args=(-S "$BASE/src/main/res")   # app first: leftmost -S wins
pkgs=()
for d in "$AAR"/*/; do
  d=${d%/}
  # library code -> target/classes (on the compile + test classpath of kotlinc, javac and surefire)
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
  # library resources -> aapt overlay, library package -> its own R class
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || { [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; }; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# aapt1 cannot forward-reference "@id/x" before "@+id/x" in the same layout (material 1.4 time picker);
# declare every @id/ used by library resources as an id resource in a lowest-priority res dir.
IDS="$T/generated-res/ids"; mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_.]+"' "$AAR"/*/res 2>/dev/null | tr -d '"' | sed 's#@id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
res_args+=(-S "$IDS")

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FW" \
  -J "$GEN" \
  -F "$APK" \
  --extra-packages "$extra"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
cat > "$CFG/test_config.properties" <<CFGEOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$app_pkg
CFGEOF
