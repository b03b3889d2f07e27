#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Needs: aapt + android-framework-res (Debian).
#  1. explodes every target/aar*/NN_name.aar (copied there by maven-dependency-plugin:copy) into target/aar*/NN_name/
#  2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#     which is how the AAR classes get onto the compile and test class paths
#  3. runs aapt v1 once: R.java for the app + every AAR package (except com.android.databinding.library, whose R the
#     app ships itself) into $GEN_DIR, and the resource APK $RES_APK that Robolectric loads (test_config.properties)
set -euo pipefail
: "${BASEDIR:?}" "${JAR:?}" "${AAR_DIR:?}" "${AAR_TEST_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${GEN_DIR:?}" "${RES_APK:?}"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
SKIP_PKGS=" com.android.databinding.library "
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

explode() { # <aar dir> <classes dest>
  local dir=$1 dest=$2 aar d j
  mkdir -p "$dest"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && "$JAR" xf "$j")
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
explode "$AAR_DIR" "$CLASSES_DIR"
explode "$AAR_TEST_DIR" "$TEST_CLASSES_DIR"

RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
SEEN_RES=" "
for aar in "$AAR_DIR"/*.aar; do            # glob order = NN prefix order = overlay priority
  d=${aar%.aar}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects an <attr> with flags/enums defined in two -S dirs ("already defined with incompatible
    # format"), e.g. androidx.core 1.0.0 vs support-compat 28.0.0, whose res/ are byte-identical: skip such twins
    # (their package still gets an R class below, with the same names).
    h=$(cd "$d/res" && find . -type f -exec sha1sum {} + | sort -k2 | sha1sum | cut -c1-40)
    if [[ "$SEEN_RES" == *" $h "* ]]; then echo "skipping duplicate res: $d/res"; else RES_ARGS+=(-S "$d/res"); SEEN_RES+="$h "; fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [[ "$SKIP_PKGS" != *" $pkg "* ]]; then PKGS+=("$pkg"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR" "$(dirname "$RES_APK")"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" --custom-package rentalin.lf.com \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN_DIR" --extra-packages "$EXTRA" \
  -F "$RES_APK"
