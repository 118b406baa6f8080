#!/bin/sh
# Run by the pom in generate-sources. Maven puts no AAR on a class path, so this copies the AndroidX
# libraries listed in main.txt and test.txt, unzips their classes into target/classes and
# target/test-classes, and links the manifest with their resources into target/app.ap_ and R classes.
set -e
mkdir -p target && cd target
for scope in main test; do
  out=classes; [ $scope = main ] || out=test-classes
  mkdir -p $scope $out
  { echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>$scope</artifactId><version>1</version><dependencies>"
    while IFS=: read -r g a v t; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < ../androidx/$scope.txt
    echo "</dependencies></project>"; } > $scope.xml
  mvn -q -B -f $scope.xml dependency:copy-dependencies -DoutputDirectory=$scope -Dmdep.prependGroupId=true
  for f in $scope/*.jar; do unzip -qo $f -d $out; done
  for f in $scope/*.aar; do
    d=${f%.aar}
    unzip -qo $f -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $out; done
  done
done
res=
for d in main/*/; do
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] || continue
  sed -i '/lStar/d' $d/res/values*/*.xml 2>/dev/null || true
  aapt2 compile --dir $d/res -o ${d%/}.zip
  res="$res -R ${d%/}.zip"
done
aapt2 link -o app.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  --auto-add-overlay --warn-manifest-validation --java r-gen --extra-packages ${packages#:} $res
javac -nowarn -d classes $(find r-gen -name '*.java')
