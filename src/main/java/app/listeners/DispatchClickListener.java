/*
 * Routes a click to one of nine handlers chosen by kind, casting the single owner object to the
 * type that handler needs, so kind and owner must be paired or the cast throws. Kinds 1 and 4
 * drive a list adapter's play button through idle, playing and repeat states, starting a
 * background thread whose task depends on the stored pronunciation setting. Kinds 2 and 6 toggle a
 * contact's favorite flag in memory and in the DAO, then report it to the API. The other kinds
 * open screens, show a dialog, return a result or request a media-read permission.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import app.playback.MediaTask;
import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.FavoriteActivity;
import com.velraRel.sinhala.GuessTheVoiceActivity;
import com.velraRel.sinhala.MainActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchClickListener implements View.OnClickListener {
    // selects which handler below runs and what the owner is
    public final int kind;
    /**
     * Typed as Object because each kind needs a different class; it is cast afresh on every click.
     */
    public final Object owner;

    public DispatchClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }



    @Override
    public void onClick(View v) {
        switch (kind) {
            // Opens settings on top of the detail screen without finishing it.
            case 0:
                ClassifiedWordsDetailActivity classifiedWordsDetailActivity = (ClassifiedWordsDetailActivity) owner;
                classifiedWordsDetailActivity.startActivity(new Intent(classifiedWordsDetailActivity, SettingsActivity.class));
                return;
            case 1:
                ClassifiedContactsAdapter contactsAdapter2 = (ClassifiedContactsAdapter) owner;
                // The play button has three states. While playing, a tap stops playback; while
                // repeating, it plays only the visible item; when idle, it plays from the visible
                // item to the end.
                if (contactsAdapter2.isPlaying) {
                    ImageView playButton = contactsAdapter2.playButton;
                    Context context = contactsAdapter2.context;
                    // No thread is interrupted here; only the icon and the two flags change.
                    playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play));
                    contactsAdapter2.isPlaying = false;
                    contactsAdapter2.isRepeat = false;
                    return;
                } else if (contactsAdapter2.isRepeat) {
                    // isPlaying is set before the thread starts, so a second tap while the clip
                    // plays falls into the stop branch.
                    contactsAdapter2.isPlaying = true;
                    ImageView playButton = contactsAdapter2.playButton;
                    Context context = contactsAdapter2.context;
                    playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause));
                    // The first visible position gives the index used to pick the current contact
                    // from the static list.
                    AtomicInteger position = new AtomicInteger(contactsAdapter2.layoutManager.findFirstCompletelyVisibleItemPosition());
                    // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                    // when no item is fully visible; this branch has no try, so the exception from
                    // get(-1) leaves onClick.
                    Contacts contacts = ClassifiedContactsAdapter.contacts.get(position.get());
                    PreferencesStore prefs = contactsAdapter2.preferences;
                    Context context1 = contactsAdapter2.context;
                    // getClass() on the preferences object throws NullPointerException if it is
                    // null, although the pronunciation itself comes from the static getter with
                    // the context.
                    prefs.getClass();
                    Thread thread;
                    // Pronunciation 1 runs a MediaTask in mode 0, 2 runs an AudioPlaybackTask, and
                    // any other value a MediaTask in mode 1.
                    if (PreferencesStore.getPronunciation(context1) == 1) {
                        thread = new Thread(new MediaTask(contactsAdapter2, 0, contacts));
                    } else {
                        PreferencesStore prefs2 = contactsAdapter2.preferences;
                        Context context2 = contactsAdapter2.context;
                        prefs2.getClass();
                        thread = PreferencesStore.getPronunciation(context2) == 2 ?
                                new Thread(new AudioPlaybackTask(contactsAdapter2, contacts, 0)) :
                                new Thread(new MediaTask(contactsAdapter2, 1, contacts));
                    }
                    // Playback runs on a new thread, so onClick returns at once and the UI thread
                    // is not blocked.
                    thread.start();
                    return;
                } else {
                    try {
                        ImageView playButton = contactsAdapter2.playButton;
                        Context context = contactsAdapter2.context;
                        playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause));
                        int[] positions = {contactsAdapter2.layoutManager.findFirstCompletelyVisibleItemPosition()};
                        // indexOf returns the first element equal to the visible one, so position
                        // equals the visible index unless an earlier contact compares equal; for
                        // example, visible index 4 with an equal item at 1 gives 1.
                        AtomicInteger position = new AtomicInteger(ClassifiedContactsAdapter.contacts.indexOf(ClassifiedContactsAdapter.contacts.get(positions[0])));
                        // subList is a view backed by the static list, not a copy, and a
                        // structural change to that list invalidates it; the runnable receives
                        // this view and the same AtomicInteger instance created here.
                        List<Contacts> remaining = ClassifiedContactsAdapter.contacts.subList(position.get(), ClassifiedContactsAdapter.contacts.size());
                        PreferencesStore prefs = contactsAdapter2.preferences;
                        Context context1 = contactsAdapter2.context;
                        prefs.getClass();
                        Thread thread;
                        if (PreferencesStore.getPronunciation(context1) == 1) {
                            thread = new Thread(new TaskRunnable2(contactsAdapter2, remaining, position, 0));
                        } else {
                            PreferencesStore prefs2 = contactsAdapter2.preferences;
                            Context context2 = contactsAdapter2.context;
                            prefs2.getClass();
                            thread = PreferencesStore.getPronunciation(context2) == 2 ? new Thread(new DispatchRunnable(contactsAdapter2, remaining, position, 3)) : new Thread(new PlayAllRunnable(contactsAdapter2, remaining, position, 0));
                        }
                        thread.start();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            case 2:
                MainContactsAdapter contactsAdapterAlt = (MainContactsAdapter) owner;
                try {
                    // The animation replaces the star at once; a ViewToggleRunnable holding both
                    // views is posted to the main looper for 3000 ms later.
                    contactsAdapterAlt.favoriteButton.setVisibility(View.INVISIBLE);
                    contactsAdapterAlt.favoriteAnimation.setVisibility(View.VISIBLE);
                    contactsAdapterAlt.favoriteAnimation.playAnimation();
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(contactsAdapterAlt.favoriteButton, contactsAdapterAlt.favoriteAnimation, 0), 3000L);
                    // The contact toggled is the first fully visible one, not the view that was
                    // tapped.
                    int position = contactsAdapterAlt.layoutManager.findFirstCompletelyVisibleItemPosition();
                    Contacts contacts = MainContactsAdapter.contacts.get(position);
                    // Fav is a string flag: "0" becomes "1" and "1" becomes "0", written to the
                    // DAO first and then to the in-memory contact; any other value is left as is
                    // but still sent to the API.
                    if (Objects.equals(contacts.getFav(), "0")) {
                        contactsAdapterAlt.contactDao.updateFavorite("1", contacts.getId());
                        contacts.setFav("1");
                    } else if (Objects.equals(contacts.getFav(), "1")) {
                        contactsAdapterAlt.contactDao.updateFavorite("0", contacts.getId());
                        contacts.setFav("0");
                    }
                    ApiService api = contactsAdapterAlt.apiService;
                    PreferencesStore prefs = contactsAdapterAlt.preferences;
                    Context context = contactsAdapterAlt.context;
                    prefs.getClass();
                    // The request is queued asynchronously with enqueue, and MainFavouriteCallback
                    // receives the adapter and the contact; the token goes through String.valueOf
                    // and the package name is sent as a fixed string.
                    api.saveFavorite(String.valueOf(PreferencesStore.getToken(context)), contacts.getName(), String.valueOf(contacts.getId()), "com.velraRel.sinhala").enqueue(new MainFavouriteCallback(contactsAdapterAlt, contacts));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                FragmentActivity favoriteActivity = (FavoriteActivity) owner;
                // A null tag is passed, so the dialog cannot later be found by tag.
                new VolumeDialogFragment().show(favoriteActivity.getSupportFragmentManager(), null);
                return;
            case 4:
                // Same three-state play button as kind 1, but over the starred adapter's static
                // list with other task modes; in the repeat state pronunciation 1 uses MediaTask
                // mode 5, 2 uses TaskRunnable mode 2, and other values MediaTask mode 6.
                StarredContactsAdapter adapter = (StarredContactsAdapter) owner;
                ArrayList<Contacts> starredContacts = StarredContactsAdapter.contacts;
                if (adapter.isPlaying) {
                    ImageView playButton = adapter.playButton;
                    Context context = adapter.context;
                    playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play));
                    adapter.isPlaying = false;
                    adapter.isRepeat = false;
                    return;
                } else if (adapter.isRepeat) {
                    adapter.isPlaying = true;
                    ImageView playButton = adapter.playButton;
                    Context context = adapter.context;
                    playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause));
                    AtomicInteger position = new AtomicInteger(adapter.layoutManager.findFirstCompletelyVisibleItemPosition());
                    Contacts contacts = StarredContactsAdapter.contacts.get(position.get());
                    PreferencesStore prefs = adapter.preferences;
                    Context context1 = adapter.context;
                    prefs.getClass();
                    Thread thread;
                    if (PreferencesStore.getPronunciation(context1) == 1) {
                        thread = new Thread(new MediaTask(adapter, 5, contacts));
                    } else {
                        PreferencesStore prefs2 = adapter.preferences;
                        Context context2 = adapter.context;
                        prefs2.getClass();
                        thread = PreferencesStore.getPronunciation(context2) == 2 ? new Thread(new TaskRunnable(adapter, 2, contacts)) : new Thread(new MediaTask(adapter, 6, contacts));
                    }
                    thread.start();
                    return;
                } else {
                    if (!adapter.isPlaying && !adapter.isRepeat) {
                        try {
                            ImageView playButton = adapter.playButton;
                            Context context = adapter.context;
                            playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause));
                            int[] positions = {adapter.layoutManager.findFirstCompletelyVisibleItemPosition()};
                            AtomicInteger position = new AtomicInteger(StarredContactsAdapter.contacts.indexOf(StarredContactsAdapter.contacts.get(positions[0])));
                            ArrayList<Contacts> list = StarredContactsAdapter.contacts;
                            List<Contacts> remaining = list.subList(position.get(), list.size());
                            PreferencesStore prefs = adapter.preferences;
                            Context context1 = adapter.context;
                            prefs.getClass();
                            Thread thread;
                            // For the idle run from the visible item, pronunciation 1 uses
                            // DispatchRunnable mode 6, 2 uses DispatchRunnable mode 0, and any
                            // other value TaskRunnable2 mode 2, each given the sublist and the
                            // shared position.
                            if (PreferencesStore.getPronunciation(context1) == 1) {
                                thread = new Thread(new DispatchRunnable(adapter, remaining, position, 6));
                            } else {
                                PreferencesStore prefs2 = adapter.preferences;
                                Context context2 = adapter.context;
                                prefs2.getClass();
                                thread = PreferencesStore.getPronunciation(context2) == 2 ? new Thread(new DispatchRunnable(adapter, remaining, position, 0)) : new Thread(new TaskRunnable2(adapter, remaining, position, 2));
                            }
                            thread.start();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
            case 5:
                Activity voiceActivity = (GuessTheVoiceActivity) owner;
                // The caller gets RESULT_OK with an empty intent, then this screen finishes.
                voiceActivity.setResult(Activity.RESULT_OK, new Intent());
                voiceActivity.finish();
                return;
            case 6:
                // Same favorite toggle as kind 2, on ContactsAdapter and its static list, with
                // ContactsResponseHandler as the callback.
                ContactsAdapter contactsAdapter = (ContactsAdapter) owner;
                try {
                    contactsAdapter.favoriteButton.setVisibility(View.INVISIBLE);
                    contactsAdapter.favoriteAnimation.setVisibility(View.VISIBLE);
                    contactsAdapter.favoriteAnimation.playAnimation();
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewToggleRunnable(contactsAdapter.favoriteButton, contactsAdapter.favoriteAnimation, 0), 3000L);
                    int position = contactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition();
                    Contacts contacts = ContactsAdapter.contacts.get(position);
                    if (Objects.equals(contacts.getFav(), "0")) {
                        contactsAdapter.contactDao.updateFavorite("1", contacts.getId());
                        contacts.setFav("1");
                    } else if (Objects.equals(contacts.getFav(), "1")) {
                        contactsAdapter.contactDao.updateFavorite("0", contacts.getId());
                        contacts.setFav("0");
                    }
                    ApiService api = contactsAdapter.apiService;
                    PreferencesStore prefs = contactsAdapter.preferences;
                    Context context = contactsAdapter.context;
                    prefs.getClass();
                    api.saveFavorite(String.valueOf(PreferencesStore.getToken(context)), contacts.getName(), String.valueOf(contacts.getId()), "com.velraRel.sinhala").enqueue(new ContactsResponseHandler(contactsAdapter, contacts));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) owner;
                // From API 33 image reads need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE,
                // so the permission string is chosen by SDK_INT; the raw launcher takes that
                // string as its input.
                permissionLauncher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
                return;
            case 8:
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                // Calling finish() after starting MainActivity removes settings from the back
                // stack.
                settingsActivity.startActivity(new Intent(settingsActivity, MainActivity.class));
                settingsActivity.finish();
                return;
            default:
                // Unknown kinds do nothing.
                return;
        }
    }
}
