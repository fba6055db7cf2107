package es.brararex.cropimage;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

import unnamed.BackgroundTaskRunner;

public class Util {

    /**
     * Returns a new bitmap turned by the given degrees (clockwise for positive values); the source
     * is left as it is.
     */
    public static Bitmap rotateImage(Bitmap src, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Runs job on a new thread behind a progress dialog that cannot be cancelled. The dialog is
     * dismissed through handler when the job ends or the activity is destroyed.
     */
    public static void startBackgroundJob(MonitoredActivity activity, String message, Runnable job,
            Handler handler) {
        Log.d("Util", "startBackgroundJob: " + message);
        ProgressDialog dialog = ProgressDialog.show(activity, null, message, true, false);
        new Thread(new BackgroundTaskRunner(activity, job, dialog, handler)).start();
    }

    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Log.d("Util", "closeSilently: " + e);
        }
    }
}
