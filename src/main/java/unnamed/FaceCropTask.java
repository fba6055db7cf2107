/*
 * Places the first crop highlight on the crop screen. First, run shrinks the bitmap to at most 256
 * pixels wide. If detection is on, it then looks for up to three faces and posts a
 * FaceHighlightApplier through the crop screen's handler. The scale field carries state between
 * these steps: it holds the shrink factor, then its inverse, so highlightFace can map face
 * positions back to full-size pixels. highlightFace adds a square box around one face, pulled
 * inside the image. cropCenter replaces all highlights with a centred box whose side is 80% of the
 * image's short side, trimmed to the aspect ratio.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

import es.brararex.cropimage.CropImage;

public class FaceCropTask implements Runnable
{

    final CropImage cropImage;
    /**
     * Captured from the image view at the start of run and passed to every highlight view this
     * task creates.
     */
    Matrix imageMatrix;
    /**
     * Detection output. Its length of three caps how many faces FaceDetector looks for.
     */
    FaceDetector.Face[] faces;
    /**
     * Number of entries in faces filled by the last detection.
     */
    int faceCount;
    /**
     * Shrink factor while createScaledBitmap runs, then its inverse after run, e.g. 0.25 then 4.
     */
    float scale;

    /**
     * Parameterized c'tor
     */
    public FaceCropTask(final CropImage cropImage)
    {
        this.cropImage = cropImage;
        this.scale = 1.0F;
        this.faces = new FaceDetector.Face[3];
    }

    final void highlightFace(FaceDetector.Face face)
    {
        PointF midPoint = new PointF();
        // The box half-size is twice the eye distance in full-size pixels. Eyes 20 apart in the
        // small copy with scale 4 give r = 80 * 2 = 160.
        int r = ((int) (face.eyesDistance() * scale)) * 2;
        face.getMidPoint(midPoint);
        midPoint.x *= scale;
        midPoint.y *= scale;

        int midX = (int) midPoint.x;
        int midY = (int) midPoint.y;

        CropHighlightView hv = new CropHighlightView(CropImage.getImageView(cropImage));

        int width = CropImage.getBitmap(cropImage).getWidth();
        int height = CropImage.getBitmap(cropImage).getHeight();

        Rect imageRect = new Rect(0, 0, width, height);

        // Starts as a point at the face centre and grows by r on each side. For example, centre
        // (400,320) with r 160 gives 240..560 by 160..480.
        RectF faceRect = new RectF(midX, midY, midX, midY);
        faceRect.inset(-r, -r);
        // Each overflow check shrinks all four sides by the overflow, so the square stays centred
        // on the face while it is pulled inside the image. For example, left -30 becomes
        // inset(30,30).
        if (faceRect.left < 0) {
            faceRect.inset(-faceRect.left, -faceRect.left);
        }

        if (faceRect.top < 0) {
            faceRect.inset(-faceRect.top, -faceRect.top);
        }

        if (faceRect.right > imageRect.right) {
            faceRect.inset(faceRect.right - imageRect.right, faceRect.right - imageRect.right);
        }

        if (faceRect.bottom > imageRect.bottom) {
            faceRect.inset(faceRect.bottom - imageRect.bottom, faceRect.bottom - imageRect.bottom);
        }

        // The aspect ratio is locked only when both aspect values are nonzero.
        hv.initialize(imageMatrix, imageRect, faceRect, CropImage.isCircleCrop(cropImage),
                CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0);
        CropImage.getImageView(cropImage).addHighlightView(hv);
    }

    final void cropCenter()
    {
        CropHighlightView hv = new CropHighlightView(CropImage.getImageView(cropImage));

        int width = CropImage.getBitmap(cropImage).getWidth();
        int height = CropImage.getBitmap(cropImage).getHeight();

        Rect imageRect = new Rect(0, 0, width, height);

        // Make a default size square crop window
        int cropWidth = (Math.min(width, height) * 4) / 5;
        int cropHeight = cropWidth;

        // With a fixed aspect, the longer crop side stays at 80% of the short image side and the
        // other side shrinks. For example, 1000x600 with 16:9 gives 480 wide by 480 * 9 / 16 = 270
        // high.
        if (CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0) {
            if (CropImage.getAspectX(cropImage) > CropImage.getAspectY(cropImage)) {
                cropHeight = (cropWidth * CropImage.getAspectY(cropImage)) / CropImage.getAspectX(cropImage);
            }
            else {
                cropWidth = (cropHeight * CropImage.getAspectX(cropImage)) / CropImage.getAspectY(cropImage);
            }
        }

        // Centres the box: (1000 - 480) / 2 = 260 and (600 - 270) / 2 = 165.
        int x = (width - cropWidth) / 2;
        int y = (height - cropHeight) / 2;

        RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
        hv.initialize(imageMatrix, imageRect, cropRect, CropImage.isCircleCrop(cropImage),
                CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0);
        // Clears earlier highlights so only this box remains. highlightFace, by contrast, adds to
        // the existing ones.
        CropImage.getImageView(cropImage).highlightViews.clear();
        CropImage.getImageView(cropImage).addHighlightView(hv);
    }

    /**
     * Returns null when the screen has no bitmap. Otherwise it returns a copy scaled by the same
     * factor on both axes.
     */
    private Bitmap createScaledBitmap()
    {
        if (CropImage.getBitmap(cropImage) == null) {
            return null;
        }
        int SIZE = 256;
        Bitmap rectBitmap;
        // Bitmaps 256 pixels wide or narrower leave scale at its current value, which is 1.0 on a
        // fresh task. A 1024-wide bitmap gives 0.25.
        if (CropImage.getBitmap(cropImage).getWidth() > SIZE) {
            scale = (float) SIZE / (float) CropImage.getBitmap(cropImage).getWidth();
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        rectBitmap = Bitmap.createBitmap(CropImage.getBitmap(cropImage), 0, 0,
                CropImage.getBitmap(cropImage).getWidth(), CropImage.getBitmap(cropImage).getHeight(), matrix, true);
        return rectBitmap;
    }

    @Override
    public void run()
    {
        imageMatrix = CropImage.getImageView(cropImage).getImageMatrix();
        Bitmap faceBitmap = createScaledBitmap();
        // Inverts the shrink factor so highlightFace can map coordinates from the small copy back
        // to the full bitmap.
        scale = 1.0f / scale;
        // When detection is skipped, faceCount keeps its earlier value, which is 0 on a fresh
        // task.
        if (faceBitmap != null && CropImage.isFaceDetectionEnabled(cropImage)) {
            FaceDetector detector = new FaceDetector(faceBitmap.getWidth(), faceBitmap.getHeight(),
                    faces.length);
            faceCount = detector.findFaces(faceBitmap, faces);
        }
        // Recycles only a separate copy. createBitmap can return the source bitmap itself, and the
        // screen still needs that one.
        if (faceBitmap != null && faceBitmap != CropImage.getBitmap(cropImage)) {
            faceBitmap.recycle();
        }
        // Hands the follow-up step to the crop screen's handler, so it runs on that handler's
        // thread rather than this one.
        CropImage.getHandler(cropImage).post(new FaceHighlightApplier(this));
    }
}
