#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes) and runs Debian's aapt to make R and the resource package that
# Robolectric loads (target/resources.ap_); then copies the sources of src/main/java that the
# list $3 doesn't leave out to target/src, the folder that is compiled (and the tests that
# build/excluded-tests.txt doesn't leave out to target/test-src).
set -e
base="$1"; target="$2"; excluded="$3"
aars="$target/aars"; out="$target/aar"; classes="$target/classes"
mkdir -p "$out" "$classes" "$target/generated-sources/r"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # aapt v1 takes <attr name="android:..." format="..."/> inside a styleable for a redefinition
    if [ -d "$dir/res/values" ]; then
      sed -i -E 's/<attr format="[^"]*" name="(android:[A-Za-z_]+)"/<attr name="\1"/g; s/(<attr name="android:[A-Za-z_]+") format="[^"]*"/\1/g' "$dir"/res/values/*.xml
    fi
  fi
  [ "$name" = test-monitor ] && continue
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
[ -f "$base/build/r-packages.txt" ] && extra="$extra:$(grep -v '^#' "$base/build/r-packages.txt" | paste -sd:)"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

copy() { # copy() FROM TO LIST: the files of FROM that LIST doesn't name
  rm -rf "$2"; mkdir -p "$2"
  (cd "$1" && find . -type f -printf '%P\n' | grep -vxF -f "$3" | tar -cf - -T -) | tar -xf - -C "$2"
}
copy "$base/src/main/java" "$target/src" "$excluded"
copy "$base/src/test/java" "$target/test-src" "$base/build/excluded-tests.txt"
