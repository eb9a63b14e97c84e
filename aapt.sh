#!/bin/sh
# Run by Maven: opens each AAR in target/aar, puts its classes on the class path, makes R with aapt.
set -e
cd target/aar
res=""
for aar in *.aar; do
    dir="${aar%.aar}"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d ../classes
    [ ! -d "$dir/res" ] || res="$res -S target/aar/$dir/res"
done
cd ../..
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -J target/r -F target/resources.ap_ \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    --extra-packages androidx.appcompat:androidx.core:androidx.recyclerview:androidx.coordinatorlayout
