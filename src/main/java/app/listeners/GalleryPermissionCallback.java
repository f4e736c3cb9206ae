/*
 * Reacts to the result of a permission request: if the Boolean result is true, it opens the stored
 * image picker for any image type; a false result does nothing.
 */
package app.listeners;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public final class GalleryPermissionCallback implements ActivityResultCallback {
    public final ActivityResultLauncher<String> imagePicker;

    @Override
    public void onActivityResult(Object result) {
        ActivityResultLauncher<String> launcher = imagePicker;
        boolean granted = (Boolean) result;
        if (granted) {
            launcher.launch("image/*");
        }
    }

    public GalleryPermissionCallback(ActivityResultLauncher<String> imagePicker) {
        this.imagePicker = imagePicker;
    }
}
