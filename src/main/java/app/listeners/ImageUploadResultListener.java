package app.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.velraRel.sinhala.SelectGameActivity;
import com.velraRel.sinhala.SelectGameActivity.AvatarUploadCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * Shows the picked image, stores its path, then uploads it as the user's avatar.
 */
public final class ImageUploadResultListener implements ActivityResultCallback<Uri> {
    public final CircleImageView imageView;
    public final SelectGameActivity activity;
    public final ApiService api;

    public ImageUploadResultListener(CircleImageView imageView, SelectGameActivity activity, ApiService api) {
        this.imageView = imageView;
        this.activity = activity;
        this.api = api;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        CircleImageView imageView = this.imageView;
        SelectGameActivity activity = this.activity;
        ApiService api = this.api;

        // A cancelled pick gives null and skips both the preview and the upload.
        if (uri != null) {
            d4.s_2 loader = d4.s_2.d();
            new d4.w(loader, uri).a(imageView, null);
            activity.profileImageUrl = String.valueOf(FileUtils.getPath(activity, uri));

            // The file is built from the stored path string, so an unresolved path gives the file
            // named "null".
            File file = new File(activity.profileImageUrl);
            e5.u_2 mediaType = null;
            try {
                mediaType = e5.u_2.a_2.a("multipart/form-data");
            } catch (IllegalArgumentException e) {
                // an unparsable media type is sent as null
            }
            // The file body is sent with this media type, or with null if parsing failed.
            e5.z_2 requestFile = new e5.z_2(file, mediaType);
            // The multipart part uses the file's own name.
            e5.v_2.c_2 body = e5.v_2.c_2.a_2.b(file.getName(), requestFile);

            // The upload starts right after the preview; the view shows the new image before the
            // server answers.
            api.uploadAvatar(String.valueOf(PreferencesStore.getToken(activity)), body)
                    .m(new AvatarUploadCallback());
        }
    }
}
