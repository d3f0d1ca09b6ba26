#!/usr/bin/env bash
# Build pre-step: fetches the Android libraries (AARs) that Maven can't put on a class path,
# unpacks their classes.jar, res/ and manifest under .libs/, then compiles and links all
# resources with Debian's aapt2 into .libs/resources.ap_ and the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
LIBS=.libs
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$LIBS/unpacked/.done" ] || [ scripts/aars.txt -nt "$LIBS/unpacked/.done" ]; then
  mkdir -p "$LIBS"
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
      echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < scripts/aars.txt
    echo '</dependencies></project>'
  } > "$LIBS/fetch-pom.xml"
  mvn -B -q -f "$LIBS/fetch-pom.xml" dependency:copy-dependencies -DoutputDirectory=aar
  rm -rf "$LIBS/unpacked"
  while IFS=: read -r g a v; do
    dir="$LIBS/unpacked/$a-$v"
    mkdir -p "$dir"
    unzip -q -o "$LIBS/aar/$a-$v.aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
  done < scripts/aars.txt
  touch "$LIBS/unpacked/.done"
fi

# Resources: libraries first (low-level ones before appcompat, navigation-ui and material), the app last.
rm -rf "$LIBS/flat" "$LIBS/gen" && mkdir -p "$LIBS/flat" "$LIBS/gen"
links=() packages=()
order() { grep -vE 'appcompat|navigation-ui|material' scripts/aars.txt; grep -E 'appcompat-resources' scripts/aars.txt
          grep -E 'appcompat:appcompat:' scripts/aars.txt; grep -E 'navigation-ui' scripts/aars.txt; grep -E 'material' scripts/aars.txt; }
while IFS=: read -r g a v; do
  dir="$LIBS/unpacked/$a-$v"
  [ -d "$dir/res" ] || continue
  "$AAPT2" compile --dir "$dir/res" -o "$LIBS/flat/$a.zip"
  links+=(-R "$LIBS/flat/$a.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$pkg" in androidx.cardview|androidx.test.core) ;; *) packages+=("$pkg") ;; esac
done < <(order)
"$AAPT2" compile --dir src/main/res -o "$LIBS/flat/app.zip"
python3 scripts/stable_ids.py > "$LIBS/stable-ids.txt"
"$AAPT2" link -o "$LIBS/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${links[@]}" -R "$LIBS/flat/app.zip" --auto-add-overlay --stable-ids "$LIBS/stable-ids.txt" \
  --java "$LIBS/gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" --non-final-ids
# The checked-in R classes of the app, cardview and test.core are the ones used.
rm -f "$LIBS/gen/com/mobile/niklogger/R.java" "$LIBS/gen/androidx/cardview/R.java" "$LIBS/gen/androidx/test/core/R.java"
