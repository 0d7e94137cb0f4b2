/*
 * Composites several window root views, drawn bottom to top onto one bitmap sized by the first,
 * into a PNG file.
 */
package com.evroza.postermaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class Screenshots {
  private Screenshots() {}

  /** Draws the windows' root views bottom to top (needs @GraphicsMode(NATIVE)) into one PNG. */
  static File save(File png, View... windows) throws IOException {
    // The first view sets the bitmap size, and every later window is drawn at the origin rather
    // than at its own window position.
    View base = windows[0];
    Bitmap bmp = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    for (View w : windows) {
      if (w != base && w.getLayoutParams() instanceof WindowManager.LayoutParams) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
          // A dimAmount of 0.6 gives alpha 153, a black wash over everything drawn so far and
          // under the dialog itself.
          canvas.drawARGB((int) (255 * lp.dimAmount), 0, 0, 0);   // what the window manager dims
        }
      }
      w.draw(canvas);
    }
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }
}
