package unnamed;

import es.brararex.cropimage.ImageViewTouchBase;
import es.brararex.cropimage.RotateBitmap;

/**
 * Defers view.setImageRotateBitmap until run, so the call can be queued and executed later.
 */
public class SetBitmapRunnable implements Runnable {
    final ImageViewTouchBase view;
    final RotateBitmap bitmap;
    final boolean resetBase;

    public SetBitmapRunnable(ImageViewTouchBase view, RotateBitmap bitmap, boolean resetBase) {
        this.view = view;
        this.bitmap = bitmap;
        this.resetBase = resetBase;
    }

    @Override
    public void run() {
        view.setImageRotateBitmap(bitmap, resetBase);
    }
}
