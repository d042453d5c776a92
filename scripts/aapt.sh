#!/usr/bin/env bash
# Makes R for cn.selnorex.iting (and for each package whose code reads its own R) with Debian's
# aapt from src/main/res and every AAR's res/, the resource APK, and the config through which
# Robolectric loads the app's resources, manifest and assets.
# First it unpacks each AAR that maven-dependency-plugin copied into AAR_DIR, and puts the
# classes of each (classes.jar, libs/*.jar) into target/classes, where javac, kotlinc and surefire
# see them; androidx.test's monitor goes to target/test-classes.
# Usage: scripts/aapt.sh AAR_DIR R_DIR TARGET_DIR
set -euo pipefail
aars=$1 rdir=$2 target=$3
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && continue
  python3 -m zipfile -e "$aar" "$dir"
  out="$target/classes"
  case "$dir" in */androidx.test.monitor-*) out="$target/test-classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out" && python3 -m zipfile -e "$jar" .)
  done
done
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S "$base/src/main/res")
for d in androidx.appcompat.appcompat androidx.appcompat.appcompat-resources androidx.cardview.cardview \
  androidx.constraintlayout.constraintlayout androidx.coordinatorlayout.coordinatorlayout androidx.core.core \
  androidx.fragment.fragment androidx.gridlayout.gridlayout androidx.recyclerview.recyclerview \
  com.facebook.fresco.drawee com.github.bumptech.glide.glide com.google.android.gms.play-services-auth \
  com.google.android.gms.play-services-base com.google.android.gms.play-services-basement \
  com.google.android.gms.play-services-maps com.tencent.bugly.crashreport_upgrade com.yalantis.ucrop \
  me.dm7.barcodescanner.core pl.droidsonroids.gif.android-gif-drawable pub.devrel.easypermissions; do
  for r in "$aars/$d"-[0-9]*/res; do [ -d "$r" ] && res+=(-S "$r"); done
done
packages=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget
packages=$packages:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.gridlayout
packages=$packages:androidx.recyclerview:com.facebook.drawee:com.bumptech.glide:com.google.android.gms.auth.api
packages=$packages:com.google.android.gms.base:com.google.android.gms.common:com.google.android.gms.maps
packages=$packages:com.tencent.bugly.beta:com.yalantis.ucrop:me.dm7.barcodescanner.core:pl.droidsonroids.gif
packages=$packages:pub.devrel.easypermissions:cn.selnorex.presenter:cn.selnorex.maplibrary
packages=$packages:cn.selnorex.messagepush:cn.selnorex.messagepushnew:com.bilibili.boxing
mkdir -p "$rdir" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" -A "$base/src/main/assets" -J "$rdir" -F "$target/resources.apk" --custom-package cn.selnorex.iting --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=cn.selnorex.iting
CONF
