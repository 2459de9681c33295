#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR dependencies on the class
# paths and makes R.java and the resource apk with Debian's aapt.
set -euo pipefail
out=$1
app=$(cd "$(dirname "$0")/.." && pwd)
x=$out/aar-x
rm -rf "$x" && mkdir -p "$x" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res=(-S "$app/src/main/res")
pkgs=()
for scope in main test; do
  dest=$out/classes; [ $scope = test ] && dest=$out/test-classes
  for aar in "$out/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e "$out/aar/main/$(basename "$aar")" ] && continue
    d=$x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qq -o "$jar" -d "$dest"; fi
    done
    [ $scope = test ] && continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 wants <item type="id"> where AGP wrote <id>
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
# MaterialEditText is built on the old support library: point its classes at AndroidX
# (same-length constant-pool strings, as jetifier would).
find "$out/classes/com/rengwuxian" -name '*.class' -exec \
  sed -i 's#android/support/v7/widget/AppCompat#androidx/appcompat/widget/AppCompat#g' {} +
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$app/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" --extra-packages "$extra" \
  --rename-manifest-package www.njchh.com.petionpeopleupdate \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# aapt v1 refuses non-ASCII asset names (镇江隐私政策.html): the assets go into the apk with jar
jar uf "$out/resources.ap_" -C "$app/src/main" assets
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_merged_assets=$app/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.dradarel.massforjiangsu2021
PROPS
