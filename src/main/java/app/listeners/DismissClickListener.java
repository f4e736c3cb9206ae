/*
 * Closes the dialog whose button was pressed. The kind value is stored, but both branches call
 * dismiss, so any kind behaves the same.
 */
package app.listeners;

import android.content.DialogInterface;

/** Dismisses the dialog. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
