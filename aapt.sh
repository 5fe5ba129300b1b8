# Run by Maven: puts the AARs' classes on the class paths, makes R and the resources apk with
# Debian's aapt, and tells Robolectric where they are.
set -e
cd target
mkdir -p aar-x r classes test-classes/com/android/tools
res=() pkgs=
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $a in *androidx.test*) out=test-classes ;; *) out=classes ;; esac
  unzip -qo "$d/classes.jar" -d "$out"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" --extra-packages "${pkgs#:}" -J r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.calculator.gpa.adnan.gpacalculatoruaar\n' \
  "$(realpath ../src/main/AndroidManifest.xml)" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
