/*
 * Click handler that starts saving the crop. If the save throws anything, the error is logged at
 * debug level and the screen finishes without a result set here.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import es.brararex.cropimage.CropImage;

public class CropSaveClickListener implements View.OnClickListener
{

    final CropImage cropImage;

    /**
     * Parameterized c'tor
     */
    public CropSaveClickListener(final CropImage cropImage)
    {
        this.cropImage = cropImage;
    }

    @Override
    public void onClick(View v)
    {
        try {
            CropImage.onSaveClicked(cropImage);
        }
        catch (Exception e) {
            Log.d("CropImage", "onSaveClicked: cannot save: " + e);
            cropImage.finish();
        }
    }

}
