#!/bin/sh
# aapt.sh <basedir> <build dir>. Runs in generate-sources after dependency:copy-dependencies copied the AARs
# to target/aar (compile/runtime) and target/aar-test (test-only, e.g. androidx.test:monitor).
# Makes R (final ids: the app's switch cases need constants) and the resource APK.
set -eu
B=$1; T=$2; A=$T/aar
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # apt-get install aapt android-framework-res
mkdir -p "$T/aapt/ids/values" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

# 1. unzip every AAR; its classes.jar (+ libs/*.jar) goes onto the class path
for f in "$A"/*.aar "$T"/aar-test/*.aar; do d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"; done
for j in "$A"/*/classes.jar "$A"/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
for j in "$T"/aar-test/*/classes.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/test-classes"; done

# 2. rewrite aapt2-only resource syntax that aapt 1 (Debian 10.0.0, API 29) rejects
rm -rf "$A"/*/res/*-v3[0-9] "$A"/*/res/*-v3[0-9]-*     # API 30+ alternates (@android:color/system_*, ...)
find "$A"/*/res -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
  -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
find "$A"/*/res -path '*/values/*.xml' -exec sed -n -E \
  's#^ *<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#p' {} + > "$T/aapt/macros.sed"
echo '/<macro /d' >> "$T/aapt/macros.sed"
grep -rlE '<macro |@macro/' "$A"/*/res | xargs -r sed -i -E -f "$T/aapt/macros.sed"
# aapt 1 can't resolve forward "@id/x" references: pre-declare every "@+id/x"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$B/src/main/res" "$A"/*/res | sort -u \
    | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$T/aapt/ids/values/ids.xml"

# 3. one link: app res first (wins), then every AAR's res; R.java for the app and every library package
S=""; for d in "$A"/*/; do [ -d "${d}res" ] && S="$S -S ${d}res"; done
# R only for libraries that have resource symbols (empty R.txt = code never touches R); keeps R.java volume down
P=$(for d in "$A"/*/; do [ -s "${d}R.txt" ] || [ ! -e "${d}R.txt" ] || continue
  grep -o ' package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2; done | sort -u | paste -sd:)
ASSETS=""; [ -d "$B/src/main/assets" ] && ASSETS="-A $B/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" -S "$T/aapt/ids" $S $ASSETS --extra-packages "$P" \
  -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
