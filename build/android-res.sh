#!/usr/bin/env bash
# Packs the app's res and assets with every library's res through Debian's aapt, makes R.java for
# the app and each library package, puts the libraries' classes on the class path and tells
# Robolectric where the result is. Called by Maven (generate-sources) from the project folder.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/libres" "$T/generated-sources/r"
mkdir -p "$T/libres" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

packages=()
res_args=()
for file in "$T"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar="$T/aar/$name"
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  # The libraries' classes: the test monitor on the test class path, the rest beside the app's.
  if [ -f "$aar/classes.jar" ]; then
    dest="$T/classes"; [ "$name" = monitor ] && dest="$T/test-classes"
    unzip -qo "$aar/classes.jar" -d "$dest"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -d "$aar/res" ] && [ -n "$pkg" ] || continue
  packages+=("$pkg")
  out="$T/libres/$name"
  mkdir -p "$out"
  for d in "$aar"/res/*/; do
    # aapt1 and the API 29 framework know no qualifiers of API 30 and above.
    [[ $(basename "$d") =~ -v(3[0-9]|[4-9][0-9])$ ]] && continue
    [ -d "$d" ] && cp -r "$d" "$out/"
  done
  find "$out" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
    s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
    s/\s*<attr name="android:lStar"\s*\/>//g;
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
  find "$out" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  res_args+=(-S "$out")
done

# material: expand each macro where @macro/ names it (a macro may name another), then drop them.
macro_files=$(grep -rl '<macro ' "$T/libres" || true)
if [ -n "$macro_files" ]; then
  cat $macro_files | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$T/macros.tsv"
  find "$T/libres" -name '*.xml' -print0 | xargs -0 perl -pi -e '
    BEGIN { open(M, "<", "'"$T"'/macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
    for my $i (1..5) { s/\@macro\/([A-Za-z0-9_.]+)/$m{$1}/g }
    s/\s*<macro name="[^"]*">[^<]*<\/macro>//g;'
fi

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --non-constant-id --auto-add-overlay \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" --extra-packages "$extra" -F "$T/resources.ap_"

# core's classes read ColorStateListItem_android_lStar, which aapt1 cannot make.
core_r="$T/generated-sources/r/androidx/core/R.java"
perl -0pi -e 's/(public static int ColorStateListItem_lStar\s*=\s*(\w+);)/$1\n        public static int ColorStateListItem_android_lStar = $2;/' "$core_r"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=elementare.frases
EOF
