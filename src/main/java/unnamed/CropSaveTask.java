package unnamed;

import android.graphics.Bitmap;

import es.brararex.cropimage.CropImage;

import java.util.concurrent.CountDownLatch;

public class CropSaveTask implements Runnable
{

    final CropImage cropImage;

    /**
     * Parameterized c'tor
     */
    public CropSaveTask(final CropImage cropImage)
    {
        this.cropImage = cropImage;
    }

    @Override
    public void run()
    {
        // Blocks until the posted refresher has run; this must not run on the handler's own
        // thread, or the latch never opens.
        final CountDownLatch latch = new CountDownLatch(1);
        final Bitmap b = CropImage.getBitmap(cropImage);
        // the posted runnable counts the latch down once it has run on the handler's thread
        CropImage.getHandler(cropImage).post(new CropBitmapRefresher(this, b, latch));
        try {
            latch.await();
        }
        catch (InterruptedException ex) {
            // Interruption surfaces as an unchecked exception, and face detection is then skipped.
            throw new RuntimeException(ex);
        }

        cropImage.faceDetectionRunnable.run();
    }
}
