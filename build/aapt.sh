#!/usr/bin/env bash
# Links the app's resources with the AARs' (rewritten by BuildTool aar-res) using Debian's aapt:
# writes R.java of the manifest package and the resource APK that Robolectric loads.
# Usage: aapt.sh ROOT TARGET FRAMEWORK_RES_APK
set -euo pipefail
root=$1 target=$2 framework=$3
args=()
while read -r dir; do args+=(-S "$dir"); done < "$target/aar-res/order.txt"
mkdir -p "$target/generated-sources/r"
# The app's assets (the fonts its code opens by path) go into the APK too.
if [ -d "$root/src/main/assets" ]; then args+=(-A "$root/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
