#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs' classes into target/classes, links the app's
# res/ with the AARs' res/ through Debian's aapt into target/app.apk, writes an R class for each
# library package, and points Robolectric at the apk (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
STAMP=$T/aapt.stamp
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml build/prepare.sh -newer "$STAMP" | head -1)" ]; then
  exit 0
fi
rm -rf $T/aar $T/res "$GEN"
mkdir -p $T/aar $T/res "$GEN" $T/classes $T/test-classes/com/android/tools
sources=(-S src/main/res)
packages=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  dest=$T/classes
  [[ $n == monitor-* || $n == espresso-* ]] && dest=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$dest" -x 'META-INF/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" $T/res/$n
    sources+=(-S $T/res/$n)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# aapt 1 does not read some newer resource forms: rewrite them in the copies.
perl -0 -e '
  my %macro;
  for my $f (@ARGV) {
    open my $h, "<", $f or die; local $/; my $s = <$h>; close $h;
    while ($s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $macro{$1} = $2; }
  }
  for my $f (@ARGV) {
    open my $h, "<", $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
    $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
    $s =~ s{\@macro/([A-Za-z0-9_.]+)}{$macro{$1} // die "macro $1"}ge;
    $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{"\@id/}{"\@+id/}g;
    $s =~ s{<attr format="[^"]*" name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    $s =~ s{<attr name="(android:[^"]+)" format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    $s =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $s =~ s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
      my ($a, $b, $c) = ($1, $2, $3); my %seen;
      $b =~ s{(\s*<attr name="([^"]+)"\s*/>)}{$seen{$2}++ ? "" : $1}ge; "$a$b$c" }gse;
    if ($s ne $o) { open $h, ">", $f or die; print $h $s; close $h; }
  }
' $(find $T/res -name '*.xml')

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${sources[@]}" \
  -I $T/android-all-14.jar -J "$GEN" -F $T/app.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"

python3 build/swaptypes.py $T/app.apk "$GEN"

# The first commit holds these R classes with their ids (pinned in res/values/public.xml).
rm -f "$GEN"/com/zalnezo/wallpapers/reels/R.java "$GEN"/androidx/recyclerview/R.java \
  "$GEN"/androidx/swiperefreshlayout/R.java "$GEN"/com/google/android/ads/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.zalnezo.wallpapers.reels
EOF
touch "$STAMP"
