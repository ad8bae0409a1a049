#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): unpacks every AAR that
# maven-dependency-plugin listed in target/aars.txt, copies its classes into target/classes,
# compiles the app's resources with those of the AARs through aapt into one apk and the R
# sources, and writes the test_config.properties that Robolectric reads the apk from.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
manifest=$root/src/main/AndroidManifest.xml
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_dirs=(-S "$root/src/main/res")
packages=()
IFS=":" read -ra list < "$target/aars.txt" || true
for aar in "${list[@]}"; do
	[ -n "$aar" ] || continue
	name=$(basename "$aar" .aar)
	dir=$aars/$name
	if [ ! -f "$dir/.done" ]; then
		rm -rf "$dir"
		mkdir -p "$dir"
		unzip -q -o "$aar" -d "$dir"
		for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
			[ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null
		done
		if [ -d "$dir/res" ]; then
			# Rewrites that aapt 1 with the API-29 framework needs.
			find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
				-e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
				-e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
				-e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
			find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
		fi
		touch "$dir/.done"
	fi
	if [ -d "$dir/res" ] || [ -f "$dir/R.txt" ]; then
		package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
		packages+=("$package")
	fi
	[ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
done

extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_dirs[@]}" -I "$framework" \
	-F "$target/app.apk" -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"}

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/app.apk
android_custom_package=com.branorix.vehiclerequest
PROPS
