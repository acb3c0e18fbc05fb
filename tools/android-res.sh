#!/usr/bin/env bash
# generate-sources step (no Android SDK/Gradle). Input: target/aars/*.aar (maven-dependency-plugin).
# 1. unpacks each AAR's classes.jar (+ libs/*.jar) into target/classes = on the compile/test class path
# 2. patches AAR res for Debian's aapt 1 + API 29 framework-res; aapt -> R.java files + resources.ap_
# 3. writes com/android/tools/test_config.properties so Robolectric loads resources.ap_
set -euo pipefail
T=target
MANIFEST=src/main/AndroidManifest.xml
APP_RES="src/main/res"
EXTRA_R="com.tools.zodiac"              # R for the zodiac files
R_PKG=com.zxwfx.wf                      # the app's own R class
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
GEN=$T/generated-sources/r; RES=$T/aar-res
rm -rf "$GEN" "$RES" $T/aar; mkdir -p "$GEN" "$RES/_ids/values" $T/classes $T/test-classes/com/android/tools
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg $MANIFEST); S=(); PKGS=; LIBPKGS=
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); mkdir -p "$d"   # unzip -d needs the parent; exit 11 = member absent
  unzip -qo "$a" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" >/dev/null 2>&1 || [ $? = 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && { cp -r "$d/res" "$RES/${d##*/}"; S+=(-S "$RES/${d##*/}"); }
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then LIBPKGS+=" $(pkg "$d/AndroidManifest.xml")"; fi
done
# R.java (~2.3 MB each) only for packages whose R the AAR bytecode or our sources use (20 of 40 here:
# halves aapt+javac time); never the app's own, never where sources hand-write a top-level R$xxx class.
for j in $T/aar/*/classes.jar; do unzip -p "$j"; done > $T/aar/all-classes.bin
for p in $EXTRA_R $LIBPKGS; do
  dir=${p//.//}
  [ "$p" = "$APP_PKG" ] && continue
  if ls src/main/*/"$dir"/'R$'*.java >/dev/null 2>&1; then echo "android-res: no R for $p (hand-written R\$ class)"; continue; fi
  if [[ " $EXTRA_R " == *" $p "* ]] || grep -qaF "$dir/R\$" $T/aar/all-classes.bin || grep -rqF "$p.R" src/main; then
    PKGS+=":$p"; fi
done
# aapt 1 vs AAPT2-built AARs: <id name=x/> -> <item type="id">; drop format= on android: attr references
find "$RES" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
# aapt 1 wants every @id/x that layouts reference (without +) declared
{ echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' $APP_RES "$RES" | tr -d '"' | sed 's#@id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$RES/_ids/values/ids.xml"
APP_S=(); for r in $APP_RES; do APP_S+=(-S "$r"); done
aapt package -f -m --no-crunch --auto-add-overlay -M $MANIFEST "${APP_S[@]}" "${S[@]}" -S "$RES/_ids" \
  -I $FRAMEWORK -J "$GEN" -F $T/resources.ap_ --custom-package $R_PKG --extra-packages "${PKGS#:}" \
  $([ -d src/main/assets ] && echo -A src/main/assets)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$R_PKG
PROPS
echo "android-res: $((${#S[@]} / 2)) AAR res dirs; R for $R_PKG$PKGS"
