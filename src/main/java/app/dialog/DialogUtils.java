package app.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/** Shows the app's message dialogs: style 1 for a notice, 2 for an error that the user closes. */
public final class DialogUtils {
    public static final DialogPresenter presenter = new DialogPresenter();

    public static final class DialogPresenter {

        public static void show(Activity activity, String title, String message, int style, Typeface typeface) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
            if (style == 2) {
                builder.setPositiveButton("OK", null);
            }
            AlertDialog dialog = builder.show();
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setTypeface(typeface);
            }
        }
    }
}
