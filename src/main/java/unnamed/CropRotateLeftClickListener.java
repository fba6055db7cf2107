/*
 * Click handler that rotates the crop screen's bitmap by -90 degrees and shows the rotated bitmap
 * in the image view. It then runs the screen's face-detection runnable again.
 */
package unnamed;

import android.view.View;

import es.brararex.cropimage.CropImage;
import es.brararex.cropimage.RotateBitmap;
import es.brararex.cropimage.Util;

public class CropRotateLeftClickListener implements View.OnClickListener
{

    final CropImage cropImage;

    /**
     * Parameterized c'tor
     */
    public CropRotateLeftClickListener(final CropImage cropImage)
    {
        this.cropImage = cropImage;
    }

    @Override
    public void onClick(View v)
    {
        CropImage.setBitmap(cropImage, Util.rotateImage(CropImage.getBitmap(cropImage), -90));
        // Reads the bitmap back after storing it, so the view wraps the rotated copy and not the
        // old one.
        RotateBitmap rotateBitmap = new RotateBitmap(CropImage.getBitmap(cropImage));
        CropImage.getImageView(cropImage).setImageRotateBitmap(rotateBitmap, true);
        cropImage.faceDetectionRunnable.run();
    }
}
