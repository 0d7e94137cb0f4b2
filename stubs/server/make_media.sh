#!/bin/bash
# Makes the placeholder media of the content stand-in server (stubs/server/data): solid shapes,
# a 1 s tone, a 1 s clip, and two font zips subset from Debian's DejaVu (Bitstream Vera licence).
# Needs ffmpeg, zip and python3-fonttools. The files are committed; rerun only to change them.
set -e
D=$(dirname "$0")/data
img() {  # img FILE COLOUR WxH [circle]
  mkdir -p "$(dirname "$D/$1")"
  local a=255; [ -n "$4" ] && a="if(lte(hypot(X-W/2,Y-H/2),min(W,H)/2-2),255,0)"
  ffmpeg -v error -y -f lavfi -i "color=c=$2:s=$3,format=rgba" \
    -vf "geq=r='r(X,Y)':g='g(X,Y)':b='b(X,Y)':a='$a'" -frames:v 1 "$D/$1"
}
for t in 1:0xE53935 2:0x1E88E5 3:0x8E24AA 4:0xFB8C00 5:0x43A047 6:0x00897B 7:0xC62828; do
  img templates/img/onlinetemplate${t%%:*}.webp ${t#*:} 90x120
done
mkdir -p $D/templates/video
ffmpeg -v error -y -f lavfi -i color=c=0xFB8C00:s=64x64:d=1:r=10 -c:v libx264 -pix_fmt yuv420p $D/templates/video/onlinetemplate4.mp4
img stickers/badges/thumb.png 0xF4511E 64x64; img stickers/badges/1.png 0xD81B60 64x64 c; img stickers/badges/2.png 0xFDD835 64x64
img stickers/hearts/thumb.png 0xEC407A 64x64 c; img stickers/hearts/1.png 0xAD1457 64x64 c; img stickers/hearts/2.png 0xF48FB1 64x64
img bg/colors/thumb.png 0x5C6BC0 64x64; img bg/colors/1.png 0x3949AB 90x160; img bg/colors/2.png 0x26A69A 90x160
img frames/simple/thumb.png 0x6D4C41 64x64; img frames/simple/1.png 0x795548 90x90; img frames/simple/2.png 0xA1887F 90x90
img crop/circle.png 0x000000 64x64 c; img crop/square.png 0x000000 64x64
img crop/circle-preview.webp 0x90A4AE 64x64; img crop/square-preview.webp 0x78909C 64x64
img texteffectimages/1.webp 0xFFB300 96x48; img texteffectimages/2.webp 0x00ACC1 96x48
img fonts/sans.png 0x757575 96x32; img fonts/serif.png 0x424242 96x32
img images/adconfig.png 0xFF7043 120x60
img images/events/christmas.png 0xC62828 64x64; img images/events/newyear.png 0xFFD600 64x64
img search/red-flower.png 0xE53935 120x120 c; img search/yellow-flower.png 0xFDD835 120x120 c
img search/blue-sky.png 0x42A5F5 160x90; img search/green-leaf.png 0x43A047 90x120 c
mkdir -p $D/audio
ffmpeg -v error -y -f lavfi -i "sine=frequency=440:duration=1" -ac 1 -b:a 32k $D/audio/beat.mp3
ffmpeg -v error -y -f lavfi -i "sine=frequency=660:duration=1" -ac 1 -b:a 32k $D/audio/chime.mp3
T=$(mktemp -d)
for f in DejaVuSans DejaVuSerif-Bold; do
  python3 -m fontTools.subset /usr/share/fonts/truetype/dejavu/$f.ttf --unicodes=U+0020-007E --output-file=$T/$f.ttf
  (cd $T && rm -f $f.zip && zip -q -X $f.zip $f.ttf) && cp $T/$f.zip $D/fonts/
done
echo '{"hello":"Hello"}' > $T/en.json && (cd $T && zip -q -X translations.zip en.json) && cp $T/translations.zip $D/
rm -rf $T
