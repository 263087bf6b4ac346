#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt, target/test-aars.txt): their classes go to
# target/classes (test-only ones to target/test-classes); then Debian's aapt compiles src/main/res
# with every AAR's res into R classes and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
unpack() { # $1 aar file, $2 classes folder
  local dir="$t/aars/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  fi
  echo "$dir"
}
main=$(tr ':' '\n' < "$t/aars.txt" | grep . || true)
res=() pkgs=()
for a in $main; do
  dir=$(unpack "$a" "$t/classes")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for a in $(tr ':' '\n' < "$t/test-aars.txt" | grep . || true); do
  grep -qxF "$a" <<< "$main" || unpack "$a" "$t/test-classes" > /dev/null
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --output-text-symbols "$t" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
