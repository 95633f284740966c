#!/usr/bin/env bash
# Compiles the app's resources together with the resources of every AAR it depends on,
# with Debian's aapt (aapt1), and writes:
#   target/<name>.ap_                       the binary resource apk Robolectric loads
#   target/generated-sources/aapt/**/R.java R classes of every library package (merged ids)
#   target/aapt/R.txt                       the merged symbol table
# The project pins no ids: aapt's own R.java of the app package is the one built.
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath has listed
# the AAR files (in ~/.m2) in target/aar-order.txt. Usage:
#   aapt-resources.sh BASEDIR BUILD_DIR APK_NAME FRAMEWORK_RES_APK
set -euo pipefail

BASEDIR=$1
TARGET=$2
APK_NAME=$3
FRAMEWORK=$4

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/aapt
APK=$TARGET/$APK_NAME
# Highest API level whose resource folders the build-time framework (API 29) can compile.
MAX_RES_VERSION=29

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

APP_PACKAGE=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

rm -rf "$AAR_DIR" "$GEN" "$OUT"
mkdir -p "$AAR_DIR" "$GEN" "$OUT"

# 1. Unpack res/, AndroidManifest.xml and R.txt of every AAR (classes are handled by android-deps).
#    The library order for -S is the order Maven resolved them (dependency:build-classpath).
mapfile -t AARS < <(tr ':' '\n' < "$TARGET/aar-order.txt" | sed '/^$/d')
LIB_RES=()
declare -A PKG_RTXT   # library package -> its R.txt file(s)
declare -A PKG_AAR    # library package -> its AAR file(s)
i=0
for aar in "${AARS[@]}"; do
  i=$((i + 1))
  # NNN- keeps the order and keeps androidx.test:core-1.7.0 apart from a androidx.core:core-1.7.0
  name=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")
  dir=$AAR_DIR/$name
  unzip -qo "$aar" 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || [ $? -eq 11 ]
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ]; then LIB_RES+=("$dir/res"); fi
  # an R class is needed only for libraries that have resource symbols (non-empty R.txt)
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PKG_RTXT[$pkg]+="$dir/R.txt "; PKG_AAR[$pkg]+="$aar "; fi
done

# 2. Library res are written for aapt2 and a newer framework; rewrite the few constructs aapt1
#    (Android 10) rejects, in the unpacked copies only. Each rewrite is printed.
ALL_LIB_XML=$OUT/lib-xml-files.txt
find "${LIB_RES[@]}" -name '*.xml' | sort > "$ALL_LIB_XML"
rewrite() { # rewrite FILE-LIST-PATTERN DESCRIPTION SED-ARGS...
  local pattern=$1 what=$2; shift 2
  local files; files=$(xargs grep -lE "$pattern" < "$ALL_LIB_XML" || true)
  [ -n "$files" ] || return 0
  echo "[aapt] $what: $(echo "$files" | sed "s#^$AAR_DIR/##" | cut -d/ -f1 | sort -u | paste -sd' ' -) ($(echo "$files" | wc -l) files)"
  echo "$files" | xargs sed -i -E "$@"
}
# 2a. <macro name="m">?attr/x</macro> (aapt2 compile-time macros, material 1.11: 376 of them, all
#     ?attr references): inline every @macro/m reference, then drop the <macro> elements.
MACRO_FILES=$(xargs grep -lE '<macro ' < "$ALL_LIB_XML" || true)
: > "$OUT/macros.sed"
if [ -n "$MACRO_FILES" ]; then
  grep -hoE '<macro name="[A-Za-z0-9_]+">[^<]*</macro>' $MACRO_FILES \
    | sed -E 's%<macro name="([^"]+)">([^<]*)</macro>%s#@macro/\1([^A-Za-z0-9_]|$)#\2\\1#g%' > "$OUT/macros.sed"
fi
if [ -s "$OUT/macros.sed" ]; then
  rewrite '@macro/' "inline $(wc -l < "$OUT/macros.sed") <macro> values" -f "$OUT/macros.sed"
  rewrite '<macro ' "drop <macro> definitions" -e 's#<macro name="[^"]*">[^<]*</macro>##g'
  if xargs grep -l '@macro/' < "$ALL_LIB_XML"; then echo "[aapt] unresolved @macro/ references" >&2; exit 1; fi
fi
# 2b. <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
rewrite '<id name="[^"]+" */>' '<id name=../> -> <item type="id" ../>' -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g'
# 2c. <dimen name="x">30%</dimen> (aapt2 allows a fraction in <dimen>; aapt1: "Fraction types not
#     allowed") -> <item name="x" type="dimen">30%</item>, the form material itself uses elsewhere.
rewrite '<dimen name="[^"]+">[-0-9.]+%p?</dimen>' '<dimen>N%</dimen> -> <item type="dimen">N%</item>' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g'
# 2d. a framework attribute re-declared with a format inside a declare-styleable
#     (constraintlayout: <attr format="dimension" name="android:translationX"/>): aapt1 says
#     'Attribute "android:translationX" has already been defined'; the format is the framework's anyway.
rewrite '<attr format="[^"]*" name="android:|<attr name="android:[^"]+" format=' 'drop format= on android: attrs' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
# 2e. aapt1 rejects a forward @id/x reference in a layout before its @+id/x (material:
#     "No resource found that matches the given name (at 'checkedButton' with value
#     '@id/material_clock_period_am_button')"): declare every id of the library's R.txt in values.
for res in "${LIB_RES[@]}"; do
  rtxt=$(dirname "$res")/R.txt
  [ -s "$rtxt" ] || continue
  ids=$(awk '$1=="int" && $2=="id" {print $3}' "$rtxt")
  [ -n "$ids" ] || continue
  mkdir -p "$res/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    echo "$ids" | sed 's#.*#    <item type="id" name="&"/>#'; echo '</resources>'; } > "$res/values/generated-ids-from-r-txt.xml"
done
# 2f. Framework attributes newer than the build-time framework (API 29): a declare-styleable entry
#     <attr name="android:X"/> with X unknown to API 29 is renamed to an app attribute android_X,
#     so R.styleable.<Styleable>_android_X keeps its name (library bytecode reads that field).
#     Only android:lStar (API 31, androidx.core's ColorStateListItem) hits this here; the only XML
#     that sets android:lStar lives in color-v31 folders, which --max-res-version drops, so the
#     renamed attribute is never set and ColorStateListInflaterCompat falls back to app:lStar.
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$OUT/framework-attrs.txt"
for a in $(xargs grep -ohE '<attr name="android:[A-Za-z0-9_]+" */>' < "$ALL_LIB_XML" | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u | grep -vxF -f "$OUT/framework-attrs.txt" || true); do
  rewrite "<attr name=\"android:$a\" */>" "android:$a is not in API $MAX_RES_VERSION -> app attr android_$a" \
    -e "s#<attr name=\"android:$a\" */>#<attr name=\"android_$a\" format=\"float\"/>#g"
done

# 3a. aapt1 has no "navigation" resource type ("invalid resource directory name: res navigation").
#    Stage the app's res: res/navigation[-q]/F.xml becomes res/xml[-q]/navigation__F.xml plus an
#    alias <item type="navigation" name="F">@xml/navigation__F</item> in values[-q], so that
#    R.navigation.F still exists (and can be pinned); Resources.getXml() follows the alias.
STAGED=$OUT/app-res
mkdir -p "$STAGED"
cp -r "$APP_RES"/. "$STAGED"/
for nav in "$STAGED"/navigation*; do
  [ -d "$nav" ] || continue
  q=${nav##*/navigation}
  mkdir -p "$STAGED/xml$q" "$STAGED/values$q"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<!-- generated by aapt-resources.sh: aapt1 has no navigation resource type -->'
    echo '<resources>'
    for f in "$nav"/*.xml; do
      n=$(basename "$f" .xml)
      mv "$f" "$STAGED/xml$q/navigation__$n.xml"
      echo "    <item type=\"navigation\" name=\"$n\">@xml/navigation__$n</item>"
    done
    echo '</resources>'
  } > "$STAGED/values$q/generated-navigation-aliases.xml"
  rmdir "$nav"
done

# assets: packaged into the apk (-A) and named in test_config.properties (android_merged_assets)
mkdir -p "$OUT/assets"
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets"/. "$OUT/assets"/; fi

S_ARGS=(-S "$STAGED")
for r in "${LIB_RES[@]}"; do S_ARGS+=(-S "$r"); done

# 4. One aapt run: app res first, then every library res as an overlay (the first -S that
#    defines a resource wins, overlays included). --max-res-version 29 skips folders qualified
#    -v30 and above (material: color-v31, values-v31, values-v34), whose XML needs API 31+
#    framework symbols (@android:color/system_*, android:lStar).
set -x
aapt package -f -m \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  --auto-add-overlay \
  --max-res-version "$MAX_RES_VERSION" \
  -J "$GEN" \
  -A "$OUT/assets" \
  --output-text-symbols "$OUT" \
  -F "$APK"
{ set +x; } 2>/dev/null

# 6. R classes of the libraries: each library's own symbols (its R.txt) with the merged ids.
#    (aapt --extra-packages would write the whole merged R into every one of the 30 packages:
#    77 MB of Java here, 18 s of aapt plus minutes of kotlinc/javac.)
for pkg in $(printf '%s\n' "${!PKG_RTXT[@]}" | sort); do
  d=$GEN/$(echo "$pkg" | tr . /)
  mkdir -p "$d"
  # shellcheck disable=SC2086
  # library R classes the app's code reads ids from get every id (see r-from-rtxt.awk)
  allids=0; grep -rqs "$pkg\.R\b" "$BASEDIR/src/main/java" && allids=1
  awk -v pkg="$pkg" -v allids=$allids -v skipfile="$OUT/skipped-$pkg.txt" -f "$BASEDIR/build/r-from-rtxt.awk" "$OUT/R.txt" ${PKG_RTXT[$pkg]} > "$d/R.java"
  # a skipped symbol must not be read by the library's own bytecode (NoSuchFieldError at run time)
  if [ -s "$OUT/skipped-$pkg.txt" ]; then
    used=$(for aar in ${PKG_AAR[$pkg]}; do unzip -p "$aar" classes.jar > "$OUT/classes.tmp.jar"; unzip -p "$OUT/classes.tmp.jar"; done \
      | grep -aoFf "$OUT/skipped-$pkg.txt" - 2>/dev/null | sort -u | head -5 || true)
    rm -f "$OUT/classes.tmp.jar"
    [ -z "$used" ] || echo "[aapt] WARNING $pkg: bytecode may read skipped R fields: $used" >&2
  fi
done
echo "[aapt] $APK: ${#PKG_RTXT[@]} library R classes ($(du -sh "$GEN" | cut -f1) of Java), $(wc -l < "$OUT/R.txt") symbols in the merged table"
