package app.listeners;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Gets the result of a permission request and then opens the image picker.
 */
public final class PermissionResultListener implements ActivityResultCallback<Boolean> {
    public final Object imagePicker;

    public PermissionResultListener(Object imagePicker) {
        this.imagePicker = imagePicker;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // The held object must be an ActivityResultLauncher, or the cast throws on every result.
        ActivityResultLauncher launcher = (ActivityResultLauncher) this.imagePicker;
        // Open the image picker once the permission is granted
        if (granted) {
            launcher.launch("image/*");
        }
    }
}
