/*
 * On click, picks where the temporary profile photo file will live, stores it on the fragment and
 * then opens the gallery through the fragment.
 */
package unnamed;

import android.os.Environment;
import android.view.View;

import es.brararex.elfutbolisto.fragments.EditProfileFragment;

import java.io.File;

public class EditProfilePhotoClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;

    public EditProfilePhotoClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When external storage is mounted the file goes in its root, otherwise in the app's
        // private files directory; the name is temp_photo.jpg either way. The file is set before
        // openGallery runs.
        if (android.os.Environment.MEDIA_MOUNTED.equals(
                android.os.Environment.getExternalStorageState())) {
            EditProfileFragment.setTempPictureFile(fragment, new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg"));
        } else {
            EditProfileFragment.setTempPictureFile(fragment, new File(EditProfileFragment.getFragmentContext(fragment).getFilesDir(), "temp_photo.jpg"));
        }
        EditProfileFragment.openGallery(fragment);
    }
}
