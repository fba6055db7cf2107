package es.brararex.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureUtils {

    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * Maps the EXIF orientation tag to degrees of rotation. Mirrored or missing tags and any read
     * error give 0.
     */
    private static int getExifRotation(File imgFile){

        try{

            ExifInterface exif = new ExifInterface(imgFile.getAbsolutePath());

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation){

                case ExifInterface.ORIENTATION_ROTATE_90: {

                    return 90;
                }

                case ExifInterface.ORIENTATION_ROTATE_180: {

                    return 180;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {

                    return 270;
                }

            }

        } catch (Exception e){

            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Rewrites the picture in place, turned upright, when its EXIF data asks for rotation.
     * Bitmap.compress writes no EXIF, so the rewritten file reads 0 afterwards and is not turned
     * twice. The bitmap is expected to be decoded from the same file.
     */
    public static void unRotateImage(File picture, Bitmap bitmap){

        int rotationAngle = 0;

        Log.d("PictureUtils", ">>>>>>>>>>>>>>>>>> START extract exif information");
        rotationAngle = getExifRotation(picture);
        Log.d("PictureUtils", ">>>>>>>>>>>>>>>>>> END extract exif information");


        Log.d("PictureUtils", "...................... MIME: " + getMimeType(picture.getName()));


        if (rotationAngle != 0)
        {
            Log.d("PictureUtils", ">>>>>>>>>>>>>>>>>> START rotate process");

            /**
             * Guardar el valor del tamaño de los dpi
             */
            int densidadDef = bitmap.getDensity();

            /**
             * Rotación de cara a la posterior clonación y tratamiento
             */
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            // For 90 and 270 degrees, width and height swap in tmp; filtering smooths the
            // resampled pixels.
            Bitmap tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            Log.d("PictureUtils", "++++++++++++++++ tmp pre getByteCount: " + tmp.getByteCount());

            /**
             * Volver a colocar la densidad, una vez hecha la transformación y clonado
             */
            tmp.setDensity(densidadDef);

            Log.d("PictureUtils", "++++++++++++++++ tmp pos getByteCount: " + tmp.getByteCount());

            /**
             * Guardar la imagen rotada en el fichero
             */
            try {
                // Opening the stream truncates the file, so it is opened only for a jpg, jpeg or
                // png extension, the ones written back; any other picture is left as it is.
                FileOutputStream out = null;

                Log.d("PictureUtils", "-------------------------------mimeType: " + getMimeType(picture.getName()));
                String extension = MimeTypeMap.getFileExtensionFromUrl(picture.getName());
                Log.d("PictureUtils", "-------------------------------extension: " + extension);

                // The extension is matched without regard to case.
                if ("JPG".equals(extension.toUpperCase()) || "JPEG".equals(extension.toUpperCase())){
                    Log.d("PictureUtils", "-------------------------------CompressFormat.JPEG");
                    out = new FileOutputStream(picture);
                    // 80 is the JPEG quality; PNG is lossless and ignores it.
                    tmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                else{
                    if ("PNG".equals(extension.toUpperCase())){
                        Log.d("PictureUtils", "-------------------------------CompressFormat.PNG");
                        out = new FileOutputStream(picture);
                        tmp.compress(Bitmap.CompressFormat.PNG, 80, out);
                    }
                }

                if (out != null) {
                    out.flush();
                    out.close();
                }

                Log.d("PictureUtils", ">>>>>>>>>>>>>>>>>> END rotate process");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static String getMimeType(String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String mimeType = null;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    /**
     * Copies until end of stream in 1 KB chunks; neither stream is closed here.
     */
    public static void copyStream(InputStream source, OutputStream target) throws IOException {

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int length = 0;

        while ((length = source.read(buffer)) != -1)
            target.write(buffer, 0, length);

    }

    /**
     * Copies the content at the URI into temporaryFile. Returns false when that fails; the file
     * may then be missing or partial. Both streams are closed either way.
     */
    public static boolean buildFileTemp(Uri originalPathUri, File temporaryFile, Context context){

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try{

            inputStream = context.getContentResolver().openInputStream(originalPathUri);
            fileOutputStream = new FileOutputStream(temporaryFile);
            copyStream(inputStream, fileOutputStream);
            fileOutputStream.close();
            inputStream.close();
            return true;

        }

        catch (Exception e){
            Log.e("PictureUtils", "Error while creating temp file", e);
            return false;
        }

        finally {
            // After a failure the streams are still open; closing a closed one does nothing.
            try {
                if (fileOutputStream != null) fileOutputStream.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                // The result is already decided above.
            }
        }

    }

    /**
     * Copies the picked image to a temporary file, then, if the copy worked, rewrites it upright.
     * decodeFile loads the whole image into memory.
     */
    public static void processPicture(Uri originalPathUri, File temporaryFile, Context context){

        try{

            if (!buildFileTemp(originalPathUri, temporaryFile, context)) {
                return;
            }


            /**
             * Unrotate image if needed
             */
            unRotateImage(temporaryFile, BitmapFactory.decodeFile(temporaryFile.getPath()));

        }

        catch (Exception e){
            Log.e("PictureUtils", "Error while creating temp file", e);
        }

    }


}
