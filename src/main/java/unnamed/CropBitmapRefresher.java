package unnamed;

import android.graphics.Bitmap;

import es.brararex.cropimage.CropImage;
import es.brararex.cropimage.RotateBitmap;

import java.util.concurrent.CountDownLatch;

/**
 * Posted by CropSaveTask to the crop handler: shows the bitmap the task captured, then opens the
 * latch the task waits on.
 */
public class CropBitmapRefresher implements Runnable
{

    final CropSaveTask task;
    final Bitmap bitmap;
    final CountDownLatch latch;

    /**
     * Parameterized c'tor
     */
    public CropBitmapRefresher(final CropSaveTask task, final Bitmap bitmap, final CountDownLatch latch)
    {
        this.task = task;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public void run()
    {
        // countDown runs even if showing the bitmap throws, so the task never waits forever.
        try {
            CropImage.getImageView(task.cropImage).setImageRotateBitmap(new RotateBitmap(bitmap), true);
        }
        finally {
            latch.countDown();
        }
    }
}
