package es.brararex.cropimage;

import android.graphics.Bitmap;

/**
 * The bitmap an ImageViewTouchBase shows. The rotate buttons turn the pixels themselves
 * (Util.rotateImage), so the bitmap is shown as it is.
 */
public class RotateBitmap {

    private final Bitmap bitmap;

    public RotateBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
