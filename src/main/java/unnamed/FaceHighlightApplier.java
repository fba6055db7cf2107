package unnamed;

import android.util.Log;

import es.brararex.cropimage.CropImage;
import es.brararex.cropimage.CropImageView;

/**
 * Posted by FaceCropTask to the crop handler: puts a highlight on each face found, or a centred
 * one when none was, and makes the first highlight the crop.
 */
public class FaceHighlightApplier implements Runnable
{

    final FaceCropTask task;

    /**
     * Parameterized c'tor
     */
    public FaceHighlightApplier(final FaceCropTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        Log.d("FaceHighlightApplier", "faces found: " + task.faceCount);
        CropImageView imageView = CropImage.getImageView(task.cropImage);
        // Highlights of an earlier run (before a rotation) are dropped.
        imageView.highlightViews.clear();
        if (task.faceCount > 0) {
            for (int i = 0; i < task.faceCount; i++) {
                task.highlightFace(task.faces[i]);
            }
        }
        else {
            task.cropCenter();
        }
        CropHighlightView crop = imageView.highlightViews.get(0);
        crop.setActive(true);
        CropImage.setCrop(task.cropImage, crop);
        imageView.invalidate();
    }
}
