#!/usr/bin/env bash
# Installs what the build needs: Debian's aapt and framework resources, and the classes.jar of each
# AAR on the classpath (Maven can't use an AAR directly), installed locally with classifier "classes".
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  apt-get install -y aapt android-framework-res
fi
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
for gav in com.umeng.umsdk:common:9.8.9 androidx.test:monitor:1.8.0 \
           androidx.test.espresso:espresso-idling-resource:3.7.0; do
  IFS=: read -r group artifact version <<<"$gav"
  mvn -B -q dependency:copy -Dartifact="$gav:aar" -DoutputDirectory="$work"
  unzip -q -o "$work/$artifact-$version.aar" classes.jar -d "$work/$artifact"
  mvn -B -q install:install-file -Dfile="$work/$artifact/classes.jar" -DgroupId="$group" \
    -DartifactId="$artifact" -Dversion="$version" -Dpackaging=jar -Dclassifier=classes
done
