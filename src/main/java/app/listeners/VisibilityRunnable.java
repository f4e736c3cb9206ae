package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Runnable to toggle button/animation visibility. */
public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final ClassifiedContactsAdapter owner;

    public VisibilityRunnable(ClassifiedContactsAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Mode 0 reveals the speaker button and hides the speaker animation; any other mode reveals the
     * favorite button and hides the favorite animation.
     */
    @Override public final void run() {
        switch (mode) {
            case 0: {
                // Throws if the owner is null before any view is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.speakerButton.setVisibility(View.VISIBLE);
                owner.speakerAnimation.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.favoriteButton.setVisibility(View.VISIBLE);
                owner.favoriteAnimation.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
