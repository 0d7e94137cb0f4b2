#!/bin/bash
# Makes the placeholder art under src/main/assets that the code names (the app's own pictures are
# not in the tree): one solid shape each, a colour per kind (menu icons, category thumbnails, crop
# previews, stickers by package, shapes, textures, backgrounds). Needs ffmpeg. The files are
# committed; rerun only to change them (existing files are kept).
set -e
A=$(dirname "$0")/../src/main/assets
img() {  # img FILE COLOUR WxH [circle]
  [ -e "$A/$1" ] && return
  mkdir -p "$(dirname "$A/$1")"
  local a=255; [ -n "$4" ] && a="if(lte(hypot(X-W/2,Y-H/2),min(W,H)/2-2),255,0)"
  ffmpeg -v error -y -f lavfi -i "color=c=$2:s=$3,format=rgba" \
    -vf "geq=r='r(X,Y)':g='g(X,Y)':b='b(X,Y)':a='$a'" -frames:v 1 "$A/$1"
}
for f in ads card events logo posters social suggestion search upload remove-ads; do
  img app_images/$f.png 0x3949AB 48x48 c
done
for f in festival love more music pro_filter pro_sticker ribbon sale sale_icon search shapes social sports; do
  img app_images/$f.webp 0xFF7043 48x48 c
done
for f in color crop image replace resize transparent; do img app_images/$f.webp 0x5C6BC0 160x120; done
img app_images/slide1.jpg 0x3949AB 160x120
for f in flyer invitation poster1 thumb1 thumb2 thumb3 thumb4 thumb6; do
  img app_images/category/$f.jpg 0x26A69A 90x120
done
for i in $(seq 1 26); do img app_images/croppreview/crop_thumb$i.webp 0x90A4AE 64x64 c; done
for i in 1 3 4 7 8; do img "assets/path/$i.png" 0x000000 64x64 c; done
for f in 001-like 005-geometry 006-raindrop-close-up 007-play-button blendLeft feathers \
    "shape (65)" "shape (75)" "shape (77)" "shape (82)" "shape (96)" "shape (101)"; do
  img "assets/shapes/$f.png" 0x000000 64x64
done
for i in 8 30 34; do img "assets/social/social ($i).png" 0x1E88E5 64x64 c; done
for i in 1 50 60 63 64 67; do img "assets/stickers/others/others ($i).png" 0x8E24AA 64x64 c; done
for i in 1 25 46; do img "assets/stickers/ribbon/ribbon ($i).png" 0xC62828 96x48; done
for p in sale:0xE53935 music:0x00897B love:0xD81B60 sports:0x43A047 festival:0xFB8C00; do
  for i in 1 2; do img "assets/stickers/${p%%:*}/${p%%:*} ($i).png" ${p#*:} 64x64 c; done
done
for i in 1 2; do img "assets/bg/bg ($i).jpg" 0xFFF8E1 90x160; done
for i in $(seq 1 96); do
  img "assets/texture/texture ($i).png" 0xBCAAA4 64x64
  [ $i -le 55 ] && img "assets/texture/texture ($i).jpg" 0x8D6E63 64x64
done
exit 0
