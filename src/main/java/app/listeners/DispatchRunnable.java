package app.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import a0.AppResources;
import r4.Intrinsics;
import s5.CallForwarding;
import s5.Callback;
import s5.Response;

/**
 * One runnable shared by four tasks; kind decides how owner, target and payload are cast, so
 * callers must pass the matching types. Kinds 0 and 2 are play-all loops, 1 resets a check
 * animation, any other value delivers a network result.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        AtomicInteger itemIndex;
        switch (this.kind) {
            case 0:
                AudioListFragment audioListFragment = (AudioListFragment) this.owner;
                List newList = (List) this.target;
                itemIndex = (AtomicInteger) this.payload;
                Intrinsics.checkNotNullParameter(audioListFragment, "this$0");
                Intrinsics.checkNotNullParameter(newList, "$newList");
                Intrinsics.checkNotNullParameter(itemIndex, "$itemIndex");
                // Set before the loop so the per-item check passes until something else clears it.
                audioListFragment.isPlaying = true;
                Iterator it = newList.iterator();
                while (it.hasNext()) {
                    Contacts contact = (Contacts) it.next();
                    final MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        // Checked once per item, so stopping waits for the current three-second
                        // gap to end.
                        if (!audioListFragment.isPlaying) {
                            mediaPlayer.pause();
                            audioListFragment.playButton.setImageDrawable(AppResources.DrawableLoader.getDrawable(audioListFragment.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posted to the main thread because views cannot be touched from this loop's
                    // thread.
                    new Handler(Looper.getMainLooper()).post(new AudioPlaybackTask(audioListFragment, itemIndex, 3));
                    itemIndex.getAndIncrement();
                    Uri parse = Uri.parse(contact.getAuto2() + "");
                    mediaPlayer.setAudioStreamType(3);
                    try {
                        mediaPlayer.setDataSource(audioListFragment.context, parse);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(9, mediaPlayer));
                        // The sleep spaces the clips and blocks this thread; running this on the
                        // main thread would freeze the UI.
                        Thread.sleep(3000);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            case 1:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.owner;
                ImageView imageView = (ImageView) this.target;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.payload;
                Pattern pattern = SearchActivity.WORD_PATTERN;
                Intrinsics.checkNotNullParameter(atomicBoolean, "$checked");
                // Clears the checked flag and swaps the animation back for the static icon;
                // visibility 0 is VISIBLE and 4 is INVISIBLE, which keeps the animation's layout
                // space.
                atomicBoolean.set(false);
                imageView.setVisibility(0);
                lottieAnimationView.setVisibility(4);
                return;
            // Same loop as kind 0 for the contacts list, but plays the first clip path.
            case 2:
                ContactsListFragment contactsListFragment = (ContactsListFragment) this.owner;
                List newList2 = (List) this.target;
                itemIndex = (AtomicInteger) this.payload;
                ArrayList<Contacts> list = ContactsListFragment.contacts;
                Intrinsics.checkNotNullParameter(contactsListFragment, "this$0");
                Intrinsics.checkNotNullParameter(newList2, "$newList");
                Intrinsics.checkNotNullParameter(itemIndex, "$itemIndex");
                contactsListFragment.isPlaying = true;
                Iterator it2 = newList2.iterator();
                while (it2.hasNext()) {
                    Contacts contact2 = (Contacts) it2.next();
                    final MediaPlayer mediaPlayer2 = new MediaPlayer();
                    try {
                        if (!contactsListFragment.isPlaying) {
                            mediaPlayer2.pause();
                            contactsListFragment.playButton.setImageDrawable(AppResources.DrawableLoader.getDrawable(contactsListFragment.context, R.drawable.play));
                            return;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new AudioPlaybackTask(contactsListFragment, itemIndex, 5));
                    itemIndex.getAndIncrement();
                    Uri parse2 = Uri.parse(contact2.getAuto() + "");
                    mediaPlayer2.setAudioStreamType(3);
                    try {
                        mediaPlayer2.setDataSource(contactsListFragment.context, parse2);
                        mediaPlayer2.prepareAsync();
                        mediaPlayer2.setOnPreparedListener(new PlaybackPreparedListener(15, mediaPlayer2));
                        Thread.sleep(3000);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                return;
            default:
                CallForwarding.ForwardingCall.ErrorCallbackHolder errorCallbackHolder = (CallForwarding.ForwardingCall.ErrorCallbackHolder) this.owner;
                Callback responseCallback = (Callback) this.target;
                Response response = (Response) this.payload;
                // Delivers the result, reporting a failure if the call was canceled meanwhile.
                if (errorCallbackHolder.this$0.call.isCanceled()) {
                    responseCallback.onFailure(errorCallbackHolder.this$0, new IOException("Canceled"));
                    return;
                } else {
                    responseCallback.onResponse(errorCallbackHolder.this$0, response);
                    return;
                }
        }
    }

    /**
     * Kind comes last in the arguments but picks the branch in run.
     */
    public DispatchRunnable(Object object, Object callback, Object payload, int i) {
        this.kind = i;
        this.owner = object;
        this.target = callback;
        this.payload = payload;
    }
}
