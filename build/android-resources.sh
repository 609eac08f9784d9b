#!/usr/bin/env bash
# Prepares what Gradle would for an Android build: unpacks the AAR dependencies (their classes onto the
# class path, their resources for aapt), runs Debian's aapt over the app's and the AARs' resources to make
# the R classes and the resource package, and writes Robolectric's test_config.properties.
# Usage: build/android-resources.sh <app package> <framework-res.apk>
set -euo pipefail
pkg=$1 framework=$2
top=$(pwd) t=$(pwd)/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

unpack() { # aar dir, classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar) x="$t/aar-x/$name"
    unzip -q -o "$aar" -d "$x"
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -e "$jar" ] || continue
      tmp=$(mktemp -d)
      unzip -q -o "$jar" -d "$tmp"
      rm -f "$tmp"/META-INF/*.SF "$tmp"/META-INF/*.RSA "$tmp"/META-INF/*.DSA
      for m in "$tmp"/META-INF/*.kotlin_module; do [ -e "$m" ] && mv "$m" "$tmp/META-INF/${name}_$(basename "$m")"; done
      cp -r "$tmp"/. "$2"/
      rm -rf "$tmp"
    done
  done
}
unpack "$t/aar" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"

# aapt v1 reads neither <id name=".."/>, formats on android: attributes, nor forward @id references.
res_dirs=() extra=()
for x in $(ls -d "$t"/aar-x/*/ | sort); do
  [ -d "$x/res" ] || continue
  find "$x/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$x/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_dirs+=(-S "$x/res")
  if find "$x/res" -type f -not -path '*/values*' | grep -q . || grep -rqsE '<(item|string|attr|declare-styleable|style|color|dimen|integer|bool|array|string-array|plurals|public)\b' "$x/res"; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != androidx.lifecycle.runtime ] && extra+=("$p")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extras=$(printf '%s\n' "${extra[@]}" com.zalrara.modulesystem | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" "${assets[@]}" --extra-packages "$extras" \
  -S src/main/res "${res_dirs[@]}"
# aapt writes every symbol with its javadoc into each R.java: drop the comments.
find "$t/generated-sources/r" -name R.java -exec perl -0pi -e 's!/\*.*?\*/!!gs; s!\n\s*\n!\n!g' {} +

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
