#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   android-prepare.sh <basedir> <build dir (target)> <app package>
# Inputs : target/aar/main/*.aar (compile/runtime AARs, copied by maven-dependency-plugin)
#          target/aar/all/*.aar  (all scopes incl. test)
#          src/main/AndroidManifest.xml, src/main/res
# Outputs: AAR classes unpacked into target/classes (main) and target/test-classes (test-only AARs)
#          target/generated-sources/aapt/**/R.java  (app R + one R per library package, same ids)
#          target/resources.ap_                     (aapt-packaged resources + binary manifest)
#          target/test-classes/com/android/tools/test_config.properties (Robolectric binary resources)
set -euo pipefail

BASE=$(cd "${1:?basedir}" && pwd)
T=${2:-$BASE/target}
APP_PKG=${3:?app package}

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
GEN=$T/generated-sources/aapt
UNP=$T/aar-unpacked
APK=$T/resources.ap_
STAMP=$T/aar-unpacked/.stamp

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$UNP" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# ---- up to date? (inputs: AAR list, manifest, res tree, this script) ----
sig=$( { echo "$BASE $T $APP_PKG"; find "$T"/aar -name '*.aar' -printf '%P %s\n' 2>/dev/null | sort; find "$APP_RES" "$MANIFEST" "$0" -type f -printf '%p %s %T@\n' | sort; } | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$sig" ] && [ -f "$APK" ] && [ -d "$T/classes/androidx" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
  echo "android-prepare: up to date"
  exit 0
fi

unpack_aar() { # $1 = aar, $2 = classes destination
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar)
  d=$UNP/$name
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF' || true
  fi
  # some AARs carry extra jars in libs/
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' || true; done
  fi
}

# AAR resources are written for aapt2; rewrite the few constructs aapt 1 (Debian aapt 10) rejects:
#  - <id name="x"/>                      -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  - <attr format="..." name="android:x"/> inside declare-styleable -> drop format
#                                          ("Attribute "android:alpha" has already been defined")
#  - ="@id/x" forward references in layouts -> ="@+id/x"
#                                          ("No resource found that matches the given name (at 'checkedButton' with value '@id/...')")
sanitize_res() {
  find "$1" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'

  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

res_args=()
pkgs=()
main_names=" "
shopt -s nullglob
for aar in "$T"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  main_names+="$name "
  unpack_aar "$aar" "$T/classes"
  d=$UNP/$name
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize_res "$d/res"
    res_args+=(-S "$d/res")
  fi
  # a library needs its own R class when it has resources (R.txt not empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done

# test-only AARs (e.g. androidx.test:monitor from Robolectric): classes only, into test-classes
for aar in "$T"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  case "$main_names" in *" $name "*) continue;; esac
  unpack_aar "$aar" "$T/test-classes"
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
echo "android-prepare: aapt package (${#pkgs[@]} library R packages)"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$APK" \
  ${extra:+--extra-packages "$extra"}

# Robolectric (4.18.1 reads exactly these three keys) - binary resources from the aapt apk
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF

echo "$sig" > "$STAMP"
echo "android-prepare: done"
