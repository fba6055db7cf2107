/*
 * Click handler that closes the crop screen with RESULT_CANCELED. The result is set before finish
 * so the caller receives it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import es.brararex.cropimage.CropImage;

public class CropCancelClickListener implements View.OnClickListener
{

    final CropImage cropImage;

    /**
     * Parameterized c'tor
     */
    public CropCancelClickListener(final CropImage cropImage)
    {
        this.cropImage = cropImage;
    }

    @Override
    public void onClick(View v)
    {
        cropImage.setResult(Activity.RESULT_CANCELED);
        cropImage.finish();
    }
}
