package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.MainActivity;
import com.velraRel.sinhala.SecondActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bookmark toggle of the main list and of the word detail screen. Turning it on stores the position
 * to resume from (STATE_KEY) and plays the animation for 3 s; turning it off stores 0.
 */
public final class BookClickListener implements View.OnClickListener {
    /** Set for the main list; null on the word detail screen. */
    public final MainActivity mainActivity;
    /** Set for the word detail screen; null on the main list. */
    public final SecondActivity secondActivity;
    /**
     * The same instance goes to the reset runnable, so both see one flag.
     */
    public final AtomicBoolean checked;
    public final ImageView icon;
    public final LottieAnimationView animation;

    public BookClickListener(MainActivity activity, AtomicBoolean checked, ImageView icon, LottieAnimationView animation) {
        this.mainActivity = activity;
        this.secondActivity = null;
        this.checked = checked;
        this.icon = icon;
        this.animation = animation;
    }

    public BookClickListener(AtomicBoolean checked, SecondActivity activity, ImageView icon, LottieAnimationView animation) {
        this.mainActivity = null;
        this.secondActivity = activity;
        this.checked = checked;
        this.icon = icon;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        // An exception after checked.set(true) leaves the flag set even though nothing was stored.
        // It is only printed.
        try {
            if (!checked.get()) {
                checked.set(true);
                // The main list saves its first visible item, the word detail screen the position
                // of its word.
                if (mainActivity != null) {
                    // This returns RecyclerView.NO_POSITION (-1) when no item is fully visible,
                    // and that -1 is what gets stored.
                    PreferencesStore.setState(mainActivity, mainActivity.layoutManager.findFirstCompletelyVisibleItemPosition());
                } else {
                    PreferencesStore.setState(secondActivity, secondActivity.position);
                }
                icon.setVisibility(View.INVISIBLE);
                animation.setVisibility(View.VISIBLE);
                animation.playAnimation();
                // The runnable runs 3000 ms later on the screen's own handler, with checked still
                // true.
                IconResetRunnable reset = new IconResetRunnable(checked, icon, animation, 1);
                if (mainActivity != null) {
                    mainActivity.handler.postDelayed(reset, 3000L);
                } else {
                    secondActivity.mainHandler.postDelayed(reset, 3000L);
                }
            } else {
                checked.set(false);
                // Whichever screen field is set receives the 0.
                PreferencesStore.setState(mainActivity != null ? mainActivity : secondActivity, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
