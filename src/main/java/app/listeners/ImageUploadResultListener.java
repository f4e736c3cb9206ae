/*
 * Image-picker callback that shows the chosen picture in the avatar view and uploads it at once.
 * It stores the resolved file path on SelectGameActivity, wraps that file in a multipart part and
 * queues the upload with an AvatarUploadCallback. A null uri, as from a cancelled pick, does
 * nothing.
 */
package app.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.squareup.picasso.Picasso;
import com.velraRel.sinhala.SelectGameActivity;
import com.velraRel.sinhala.AvatarUploadCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

        if (uri != null) {
            Picasso loader = Picasso.get();
            loader.load(uri).into(imageView, null);
            // The next line reads the path back from this activity field, so this assignment must
            // come before the File is built.
            activity.profileImageUrl = String.valueOf(FileUtils.getPath(activity, uri));

            File file = new File(activity.profileImageUrl);
            MediaType mediaType = null;
            try {
                mediaType = MediaType.get("multipart/form-data");
            } catch (IllegalArgumentException e) {
                // an unparsable media type is sent as null
            }
            // OkHttp reads a file-backed body only when the request is written, so a path that
            // does not exist fails during the upload and not here.
            RequestBody requestFile = RequestBody.create(file, mediaType);
            // The file name is used both as the form field name and as the uploaded file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData(file.getName(), file.getName(), requestFile);

            api.uploadAvatar(String.valueOf(PreferencesStore.getToken(activity)), body)
                    .enqueue(new AvatarUploadCallback());
        }
    }
}
