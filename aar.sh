#!/bin/bash
# aapt2 variant (aapt2 2.19 ships in the same Debian package as aapt v1: /usr/bin/aapt2).
# Called by Maven (antrun, generate-sources) after maven-dependency-plugin:copy has put each AAR at
# target/aar/<artifactId>.aar (main) or target/aar-test/<artifactId>.aar (test-only). Run from ${basedir}.
set -euo pipefail; shopt -s nullglob
FW=/usr/share/android-framework-res/framework-res.apk
T=target; A=$T/aar; GEN=$T/generated-sources/r; FLAT=$T/flat
mkdir -p $T/classes $T/test-classes $GEN
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets src/main/db $A/*.aar $T/aar-test/*.aar "$0" \
      -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then echo "aar.sh: up to date"; exit 0; fi
for f in $A/*.aar $T/aar-test/*.aar; do rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"; done
unjar() { for j in "$1"/classes.jar "$1"/libs/*.jar; do unzip -qo "$j" -d "$2"; done; }
for d in $A/*/; do unjar "$d" $T/classes; done
for d in $T/aar-test/*/; do unjar "$d" $T/test-classes; done
rm -rf $FLAT; mkdir -p $FLAT; LIBS=(); PKGS=()
for d in $A/*/; do
  [ -d ${d}res ] && { aapt2 compile --dir ${d}res -o $FLAT/$(basename $d).zip & LIBS+=($FLAT/$(basename $d).zip); }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' ${d}AndroidManifest.xml | head -1)
  # an R class is only needed for libraries whose code refers to one
  [ "$(unzip -p ${d}classes.jar | grep -ac "${pkg//.//}/R\\$" || true)" != 0 ] && PKGS+=($pkg)
done
aapt2 compile --dir src/main/res -o $FLAT/app.zip; wait
# assets/data.db is built from the committed SQL file
rm -rf $T/assets; mkdir -p $T/assets
python3 -c 'import sqlite3,sys; db=sqlite3.connect(sys.argv[2]); db.executescript(open(sys.argv[1],encoding="utf-8").read()); db.commit()' \
  src/main/db/data.sql $T/assets/data.db
ASSETS=(-A $T/assets); [ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
# libraries are the base, the app is an overlay (-R) so it may override library values (QMUI defines string/app_name)
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay "${LIBS[@]}" -R $FLAT/app.zip "${ASSETS[@]}" \
  --java $GEN --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -o $T/resources.ap_
find $GEN -name R.java -print0 | xargs -0 perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g'
