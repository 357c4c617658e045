# Build step run by Maven (antrun, generate-sources): puts each AAR's classes on the class path
# and links the app's resources with every AAR's res/ through Debian's aapt, writing R for the
# app, its own library packages and each AAR package, and the resource package that Robolectric reads.
set -e
T=target; mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; P="com.cybetix.bubblelib:com.pellebex.qmlibrary:butterknife"
rm -rf $T/assets; mkdir -p $T/assets; if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
for a in $T/aars/*.aar; do d=$T/aars/$(basename $a .aar); rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then (cd $T/classes && unzip -qqo ../../$j); fi; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  # The support library (material-calendarview and emoji 0.6.0 need it) clashes with androidx's attributes:
  # its classes come in, its R is made from the same-named androidx resources.
  case $pkg in android.support.*|android.arch.*) P="$P:$pkg"; continue;; esac
  # an AAR's assets go into the app's assets, as Android's build merges them (threetenabp's time-zone data)
  if [ -d $d/assets ]; then cp -r $d/assets/. $T/assets/; fi
  if [ -d $d/res ]; then find $d/res -name "*.xml" -exec sed -i -E "s#<id name=\"([^\"]+)\"\s*/>#<item type=\"id\" name=\"\1\"/>#g" {} +; S="$S -S $d/res"; P="$P:$pkg"; fi
done
# a module descriptor in the output folder would make javac compile the app as a module
rm -f $T/classes/module-info.class
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A $T/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $P
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.pellebex.pellebex
EOT
for a in $T/test-aars/*.aar; do [ -f $T/aars/$(basename $a) ] && continue; d=$T/test-aars/$(basename $a .aar); rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $a)); if [ -f $d/classes.jar ]; then (cd $T/test-classes && unzip -qqo ../../$d/classes.jar); fi; done
