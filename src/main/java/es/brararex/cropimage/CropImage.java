package es.brararex.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.CropBitmapSetter;
import unnamed.CropCancelClickListener;
import unnamed.CropHighlightView;
import unnamed.CropRotateLeftClickListener;
import unnamed.CropRotateRightClickListener;
import unnamed.CropSaveClickListener;
import unnamed.CropSaveTask;
import unnamed.DecodeStateHolder;
import unnamed.FaceCropTask;

/**
 * The crop screen. It shows the image at the intent's "image-path" with a crop box (on the face
 * when one is found), lets the user move and resize the box and rotate the image, and on save
 * writes the cropped image over that file and returns RESULT_OK with "image-path". Extras:
 * "aspectX"/"aspectY" fix the box's aspect when both are set, "circleCrop" crops a circle, and
 * "noFaceDetection" skips looking for faces.
 */
public class CropImage extends MonitoredActivity {

    /** Larger images are decoded at a power-of-two sample size down to this side. */
    private static final int IMAGE_MAX_SIZE = 1024;

    private final Handler handler = new Handler();
    private final DecodeStateHolder decodeStateHolder = new DecodeStateHolder();

    private String imagePath;
    private int aspectX;
    private int aspectY;
    private boolean circleCrop;
    private boolean faceDetection = true;

    /** Set once save is pressed; touches and further saves are ignored from then on. */
    boolean saving;
    private Bitmap bitmap;
    private CropImageView imageView;
    /** The highlight that save crops to. */
    CropHighlightView crop;

    public Runnable faceDetectionRunnable = new FaceCropTask(this);

    // Accessors used by the listeners and tasks of this screen
    public static void handleCroppedBitmap(CropImage a, Bitmap b) {
        a.saveOutput(b);
    }

    public static void onSaveClicked(CropImage a) {
        a.onSaveClicked();
    }

    public static Bitmap getBitmap(CropImage a) {
        return a.bitmap;
    }

    public static void setBitmap(CropImage a, Bitmap b) {
        a.bitmap = b;
    }

    public static CropImageView getImageView(CropImage a) {
        return a.imageView;
    }

    public static Handler getHandler(CropImage a) {
        return a.handler;
    }

    public static boolean isCircleCrop(CropImage a) {
        return a.circleCrop;
    }

    public static boolean isFaceDetectionEnabled(CropImage a) {
        return a.faceDetection;
    }

    public static int getAspectX(CropImage a) {
        return a.aspectX;
    }

    public static int getAspectY(CropImage a) {
        return a.aspectY;
    }

    public static void setCrop(CropImage a, CropHighlightView hv) {
        a.crop = hv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cropimage);
        imageView = (CropImageView) findViewById(R.id.image);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("image-path");
            aspectX = extras.getInt("aspectX");
            aspectY = extras.getInt("aspectY");
            circleCrop = extras.getBoolean("circleCrop");
            faceDetection = !extras.getBoolean("noFaceDetection");
        }
        if (imagePath != null) {
            bitmap = loadBitmap(imagePath);
        }
        // Without an image there is nothing to crop: the caller gets RESULT_CANCELED.
        if (bitmap == null) {
            Log.d("CropImage", "no image at " + imagePath);
            finish();
            return;
        }

        findViewById(R.id.discard).setOnClickListener(new CropCancelClickListener(this));
        findViewById(R.id.save).setOnClickListener(new CropSaveClickListener(this));
        findViewById(R.id.rotateLeft).setOnClickListener(new CropRotateLeftClickListener(this));
        findViewById(R.id.rotateRight).setOnClickListener(new CropRotateRightClickListener(this));

        // Shows the image, then places the crop box, behind a progress dialog.
        Util.startBackgroundJob(this, getString(R.string.please_wait), new CropSaveTask(this), handler);
    }

    private Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStateHolder.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > IMAGE_MAX_SIZE) {
            sampleSize *= 2;
        }
        Log.d("CropImage", "loadBitmap " + options.outWidth + "x" + options.outHeight + " sampleSize = " + sampleSize);
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return decodeStateHolder.decodeFile(path, options);
    }

    /**
     * Copies the crop box's part of the bitmap (clipped to a circle for a circle crop) and saves it
     * on a background job.
     */
    private void onSaveClicked() {
        if (crop == null || saving) {
            return;
        }
        saving = true;

        Rect r = crop.getRectangle();
        Bitmap croppedImage = Bitmap.createBitmap(r.width(), r.height(),
                circleCrop ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(croppedImage);
        if (circleCrop) {
            Path path = new Path();
            path.addCircle(r.width() / 2F, r.height() / 2F, r.width() / 2F, Path.Direction.CW);
            canvas.clipPath(path);
        }
        canvas.drawBitmap(bitmap, r, new Rect(0, 0, r.width(), r.height()), null);
        Log.d("CropImage", "onSaveClicked: " + r);

        Util.startBackgroundJob(this, getString(R.string.saving_image),
                new CropBitmapSetter(this, croppedImage), handler);
    }

    /**
     * Writes the cropped image over imagePath (PNG for a circle crop, else JPEG) and finishes with
     * RESULT_OK and "image-path", or RESULT_CANCELED when the file can't be written.
     */
    private void saveOutput(Bitmap croppedImage) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(imagePath);
            croppedImage.compress(circleCrop ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.d("CropImage", "saveOutput: cannot write " + imagePath + ": " + e);
            setResult(RESULT_CANCELED);
            finish();
            return;
        } finally {
            Util.closeSilently(out);
        }
        Log.d("CropImage", "saveOutput: " + croppedImage.getWidth() + "x" + croppedImage.getHeight() + " to " + imagePath);
        croppedImage.recycle();

        Intent intent = new Intent();
        intent.putExtra("image-path", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }
}
