#!/bin/sh
# Run by Maven: unpacks the aars' classes into target/classes (test ones into test-classes), makes R
# and target/resources.ap_ with Debian's aapt, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aars"
mkdir -p "$T/aars" "$T/classes/com/android/tools" "$T/test-classes" "$T/generated-sources/r"
res=
pkgs=
for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  case $aar in
    */aar-test/*) out=$T/test-classes ;;
    *) out=$T/classes
       if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
       pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)" ;;
  esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml \
  -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.valbefen.movie\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"
