/*
 * Starts CropImage with a generated two-colour PNG, waits for the crop box, then either rotates
 * and saves or discards. The saved image's size, and which colour lies at its top and its bottom,
 * show both the crop and the direction of the turn. The discard case checks that the file keeps
 * its length.
 */
package es.brararex.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The crop screen as EditProfileFragment starts it: rotate and save, or cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageTest {

    /** A 40x20 image, red on the left half and blue on the right, started like cropImage() does. */
    private CropImage startCrop(File file) throws Exception {
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                image.setPixel(x, y, x < 20 ? Color.RED : Color.BLUE);
            }
        }
        // The PNG goes under a .jpg name. The activity reads it through image-path, and the result
        // is decoded from the same path.
        FileOutputStream out = new FileOutputStream(file);
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImage.class);
        intent.putExtra("image-path", file.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // ABSPATH names the same file, so saving writes the crop over the input image.
        intent.putExtra("ABSPATH", file.getAbsolutePath());
        CropImage activity = Robolectric.buildActivity(CropImage.class, intent).setup().get();
        // the crop box is placed by a background job
        for (int i = 0; i < 500 && activity.crop == null; i++) {
            idle();
        }
        // Fails if the box is still missing after 500 rounds of idling and 10 ms sleeps, about
        // five seconds.
        assertTrue(activity.crop != null);
        return activity;
    }

    /**
     * Runs queued main-looper work, then sleeps so that background threads can post their next
     * step.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    @Test
    public void rotateRightThenSaveWritesTheTurnedCropAndReturnsOk() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp_photo.jpg");
        CropImage activity = startCrop(file);

        // Rotating right turns the 40x20 bitmap into a 20x40 one, with the red left half now on
        // top.
        activity.findViewById(R.id.rotateRight).performClick();
        idle();
        assertEquals(20, CropImage.getBitmap(activity).getWidth());
        assertEquals(40, CropImage.getBitmap(activity).getHeight());

        activity.findViewById(R.id.save).performClick();
        // Saving finishes the activity from background work, so the loop waits up to about five
        // seconds for isFinishing.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(file.getPath(), shadowOf(activity).getResultIntent().getStringExtra("image-path"));
        // 1:1 box of 4/5 of the short side, centred on the turned 20x40 image: red above, blue below
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // Worked: the short side 20 times 4/5 gives 16. The box therefore starts at (2,12) on the
        // 20x40 image and covers rows 12 to 27, across the colour border at row 20.
        assertEquals(16, saved.getWidth());
        assertEquals(16, saved.getHeight());
        // Saved row 2 is turned row 14, in the red top half, and saved row 13 is row 25, in the
        // blue bottom half. The checks use thresholds rather than exact colours.
        assertTrue(Color.red(saved.getPixel(8, 2)) > 200 && Color.blue(saved.getPixel(8, 2)) < 60);
        assertTrue(Color.blue(saved.getPixel(8, 13)) > 200 && Color.red(saved.getPixel(8, 13)) < 60);
    }

    @Test
    public void cancelReturnsCanceledAndKeepsTheImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp_photo.jpg");
        CropImage activity = startCrop(file);
        // The length is read before discarding, so the last check shows the file kept its size.
        long length = file.length();

        activity.findViewById(R.id.discard).performClick();

        // Discard finishes at once, with no waiting, unlike save.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(length, file.length());
    }
}
