/*
 * Runnable that carries a bitmap into CropImage.handleCroppedBitmap for one crop screen, so the
 * hand-off can run later on whichever thread executes it.
 */
package unnamed;

import android.graphics.Bitmap;

import es.brararex.cropimage.CropImage;

public class CropBitmapSetter implements Runnable
{

    final CropImage cropImage;
    final Bitmap bitmap;

    /**
     * Parameterized c'tor
     */
    public CropBitmapSetter(final CropImage cropImage, final Bitmap bitmap)
    {
        this.cropImage = cropImage;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        CropImage.handleCroppedBitmap(cropImage, bitmap);
    }
}
