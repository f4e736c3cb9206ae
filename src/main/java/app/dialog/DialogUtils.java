/*
 * Shows a title and message either as a short toast or as an AlertDialog, and in the dialog case
 * sets the given typeface on the message text.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/** Shows the app's messages: style 1 a notice that goes away by itself (a toast), 2 an error dialog that the user closes. */
public final class DialogUtils {
    public static final DialogPresenter presenter = new DialogPresenter();

    public static final class DialogPresenter {

        public static void show(Activity activity, String title, String message, int style, Typeface typeface) {
            if (style == 1) {
                // The toast joins title and message on two lines and ignores the typeface.
                Toast.makeText(activity, title + "\n" + message, Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
            // Any style other than 1 or 2 gets a dialog with no button.
            if (style == 2) {
                builder.setPositiveButton("OK", null);
            }
            AlertDialog dialog = builder.show();
            // The message view is looked up only after builder.show(), once the dialog has built
            // its views.
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setTypeface(typeface);
            }
        }
    }
}
