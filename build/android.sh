#!/bin/bash
# Unpacks the AARs that Maven copied (their classes onto the class paths) and links the app's res
# with every library's res through Debian's aapt: R classes (constant ids) and the resource APK
# that Robolectric reads (through com/android/tools/test_config.properties).
set -euo pipefail
OUT=$1
REPO=${2:-$HOME/.m2/repository}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$OUT/aar
mkdir -p "$X" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r"

unpack() { # $1 = aar, $2 = classes folder
  local name; name=$(basename "$1" .aar)
  if [ ! -f "$X/$name/.done" ]; then
    rm -rf "$X/$name"; mkdir -p "$X/$name"
    unzip -q -o "$1" -d "$X/$name"
    find "$X/$name/res" -path '*/values*' -name '*.xml' -print0 2>/dev/null \
      | xargs -0 -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' || true
    [ -d "$X/$name/res" ] && python3 - "$X/$name/res" <<'PY'
import os, re, sys
res = sys.argv[1]
# aapt v1 is stricter than AAPT2: an attr named twice in one declare-styleable, and an @id that
# another layout of the library creates later, and a format given to an android: attr, are errors there. Mend the extracted copies.
for v in [d for d in os.listdir(res) if d.startswith('values')]:
    for f in os.listdir(os.path.join(res, v)):
        p = os.path.join(res, v, f); s = open(p, encoding='utf-8').read()
        def dedup(m):
            seen = set(); out = []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                if a and a.group(1) in seen: continue
                if a: seen.add(a.group(1))
                out.append(line)
            return '\n'.join(out)
        s = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', s)
        open(p, 'w', encoding='utf-8').write(re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, s, flags=re.S))
ids = set()
for d in os.listdir(res):
    if d.startswith('layout'):
        for f in os.listdir(os.path.join(res, d)):
            ids |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(res, d, f), encoding='utf-8').read()))
if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    open(os.path.join(res, 'values', 'aapt1_ids.xml'), 'w').write('<resources>\n' + ''.join(
        '<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
PY
    touch "$X/$name/.done"
  fi
  for j in "$X/$name/classes.jar" "$X/$name"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$2" 2>/dev/null || true
  done
  return 0
}

for a in "$OUT"/aars/main/*.aar; do unpack "$a" "$OUT/classes"; done
for a in "$OUT"/aars/test/*.aar; do
  [ -f "$OUT/aars/main/$(basename "$a")" ] || unpack "$a" "$OUT/test-classes"
done

python3 "$ROOT/build/hide-popup-binder.py" \
  "$REPO/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar" "$OUT/classes"

RES=(-S "$ROOT/src/main/res"); PKGS=com.example.yanfapersagy.sgyworkorder
for a in "$OUT"/aars/main/*.aar; do
  d=$X/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES[@]}" --extra-packages "$PKGS" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.example.yanfapersagy.sgyworkorder
P
