#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that the dependency plugin copied into
# target/aars (their classes into target/classes, or target/test-classes for the test ones),
# compiles the app's resources with their resources by Debian's aapt into R and
# target/android/resources.ap_, and tells Robolectric where that file is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/android
mkdir -p $T/aar $T/android/ids/values $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    [ $kind = main ] && [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
# This aapt (Android 10's) reads neither <id name="x"/> nor format= on an android: attribute, and
# wants each id that a library layout uses before declaring it to be declared up front.
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
{ echo '<resources>'
  cat $T/aar/*/res/layout*/*.xml | grep -oE '@\+?id/[A-Za-z0-9_]+' | sed 's/.*id\///' | sort -u \
    | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'; } > $T/android/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -S $T/android/ids \
  -A src/main/assets -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $T/android/resources.ap_
echo "android_resource_apk=$PWD/$T/android/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
