/*
 * Dispatches a click to one of nine actions picked by kind, each run on target cast to the type
 * that case needs. The actions open a dialog or screen (color picker for 8, settings for 5, volume
 * dialog for 0), close a screen with a result (7 and 4), step an audio list back one item and play
 * its recording (6 and 2), or flip the favourite flag of the first fully visible item both locally
 * and on the server (3 and 1). Each cast sits outside its case's try block, so a target that does
 * not fit kind throws ClassCastException out of onClick.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.GuessTheWordActivity;
import com.velraRel.sinhala.R;
import com.velraRel.sinhala.SearchActivity;
import com.velraRel.sinhala.SecondActivity;
import com.velraRel.sinhala.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// One click listener shared by several screens; kind selects the action run on target.
public final class TaggedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value not matched by a case (0 to 8) falls to the default
     * branch, which does nothing.
     */
    public final int kind;
    /**
     * Must be of the type its case casts to: SettingsActivity for 8, SecondActivity for 7,
     * ContactsAdapter for 6, SearchActivity for 5, GuessTheWordActivity for 4,
     * StarredContactsAdapter for 3, MainContactsAdapter for 2, ClassifiedContactsAdapter for 1 and
     * ClassifiedWordsDetailActivity for 0.
     */
    public final Object target;

    /**
     * kind and target are fixed at construction, so one instance always runs the same action.
     */
    public TaggedClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is never read; only kind and target decide what happens.
     */
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        // Each case ends in break, so no case falls through into the next one.
        switch (kind) {
            default: {
                break;
            }
            case 8: {
                final SettingsActivity settingsActivity = (SettingsActivity)this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The wheel always opens at the light_blue color resource, whatever color was
                // picked before.
                final int lightBlue = ContextCompat.getColor(settingsActivity, R.color.light_blue);
                // Confirm is handled by ReviewFlowListener and cancel by NoOpClickListener; color
                // changes while the wheel moves go to ColorSettingsListener.
                final ReviewFlowListener reviewFlowListener = new ReviewFlowListener(settingsActivity);
                final NoOpClickListener negativeButton = new NoOpClickListener();
                // A new dialog is built and shown on every click.
                ColorPickerDialogBuilder.with(settingsActivity)
                        .setTitle("Choose Color")
                        .initialColor(lightBlue)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new ColorSettingsListener(settingsActivity))
                        .setPositiveButton("confirm", reviewFlowListener)
                        .setNegativeButton("cancel", negativeButton)
                        .build()
                        .show();
                break;
            }
            case 7: {
                final SecondActivity secondActivity = (SecondActivity)this.target;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                try {
                    final Intent intent = new Intent();
                    // The caller gets the current position, the action "back" and the badge count
                    // as read from badgeCount at this moment.
                    intent.putExtra("pos", secondActivity.position);
                    intent.putExtra("action", "back");
                    intent.putExtra("badgeValue", secondActivity.badgeCount.get());
                    // setResult must come before finish, or the caller would not receive this
                    // Intent.
                    secondActivity.setResult(Activity.RESULT_OK, intent);
                    secondActivity.finish();
                }
                catch (Exception ex) {
                    // If anything above throws, the screen stays open and the error is only
                    // printed.
                    ex.printStackTrace();
                }
                break;
            }
            case 6: {
                final ContactsAdapter contactsAdapter = (ContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                try {
                    // Stepping back stops repeat and play mode and puts the repeat and play
                    // drawables back on both buttons before any audio starts.
                    contactsAdapter.isRepeat = false;
                    contactsAdapter.isPlaying = false;
                    contactsAdapter.repeatButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter.context, R.drawable.repeat));
                    contactsAdapter.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapter.context, R.drawable.play));
                    // The first visible item is the current one; position - 1 is the previous one. At
                    // position 0, get(-1) throws and the catch below ends the click.
                    final int position = contactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition();
                    // The offset of 20 is in pixels from the list's start edge, so the previous
                    // item lands just past it.
                    contactsAdapter.layoutManager.scrollToPositionWithOffset(position - 1, 20);
                    final Contacts item = ContactsAdapter.contacts.get(position - 1);
                    // Throws if the list holds null at that index; the catch below then ends the
                    // click.
                    Intrinsics.checkNotNullExpressionValue(item, "contactsList[item - 1]");
                    final Contacts contact = item;
                    final PreferencesStore preferences = contactsAdapter.preferences;
                    final Context context = contactsAdapter.context;
                    // getClass() here only throws if preferences is null; getPronunciation is
                    // static and is given the context.
                    preferences.getClass();
                    // Each branch ends in break playback, so exactly one player is created per
                    // click.
                    playback: {
                        MediaPlayer mediaPlayer;
                        // Pronunciation 1 plays getUsAudio(), 2 plays getAuAudio(), and any other value
                        // plays getUkAudio().
                        if (PreferencesStore.getPronunciation(context) == 1) {
                            // STREAM_MUSIC makes the recording play at the media volume.
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                // The empty-string concatenation turns a null URL into the text
                                // "null" rather than passing null to Uri.parse.
                                mediaPlayer.setDataSource(contactsAdapter.context, Uri.parse("" + contact.getUsAudio()));
                                // prepareAsync returns at once; MediaPreparedListener receives the
                                // player once preparation ends.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new MediaPreparedListener(13, mediaPlayer));
                                // ReadyPlayerRunnable gets the same player 3000 ms later on the
                                // main thread.
                                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ReadyPlayerRunnable(mediaPlayer, 5), 3000L);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                // A player whose setup failed is released at once so it does not
                                // keep holding its resources.
                                mediaPlayer.release();
                            }
                            break playback;
                        }
                        final PreferencesStore preferences2 = contactsAdapter.preferences;
                        final Context pronunciationContext = contactsAdapter.context;
                        preferences2.getClass();
                        // Second branch: the same steps with the AU recording and other listener
                        // and runnable classes.
                        if (PreferencesStore.getPronunciation(pronunciationContext) == 2) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                mediaPlayer.setDataSource(contactsAdapter.context, Uri.parse("" + contact.getAuAudio()));
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PreparedPlayerListener(mediaPlayer, 13));
                                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new PlayerReleaseRunnable(mediaPlayer, 4), 3000L);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                mediaPlayer.release();
                            }
                            break playback;
                        }
                        // Fallback branch with the UK recording; its steps match the two branches
                        // above.
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            mediaPlayer.setDataSource(contactsAdapter.context, Uri.parse("" + contact.getUkAudio()));
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PlaybackPreparedListener(14, mediaPlayer));
                            new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ReleasePlayerRunnable(mediaPlayer, 5), 3000L);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            mediaPlayer.release();
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 5: {
                final SearchActivity searchActivity = (SearchActivity)this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // SettingsActivity opens on top; the search screen is not finished and stays on
                // the back stack.
                searchActivity.startActivity(new Intent((Context)searchActivity, (Class)SettingsActivity.class));
                break;
            }
            case 4: {
                final GuessTheWordActivity guessTheWordActivity = (GuessTheWordActivity)this.target;
                Intrinsics.checkNotNullParameter(guessTheWordActivity, "this$0");
                // The empty Intent carries no extras, so the caller only gets RESULT_OK.
                guessTheWordActivity.setResult(Activity.RESULT_OK, new Intent());
                guessTheWordActivity.finish();
                break;
            }
            case 3: {
                final StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                try {
                    // View.INVISIBLE hides the button but keeps its space while the
                    // animation plays in its place.
                    starredContactsAdapter.favoriteButton.setVisibility(View.INVISIBLE);
                    starredContactsAdapter.favoriteAnimation.setVisibility(View.VISIBLE);
                    starredContactsAdapter.favoriteAnimation.playAnimation();
                    // ViewToggleRunnable gets the same button and animation view and runs 3000 ms
                    // later on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ViewToggleRunnable(starredContactsAdapter.favoriteButton, starredContactsAdapter.favoriteAnimation, 0), 3000L);
                    // The first fully visible row is the item toggled; NO_POSITION (-1) makes get
                    // throw, caught below after the animation has already started.
                    final int position = starredContactsAdapter.layoutManager.findFirstCompletelyVisibleItemPosition();
                    final ArrayList<Contacts> contacts = StarredContactsAdapter.contacts;
                    final Contacts item = contacts.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "contactsList.get(indexItem)");
                    final Contacts contact = item;
                    // fav holds the text "0" or "1"; any other value, null included, matches
                    // neither branch and leaves both the DAO and the contact unchanged.
                    if (Intrinsics.areEqual(contact.getFav(), "0")) {
                        starredContactsAdapter.contactDao.updateFavorite("1", contact.getId());
                        // The in-memory contact is updated too, since the callback later writes
                        // its fav value to the DAO again.
                        contact.setFav("1");
                    }
                    else if (Intrinsics.areEqual(contact.getFav(), "1")) {
                        starredContactsAdapter.contactDao.updateFavorite("0", contact.getId());
                        contact.setFav("0");
                    }
                    // The server request runs whatever the local flag was; its callback then sets
                    // the flag the click set again.
                    starredContactsAdapter.apiService.saveFavorite(String.valueOf(starredContactsAdapter.preferences.getToken(starredContactsAdapter.context)), contact.getName(), String.valueOf(contact.getId()), "com.velraRel.sinhala").enqueue(new ClassifiedFavouriteCallback(starredContactsAdapter, contact));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 2: {
                final MainContactsAdapter contactsAdapterAlt = (MainContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapterAlt, "this$0");
                try {
                    // Same steps as kind 6, on MainContactsAdapter and its static contacts list;
                    // at position 0, get(-1) throws and is caught below.
                    contactsAdapterAlt.isRepeat = false;
                    contactsAdapterAlt.isPlaying = false;
                    contactsAdapterAlt.repeatButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.repeat));
                    contactsAdapterAlt.playButton.setImageDrawable(ContextCompat.getDrawable(contactsAdapterAlt.context, R.drawable.play));
                    final int position = contactsAdapterAlt.layoutManager.findFirstCompletelyVisibleItemPosition();
                    contactsAdapterAlt.layoutManager.scrollToPositionWithOffset(position - 1, 20);
                    final List<Contacts> contacts = MainContactsAdapter.contacts;
                    // Unlike kind 6, the item is not checked for null; a null contact makes the
                    // audio getter throw inside the branch's try, which then releases that player.
                    final Contacts contact = contacts.get(position - 1);
                    final PreferencesStore preferences = contactsAdapterAlt.preferences;
                    final Context context = contactsAdapterAlt.context;
                    preferences.getClass();
                    // Chooses US, AU or UK audio by pronunciation exactly as kind 6 does; only the
                    // listener and runnable classes differ.
                    playback: {
                        MediaPlayer mediaPlayer;
                        if (PreferencesStore.getPronunciation(context) == 1) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                mediaPlayer.setDataSource(contactsAdapterAlt.context, Uri.parse("" + contact.getUsAudio()));
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PreparedPlayerListener(mediaPlayer, 2));
                                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new PlayerReleaseRunnable(mediaPlayer, 1), 3000L);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                mediaPlayer.release();
                            }
                            break playback;
                        }
                        final PreferencesStore preferences2 = contactsAdapterAlt.preferences;
                        final Context pronunciationContext = contactsAdapterAlt.context;
                        preferences2.getClass();
                        if (PreferencesStore.getPronunciation(pronunciationContext) == 2) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                mediaPlayer.setDataSource(contactsAdapterAlt.context, Uri.parse("" + contact.getAuAudio()));
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PlaybackPreparedListener(5, mediaPlayer));
                                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ReleasePlayerRunnable(mediaPlayer, 2), 3000L);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                mediaPlayer.release();
                            }
                            break playback;
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try {
                            mediaPlayer.setDataSource(contactsAdapterAlt.context, Uri.parse("" + contact.getUkAudio()));
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PlayerPreparedListener(4, mediaPlayer));
                            new Handler(Looper.getMainLooper()).postDelayed((Runnable)new PlayerReleaseRunnable(mediaPlayer, 3), 3000L);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            mediaPlayer.release();
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 1: {
                final ClassifiedContactsAdapter contactsAdapter2 = (ClassifiedContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                try {
                    // The posted runnable shows the button again 3 s later, once
                    // the animation is over.
                    contactsAdapter2.favoriteButton.setVisibility(View.INVISIBLE);
                    contactsAdapter2.favoriteAnimation.setVisibility(View.VISIBLE);
                    contactsAdapter2.favoriteAnimation.playAnimation();
                    // VisibilityRunnable gets the whole adapter rather than the two views.
                    new Handler(Looper.getMainLooper()).postDelayed((Runnable)new VisibilityRunnable(contactsAdapter2, 1), 3000L);
                    // Toggles the first fully visible row as kind 3 does, but with
                    // ClassifiedContactsAdapter's list, DAO and callback.
                    final int position = contactsAdapter2.layoutManager.findFirstCompletelyVisibleItemPosition();
                    final List<Contacts> contacts = ClassifiedContactsAdapter.contacts;
                    final Contacts contact = contacts.get(position);
                    // Example: a contact with fav "0" and id 12 gets updateFavorite("1", 12) and
                    // fav "1"; a second click turns both back to "0".
                    if (Intrinsics.areEqual(contact.getFav(), "0")) {
                        contactsAdapter2.contactDao.updateFavorite("1", contact.getId());
                        contact.setFav("1");
                    }
                    else if (Intrinsics.areEqual(contact.getFav(), "1")) {
                        contactsAdapter2.contactDao.updateFavorite("0", contact.getId());
                        contact.setFav("0");
                    }
                    // Sends the stored token, the contact's name and its id as text;
                    // ContactsFavouriteCallback stores the flag again only on a successful reply.
                    contactsAdapter2.apiService.saveFavorite(String.valueOf(contactsAdapter2.preferences.getToken(contactsAdapter2.context)), contact.getName(), String.valueOf(contact.getId()), "com.velraRel.sinhala").enqueue(new ContactsFavouriteCallback(contactsAdapter2, contact));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 0: {
                final ClassifiedWordsDetailActivity classifiedWordsDetailActivity = (ClassifiedWordsDetailActivity)this.target;
                Intrinsics.checkNotNullParameter(classifiedWordsDetailActivity, "this$0");
                // A new VolumeDialogFragment is shown on each click; with a null tag it cannot be
                // looked up by tag later.
                new VolumeDialogFragment().show(classifiedWordsDetailActivity.getSupportFragmentManager(), null);
                break;
            }
        }
    }
}
