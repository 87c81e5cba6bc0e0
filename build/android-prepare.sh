#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links R and the resource table with aapt (see pom.xml).
# $1: the build directory; $2: the framework-res.apk to link against.
set -e
t=$1; framework=$2
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-x
res=''; pkgs=''
unpack() { # aar, classes folder
  local a=$(realpath $1) d=$(realpath -m $t/aar-x/$(basename $1 .aar))
  mkdir -p $d; (cd $d && jar xf $a)
  [ -f $d/classes.jar ] && (cd $2 && jar xf $d/classes.jar)
  return 0
}
for a in $t/aars/*.aar; do
  unpack $a $t/classes
  d=$t/aar-x/$(basename $a .aar)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
for a in $t/test-aars/*.aar; do
  [ -f $t/aars/$(basename $a) ] || unpack $a $t/test-classes
done
rm -rf $t/classes/META-INF $t/test-classes/META-INF
assets=; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $assets $res \
  --extra-packages ${pkgs#:} -I $framework -J $t/generated-sources/r -F $t/resources.ap_
