#!/usr/bin/env bash
# Android resources + AAR classes for a plain Maven build. Run from the project
# base directory by exec-maven-plugin (phase generate-sources), after
# maven-dependency-plugin copied every AAR to target/aar-files/ (phase initialize).
# Produces:
#   target/classes/...                 classes.jar (+ libs/*.jar) of every AAR
#   target/resources.ap_               linked resources (Robolectric binary mode)
#   target/R.txt                       all final resource ids
#   target/generated-sources/r/...     R.java of every library package (from its R.txt)
set -euo pipefail
APP_PKG=${APP_PKG:-com.braberia.dating}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=${1:-target}
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/classes"

# 1. unpack each AAR; its classes go into target/classes (on the compile and test class path)
overlays=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  unzip -qq -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    # Android 10's aapt2 predates <macro> resources (material >= 1.7): inline them
    if grep -rqs '<macro name=' "$d/res"; then
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" \
        | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' \
        | awk -F'\t' '{ v = $2; gsub(/[\\&|]/, "\\\\&", v); print "s|@macro/" $1 "\\([\"<]\\)|" v "\\1|g" }' > "$d/macros.sed"
      grep -rlE '@macro/|<macro name=' "$d/res" | xargs sed -i -f "$d/macros.sed" -e '/<macro name=/d'
    fi
    aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    overlays+=(-R "$T/flat/$n.zip")
  fi
done

# 2. framework resources newer than Android 10 that libraries reference (lStar, system_* colors),
#    with the ids of the runtime SDK, as a second -I
aapt2 compile --dir android/framework-shim/res -o "$T/flat/framework-shim.zip"
aapt2 link -x -o "$T/framework-shim.apk" --manifest android/framework-shim/AndroidManifest.xml "$T/flat/framework-shim.zip"

# 3. the app's own resources (last overlay wins) and the link
# resources of the stand-in SDKs (stubs/res: the TUIChat resources the project's own holders use)
if [ -d stubs/res ]; then aapt2 compile --dir stubs/res -o "$T/flat/stubs.zip"; overlays+=(-R "$T/flat/stubs.zip"); fi
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# src R.java is the table of pinned ids: it becomes the --stable-ids file, and aapt2 generates the app's R
awk -v pkg="$APP_PKG" '
  /public static final class/ { t = $5 }
  /public static final int/ { line = $0; sub(/.*public static final int[ \t]*/, "", line); sub(/;.*/, "", line)
    split(line, kv, /[ \t]*=[ \t]*/); v = kv[2]
    if (v !~ /^0x/) v = sprintf("0x%08x", v + 0)
    print pkg ":" t "/" kv[1] " = " v }' "src/main/java/${APP_PKG//.//}/R.java" > "$T/stable-ids.txt"
# the attribute ids the code writes as numbers (message.SetMsgBubble: TUIChat's chat bubble backgrounds)
printf '%s\n' "$APP_PKG:attr/chat_bubble_other_bg = 0x7f0400c9" "$APP_PKG:attr/chat_bubble_self_bg = 0x7f0400cb" >> "$T/stable-ids.txt"
stable=(--stable-ids "$T/stable-ids.txt")
java=(--java "$T/generated-sources/r" --extra-packages com.tencent.qcloud.tuikit.tuichat:com.jaeger.library)
aapt2 link -o "$T/resources.ap_" -I "$FW" -I "$T/framework-shim.apk" \
  --manifest src/main/AndroidManifest.xml --min-sdk-version 24 --target-sdk-version 35 \
  --auto-add-overlay "${overlays[@]}" -R "$T/flat/app.zip" "${assets[@]}" "${stable[@]}" "${java[@]}" \
  --output-text-symbols "$T/R.txt"

# 4. one R class per library package, holding the symbols of its R.txt with the final ids
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$pkg" = "$APP_PKG" ] && continue
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); val[k] = $0; next }
    { k = $2 " " $3; if (!(k in val) || seen[k]++) next
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
          for (i = 0; i < n; i++) print "  public static final class " order[i] " {\n  private " order[i] "() {}\n" body[order[i]] "  }"
          print "}" }' "$T/R.txt" "$d/R.txt" > "$out"
done
# 5. the native library XMApplication loads (System.loadLibrary("msaoaidsec")): an empty stand-in
mkdir -p "$T/native"
if command -v gcc >/dev/null; then gcc -shared -fPIC -o "$T/native/libmsaoaidsec.so" stubs/native/msaoaidsec.c; fi
echo "build-res: $(ls "$T"/flat | wc -l) compiled resource sets, $(find "$T/generated-sources/r" -name R.java | wc -l) generated R classes"
