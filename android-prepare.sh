#!/usr/bin/env bash
# android-prepare.sh BASEDIR TARGET_DIR APP_PACKAGE
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# TARGET/aar (runtime) and TARGET/test-aar (test scope). It
#   0. gathers the sources the compilers read: src/main/java less the files in excluded-sources.txt,
#      plus stubs/sdk, into TARGET/src-main; src/test/java plus stubs/host (package stubs.host)
#      into TARGET/src-test;
#   1. explodes every AAR and unzips its classes.jar (+ libs/*.jar) into target/classes
#      (test AARs into target/test-classes) so that kotlinc, javac and surefire all see them;
#   2. makes AAR res/ digestible for aapt v1 + API-29 framework-res (see filter_res);
#   3. runs aapt: R.java for the app package and every AAR package (--extra-packages) plus the
#      binary resources apk target/android/resources.ap_ ; compiles the R classes into target/classes;
#   4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
# Needs: aapt (Debian package aapt), framework-res.apk (Debian package android-framework-res), unzip.
set -euo pipefail
BASE=$1 T=$2 PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac
MANIFEST=$BASE/src/main/AndroidManifest.xml
OUT=$T/android                 # exploded AARs, merged assets, resources.ap_
GEN=$T/generated-sources/aapt  # R.java (compiled here, not a Maven source root)
mkdir -p "$OUT/exploded" "$T/classes" "$T/test-classes"

# --- 0. sources: kotlin-maven-plugin has no excludes, so the build compiles a gathered copy ----
rm -rf "$T/src-main" "$T/src-test"; mkdir -p "$T/src-main" "$T/src-test"
cp -rp "$BASE/src/main/java/." "$T/src-main/"
grep -vE '^[[:space:]]*(#|$)' "$BASE/excluded-sources.txt" | while read -r f; do rm -rf "$T/src-main/$f"; done
# stubs/sdk holds stand-in packages (com/google/...); stubs/host is the test package stubs.host
for d in src/test/java:src-test stubs/sdk:src-main stubs/host:src-test/stubs/host; do
  if [[ -d $BASE/${d%%:*} ]]; then mkdir -p "$T/${d##*:}"; cp -rp "$BASE/${d%%:*}/." "$T/${d##*:}/"; fi
done

# Up-to-date check: nothing newer than the stamp -> done (keeps `mvn compile` fast).
STAMP=$OUT/.stamp
if [[ -f $STAMP && -f $T/classes/${PKG//.//}/R.class && -f $T/test-classes/com/android/tools/test_config.properties ]] &&
   [[ -z $(find "$BASE/src/main/res" "$BASE/src/main/assets" "$MANIFEST" "$T/aar" "$T/test-aar" "$0" \
              -newer "$STAMP" -print -quit 2>/dev/null) ]]; then
  exit 0
fi

# --- 2. aapt v1 (Android 10) + API 29 framework cannot digest everything in modern AARs --------
filter_res() {
  local res=$1
  # resource dirs for API > 29 (e.g. core-splashscreen values-v31 uses android:windowSplashScreen*)
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g'
  # forward references to ids declared later in the same layout (material): aapt v1 needs @+id
  find "$res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # <dimen>30%</dimen> (material): aapt v1 takes a fraction only as an item with format="fraction"
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # <id name=.../>                 aapt2-only shorthand -> <item type="id">
  # <attr format=.. name="android:x"> re-declaring a framework attr's format is an aapt v1 error
  # android:lStar (API 31, androidx.core >= 1.7 ColorStateListItem): not in API-29 framework-res.
  #   A local attr "android_lStar" keeps the R.styleable.ColorStateListItem_android_lStar field that
  #   core's compiled code reads (no NoSuchFieldError); it is simply never set, as on API < 31.
}

# --- 1. explode AARs, put their classes on the class path ----------------------------------
RES_ARGS=() PKGS=()
explode() { # aar-file classes-dir
  local aar=$1 dest=$2 name dir jar m out skip
  name=$(basename "$aar" .aar); dir=$OUT/exploded/$name
  if [[ ! -f $dir/.done ]]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [[ -d $dir/res ]] && filter_res "$dir/res"
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [[ -f $jar ]] || continue
    # skip *.kotlin_module (handled below) and module-info.class (would flip surefire to the module path)
    mapfile -t skip < <(unzip -Z1 "$jar" | grep -E '^META-INF/[^/]+\.kotlin_module$|(^|/)module-info\.class$' || true)
    unzip -qo "$jar" -d "$dest" ${skip[@]+-x "${skip[@]}"}
    # Kotlin module files may clash (androidx.core and Nordic core both ship core_release.kotlin_module)
    for m in "${skip[@]}"; do
      [[ $m == *.kotlin_module ]] || continue
      out=$dest/$m
      if [[ -e $out ]] && ! unzip -p "$jar" "$m" | cmp -s - "$out"; then
        out=$dest/${m%.kotlin_module}-$name.kotlin_module
      fi
      unzip -p "$jar" "$m" > "$out"
    done
  done
  if [[ -d $dir/res && -n $(ls -A "$dir/res") ]]; then RES_ARGS+=(-S "$dir/res"); fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
}
mkdir -p "$T/classes/META-INF" "$T/test-classes/META-INF"
for aar in "$T"/aar/*.aar; do [[ -e $aar ]] && explode "$aar" "$T/classes"; done
for aar in "$T"/test-aar/*.aar; do [[ -e $aar ]] && explode "$aar" "$T/test-classes"; done

# merged assets: app + AARs
ASSETS=$OUT/assets; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for a in "$OUT"/exploded/*/assets "$BASE/src/main/assets"; do
  [[ -d $a ]] && cp -r "$a"/. "$ASSETS"/
done

# --- 3. aapt: R.java for app + every AAR package, and the resources apk --------------------
rm -rf "$GEN"; mkdir -p "$GEN"
APP_RES=(); [[ -d $BASE/src/main/res ]] && APP_RES=(-S "$BASE/src/main/res")
# the code also uses the resources as the library's and the plugin's own R
PKGS+=(com.syrivan.skitudelibrary com.evberel.mibefen_plugin)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${APP_RES[@]}" "${RES_ARGS[@]}" -A "$ASSETS" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
# 94 copies of a 1.6 MB R.java is mostly javadoc: strip it, compile once into target/classes.
find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -e '/^[[:space:]]*\/\*\*/,/\*\//d'
find "$GEN" -name R.java > "$OUT/r-sources.txt"
"$JAVAC" -nowarn --release 17 -encoding UTF-8 -d "$T/classes" @"$OUT/r-sources.txt"

# --- 4. Robolectric build-system API (what AGP writes for unitTests.includeAndroidResources) ---
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$PKG
EOF
touch "$STAMP"
