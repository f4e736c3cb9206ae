/*
 * Image-picker callback that shows the chosen image in the avatar view and records its resolved
 * file path on SelectGameActivity without uploading anything. A null uri, from a cancelled pick,
 * leaves both untouched.
 */
package app.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.squareup.picasso.Picasso;
import com.velraRel.sinhala.SelectGameActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileImagePickListener implements ActivityResultCallback<Uri> {
    public final CircleImageView imageView;
    public final SelectGameActivity activity;

    public ProfileImagePickListener(CircleImageView imageView, SelectGameActivity activity) {
        this.imageView = imageView;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            Picasso loader = Picasso.get();
            // Picasso loads asynchronously, so the image may appear after this method has returned
            // and the path is already stored.
            loader.load(uri).into(this.imageView, null);
            this.activity.profileImageUrl = String.valueOf(FileUtils.getPath(this.activity, uri));
        }
    }
}
