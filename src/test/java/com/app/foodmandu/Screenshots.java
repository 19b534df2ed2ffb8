/*
 * Renders a laid-out view into an ARGB_8888 bitmap and saves it as name.png under the
 * screenshot.dir system property, or target/screenshots by default. The main looper is idled first
 * so that queued layout work has run.
 */
package com.app.foodmandu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.Shadows;

/** Draws a view (normally an activity's decor view) into a PNG file. */
public final class Screenshots {
  private Screenshots() {}

  public static File capture(View view, String name) throws IOException {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    int w = view.getWidth(), h = view.getHeight();
    // A zero width or height means no layout pass has sized the view, and Bitmap.createBitmap
    // rejects zero sizes.
    if (w == 0 || h == 0) {
      throw new IllegalStateException("view not laid out: " + w + "x" + h);
    }
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    dir.mkdirs();
    File out = new File(dir, name + ".png");
    try (FileOutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    return out;
  }
}
