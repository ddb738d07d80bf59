#!/bin/sh
# Called by the pom (generate-sources). Needs: a JDK ('jar'), aapt + android-framework-res (apt-get).
# 1. Unpacks the AARs that maven-dependency-plugin copied to target/aar (main) and target/aar-test
#    (test only); their classes.jar (+ libs/*.jar) go straight into target/classes resp.
#    target/test-classes, which Maven already has on the compile/test class path.
# 2. Merges the libraries' <application> children (providers, services...) into the app manifest
#    -> target/AndroidManifest.xml (Picasso.get() needs PicassoProvider, for instance).
# 3. aapt (v1) compiles app + library resources into target/resources.ap_ and writes R.java for
#    the app and for every library package (AAR classes.jar holds no R classes).
set -e
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  echo "android-res.sh: needs Debian packages aapt and android-framework-res (run ./install-android-tools.sh)" >&2; exit 1
fi
T=${1:-$PWD/target}
res=""; pkgs="com.github.appintro:com.google.firebase"; comps=$T/lib-components.xml
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/classes $T/test-classes; : > $comps
for f in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  case $f in $T/aar-test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  if [ ! -f $d/.unpacked ] || [ $f -nt $d/.unpacked ]; then  # unpacked once per build folder
    rm -rf $d; mkdir -p $d
    (cd $d && jar xf $f)
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd $out && jar xf $j); done
    rm -f $out/META-INF/MANIFEST.MF; touch $d/.unpacked
  fi
  # sectioned-recyclerview 0.5.0 is built on the support library: point it at androidx
  case $f in *sectioned-recyclerview*) java tools/Jetify.java $out/com/afollestad ;; esac
  if [ -d $d/res ]; then
    res="$res -S $d/res"
    # aapt v1 rejects re-declaring a framework attr with a format (aapt2 allows it), e.g. constraintlayout 2.x
    sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' $d/res/values*/*.xml 2>/dev/null || true
    # aapt v1 does not know the <id name="x"/> shorthand (lifecycle 2.3+, savedstate 1.1+)
    sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' $d/res/values*/*.xml 2>/dev/null || true
    # aapt v1 wants an id referenced as @id/x to be declared first; aapt2 does not (material 1.3+ layouts)
    sed -i 's#"@id/#"@+id/#g' $d/res/layout*/*.xml 2>/dev/null || true
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
  case $f in $T/aar-test/*) continue ;; esac
  awk '/<application/ { if ($0 ~ /\/>/) next; app=1; tag=($0 !~ />/); next }
       app && tag { if ($0 ~ /\/>/) app=0; if ($0 ~ />/) tag=0; next }
       /<\/application>/ { app=0; next }
       app { print }' $d/AndroidManifest.xml >> $comps
done
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
awk -v c=$comps '/<\/application>/ { while ((getline l < c) > 0) print l } { print }' src/main/AndroidManifest.xml \
  | sed "s/\${applicationId}/$app/g" > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay \
  -M $T/AndroidManifest.xml -I $FW \
  -S src/main/res -A src/main/assets $res --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/resources.ap_
