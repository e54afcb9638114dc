#!/usr/bin/env bash
# Compile app + library resources with aapt (v1) against API-29 framework-res.apk.
# Writes R.java for the app package and every library package that has resources,
# a resource apk for Robolectric, and com/android/tools/test_config.properties.
set -euo pipefail
BASEDIR="$1"
TARGET="$BASEDIR/target"
AARS="$TARGET/aar"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/robolectric/resources.ap_"
PROPS_DIR="$TARGET/generated-test-resources/robolectric/com/android/tools"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$GEN" "$(dirname "$APK")" "$PROPS_DIR" "$TARGET/classes" "$TARGET/test-classes"

unz() { # unz ZIP DEST
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
# unpack AARs: target/aar/<artifact>/ and target/aar-test/<artifact>/; classes to the class path
for kind in main test; do
  out="$AARS"; classes="$TARGET/classes"
  [ "$kind" = test ] && { out="$TARGET/aar-test"; classes="$TARGET/test-classes"; }
  for f in "$TARGET/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d="$out/$(basename "$f" .aar)"
    rm -rf "$d"; unz "$f" "$d"
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$classes"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unz "$j" "$classes"; done
  done
done

# aapt v1 compatibility fixes for AAR resources written for aapt2:
#  - <id name="x"/> (aapt2 shorthand)            -> <item name="x" type="id"/>
#  - <attr name="android:foo" format="..."/> in a declare-styleable -> drop the format
for f in "$AARS"/*/res/values*/*.xml; do
  [ -e "$f" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    "$f"
done

RES_ARGS=(-S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/stubs/res" ] && RES_ARGS+=(-S "$BASEDIR/stubs/res")
PKGS=("androidx.databinding")
for d in "$AARS"/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  # every library whose code refers to R (non-empty R.txt) gets its own R class
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # androidx/cardview/R.java is the project's own, with its own numbers
    [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && PKGS+=("$pkg")
  fi
done
# aapt v1 cannot resolve a forward @id/x reference to an id declared later with @+id/x
# (material 1.4.0 layouts do that): pre-declare every @+id as a values id resource.
IDS_RES="$TARGET/aapt-ids/res"
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_ARGS[$i]}" 2>/dev/null || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item name="&" type="id"/>#'
  echo '</resources>'
} > "$IDS_RES/values/aapt_ids.xml"
RES_ARGS+=(-S "$IDS_RES")

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$APK"

cat > "$PROPS_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=pl.evronia.absposcall
PROPS
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for: $EXTRA"
