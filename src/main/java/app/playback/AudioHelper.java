package app.playback;

import androidx.appcompat.app.AppCompatDelegate;

/** The one static set-up call that every screen makes at the top of onCreate. */
public final class AudioHelper {

    /**
     * Sets a process-wide flag, so the repeated calls from each screen change nothing further.
     */
    public static void initialize() {
        // Lets the screens' vector drawables load from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
