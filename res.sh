#!/bin/bash
# Unpacks the AARs, links all resources with aapt into R.java and an APK for Robolectric.
set -e
# fonts the code names: copies of Debian's DejaVu fonts (package fonts-dejavu-extra) under the given names
mkdir -p assets/fonts
cp /usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf assets/fonts/Oswald-Medium.ttf
cp /usr/share/fonts/truetype/dejavu/DejaVuSans-BoldOblique.ttf assets/fonts/Barlow-BoldItalic.ttf
T=target; rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; P=""
for f in $T/aars/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $d/res ]; then
    # aapt 1 predates these forms in newer AARs: <id> tags, android:lStar, a styleable attr listed twice
    python3 - $d/res <<'PY'
import sys,re,glob
for f in glob.glob(sys.argv[1]+'/values*/*.xml'):
    t=open(f).read(); o=t
    t=re.sub(r'<id name="([^"]+)"\s*/>',r'<item type="id" name="\1"/>',t)
    t=t.replace('<attr name="android:lStar"/>','<attr format="float" name="android_lStar"/>')
    t=re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"',r'<attr name="\1"',t)
    def dedupe(m):
        seen=set(); out=[]
        for line in m.group(0).split('\n'):
            a=re.search(r'<attr name="([^"]+)"\s*/>',line)
            if a and a.group(1) in seen: continue
            if a: seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    t=re.sub(r'<declare-styleable.*?</declare-styleable>',dedupe,t,flags=re.S)
    if t!=o: open(f,'w').write(t)
for f in glob.glob(sys.argv[1]+'/layout*/*.xml'):
    t=open(f).read(); n=t.replace('"@id/','"@+id/')
    if n!=t: open(f,'w').write(n)
PY
    S="$S -S $d/res"
    pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); P="$P:$pk"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M AndroidManifest.xml -S res $S -A assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:}
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.belnono
EOT
