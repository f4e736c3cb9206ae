package app.listeners;

import android.content.DialogInterface;

/** Ignores a dialog button click. */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Used where a dialog button must close the dialog without any other effect.
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
    }
}
