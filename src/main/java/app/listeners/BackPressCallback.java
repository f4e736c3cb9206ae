/*
 * Back-press callback, enabled from construction, that finishes the activity hosting the given
 * WordDetailDialogFragment.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final WordDetailDialogFragment fragment;

    public BackPressCallback(WordDetailDialogFragment dialogFragment) {
        // Passing true enables the callback at once, so it takes back presses as soon as it is
        // registered.
        super(true);
        this.fragment = dialogFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.requireActivity().finish();
    }
}
