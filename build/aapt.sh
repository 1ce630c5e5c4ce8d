#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
#  $1 = AAR files of compile scope, in Maven's resolution order (dependents before their dependencies)
#  $2 = AAR files of every scope (adds the test-only ones, e.g. androidx.test:monitor)
#  $3 = ${project.basedir}   $4 = ${project.build.directory}
# 1. unpacks each AAR into target/aar/<name>; its classes.jar (+ libs/*.jar) goes into target/classes
#    (test-scope AARs into target/test-classes), so javac and surefire see them with no extra class path;
# 2. runs Debian's aapt v1 over the app's res and every AAR's res, writing R.java for the app package
#    and for every library package that has resources (--extra-packages), and target/resources.ap_;
# 3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
MAIN_AARS=$1; ALL_AARS=$2; BASE=$3; OUT=$4
APP_PKG=com.elnelin.accountlogin.allemailconnectfast
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt or $FRAMEWORK missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

AAR_DIR=$OUT/aar GEN=$OUT/generated-sources/r
rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

res_args=() pkgs=()
IFS=: read -ra all <<<"$ALL_AARS"
for aar in "${all[@]}"; do
  [ -n "$aar" ] || continue
  case ":$MAIN_AARS:" in *":$aar:"*) dest=$OUT/classes ;; *) dest=$OUT/test-classes ;; esac
  d=$AAR_DIR/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"
  done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
