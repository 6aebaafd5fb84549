#!/usr/bin/env bash
# Puts every AAR's classes into the class output and compiles the app's and the AARs' resources
# with Debian's aapt into R classes and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars; work=$target/aar; classes=$target/classes; gen=$target/generated-sources/r
rm -rf "$work" "$gen"; mkdir -p "$work" "$classes" "$gen"
res_args=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_args+=(-S "$dir/res")
  fi
done
rm -rf "$aars"
assets=(); if [ -d "$root/src/main/assets" ]; then assets=(-A "$root/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages com.velvadex.lib_gromore \
  -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"
# An R for each library package, with the app's ids for the names in the library's R.txt.
python3 - "$target/R.txt" "$work" "$gen" <<'PY'
import os, re, sys
app, work, gen = sys.argv[1:]
values = {}
for line in open(app):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    values[(typ, name)] = (kind, value)
for lib in sorted(os.listdir(work)):
    rtxt, manifest = os.path.join(work, lib, "R.txt"), os.path.join(work, lib, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    out = os.path.join(gen, *package.split("."), "R.java")
    if os.path.exists(out):
        continue
    types = {}
    for line in open(rtxt):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            kind, value = values[(parts[1], parts[2])]
            types.setdefault(parts[1], []).append(f"    public static {kind} {parts[2]} = {value.replace('{', 'new int[]{')};")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for typ, fields in types.items():
            f.write(f"  public static final class {typ} {{\n" + "\n".join(fields) + "\n  }\n")
        f.write("}\n")
PY
