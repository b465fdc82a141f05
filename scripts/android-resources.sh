#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
# 1. unpacks the AARs that maven-dependency-plugin listed (Maven has no 'aar' unarchiver);
# 2. puts their classes.jar (and libs/*.jar) on the class path: main AARs into target/classes,
#    test-only AARs into target/test-aar-classes (on surefire's class path);
# 3. runs Debian's aapt over the app's res and every AAR's res: R.java for the app and for each
#    AAR package with symbols, and the binary resource apk that Robolectric loads.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
aar_dir=$target/aar
gen=$target/generated-sources/r
stamp=$aar_dir/.stamp

if [ -f "$stamp" ] && [ -d "$gen" ] && [ -f "$target/aapt/resources.ap_" ] \
   && [ -z "$(find "$base/src/main/AndroidManifest.xml" "$base/src/main/res" "$base/scripts" "$aar_dir/main.txt" "$aar_dir/test.txt" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android resources up to date"
  exit 0
fi

mkdir -p "$target/classes" "$target/test-aar-classes" "$target/aapt"
rm -rf "$gen" && mkdir -p "$gen"

unpack() { # list file, class output dir, prefix
  local list=$1 out=$2 prefix=$3 n=0
  [ -s "$list" ] || return 0
  { tr ":" "\n" < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    local dir
    dir=$aar_dir/$prefix$(printf %03d $n)-$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    done
    echo "$dir"
  done
}

main_dirs=$(unpack "$aar_dir/main.txt" "$target/classes" m)
unpack "$aar_dir/test.txt" "$target/test-aar-classes" t > /dev/null

res_args=(-S "$base/src/main/res")
extra=()
for dir in $main_dirs; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra+=("$pkg")
  fi
done
extra_arg=()
if [ ${#extra[@]} -gt 0 ]; then
  extra_arg=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" "${extra_arg[@]}" -F "$target/aapt/resources.ap_"
touch "$stamp"
