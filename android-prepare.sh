#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR and apklib archives that
# maven-dependency-plugin copied to target/archives, puts their classes on the class path, and
# runs Debian's aapt to make R (for the app and each library package) and target/app.ap_, the
# resource package that Robolectric reads. Usage: android-prepare.sh <framework-res.apk> <build directory>
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=$1
T=$(realpath --relative-to=. "${2:-target}")
mkdir -p $T/unpacked $T/classes $T/test-classes $T/generated-sources/r $T/generated-sources/viewpagerindicator

res_args=(-S src/main/res)
packages=()
for archive in $T/archives/*.aar $T/archives/*.apklib; do
    name=$(basename "$archive")
    dir=$T/unpacked/$name
    if [ ! -d "$dir" ]; then
        archive=$(realpath "$archive")
        mkdir -p "$dir" && (cd "$dir" && jar xf "$archive")
        # androidx.test comes with Robolectric: its classes belong to the tests.
        case $name in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
        # An apklib's libs/ holds an old support-v4 jar: only AARs' jars are taken.
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            case $name in *.apklib) continue ;; esac
            if [ -f "$j" ]; then j=$(realpath "$j"); (cd $out && jar xf "$j"); fi
        done
        rm -rf $out/META-INF
        if [ -d "$dir/src" ]; then
            cp -r "$dir"/src/* $T/generated-sources/viewpagerindicator/
            # A private method of the apklib clashes with the framework's protected one.
            sed -i 's/hasDividerBeforeChildAt/vpiHasDividerBeforeChildAt/g' \
                $T/generated-sources/viewpagerindicator/com/viewpagerindicator/IcsLinearLayout.java
        fi
    fi
    case $name in androidx.test*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${res_args[@]}" --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/app.ap_
