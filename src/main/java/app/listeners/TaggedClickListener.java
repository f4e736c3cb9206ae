package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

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
     * branch, which casts target to h3.u_2.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the kind expects; a mismatched kind and target pair throws
     * ClassCastException on click.
     */
    public final Object target;

    public TaggedClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        int hidden = 0;
        Integer value = 0;
        int i = 0;
        PasswordTransformationMethod instance = null;
        // Each case casts target to its own type, so kind and target must be chosen together at
        // construction.
        switch (kind) {
            default: {
                // Toggles whether the text in f is shown masked or plain.
                final h3.u_2 passwordToggle = (h3.u_2)this.target;
                final TextView textView = passwordToggle.f;
                // With no text view there is nothing to toggle and q() is not called.
                if (textView == null) {
                    break;
                }
                final int selectionEnd = textView.getSelectionEnd();
                final TextView currentText = passwordToggle.f;
                if (currentText != null && currentText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    hidden = 1;
                }
                final TextView targetText = passwordToggle.f;
                // Text already masked gets a null transformation, which shows it plainly;
                // otherwise the password mask is applied.
                if (hidden == 0) {
                    instance = PasswordTransformationMethod.getInstance();
                }
                targetText.setTransformationMethod(instance);
                // Changing the transformation can move the cursor, so the old selection end is
                // restored; -1 means there was none and is skipped.
                if (selectionEnd >= 0) {
                    passwordToggle.f.setSelection(selectionEnd);
                }
                passwordToggle.q();
                break;
            }
            case 8: {
                final SettingsActivity settingsActivity = (SettingsActivity)this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                final c2.b_2 builder = new c2.b_2(settingsActivity);
                builder.a.a.d = "Choose Color";
                final int lightBlue = a0.a_2.b(settingsActivity, R.color.light_blue);
                builder.h[0] = lightBlue;
                builder.c.setRenderer(androidx.activity.n_2.m(1));
                builder.c.setDensity(12);
                builder.c.s.add(new ColorSettingsListener(settingsActivity));
                final ReviewFlowListener reviewFlowListener = new ReviewFlowListener(settingsActivity);
                final androidx.appcompat.app.b_2.a_2 dialogBuilder = builder.a;
                final c2.a_2 positiveButton = new c2.a_2(builder, reviewFlowListener);
                final AlertController.b_2 params = dialogBuilder.a;
                params.g = "confirm";
                params.h = positiveButton;
                final NoOpClickListener negativeButton = new NoOpClickListener();
                params.i = "cancel";
                params.j = negativeButton;
                final Context dialogContext = params.a;
                final b2.b_2 pickerView = builder.c;
                final Integer[] pickerColors = builder.h;
                // index of the initially selected color: half the number of leading non-null entries
                Integer pickerIndex = i;
                int pickerCount = 0;
                // Stops at the first null, so entries after a gap never count; with all entries
                // set, e.g. 5 of them, the index is 5 / 2 = 2.
                while (pickerCount < pickerColors.length && pickerColors[pickerCount] != null) {
                    pickerIndex = ++pickerCount / 2;
                }
                final int selection = pickerIndex;
                pickerView.j = pickerColors;
                pickerView.k = selection;
                final Integer selectedColor = pickerColors[selection];
                int pickerColor;
                // A null entry at the chosen index falls back to -1 rather than unboxing null.
                if (selectedColor == null) {
                    pickerColor = -1;
                }
                else {
                    pickerColor = selectedColor;
                }
                pickerView.c(pickerColor, true);
                builder.c.setShowBorder(true);
                // -1 is MATCH_PARENT, so the slider spans the dialog width.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, c2.b_2.a(dialogContext, R.dimen.default_slider_height));
                (builder.d = new e2.c_2(dialogContext)).setLayoutParams(layoutParams);
                builder.b.addView(builder.d);
                builder.c.setLightnessSlider(builder.d);
                final e2.c_2 lightnessSlider = builder.d;
                final Integer[] lightnessColors = builder.h;
                Integer lightnessIndex = i;
                int lightnessCount = 0;
                // Same midpoint rule as the picker, so the lightness slider starts on the same
                // color.
                while (lightnessCount < lightnessColors.length && lightnessColors[lightnessCount] != null) {
                    lightnessIndex = ++lightnessCount / 2;
                }
                int lightnessColor;
                // The index is never null here, so this branch reads h at the index; a null entry
                // there would throw on unboxing.
                if (lightnessIndex == null) {
                    lightnessColor = -1;
                }
                else {
                    lightnessColor = lightnessColors[lightnessIndex];
                }
                lightnessSlider.setColor(lightnessColor);
                builder.d.setShowBorder(true);
                final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, c2.b_2.a(dialogContext, R.dimen.default_slider_height));
                (builder.e = new e2.b_2(dialogContext)).setLayoutParams(layoutParams2);
                builder.b.addView(builder.e);
                builder.c.setAlphaSlider(builder.e);
                final e2.b_2 alphaSlider = builder.e;
                final Integer[] alphaColors = builder.h;
                Integer alphaIndex = value;
                int alphaCount = 0;
                // Same midpoint rule again, so the alpha slider starts on the same color as the
                // other two.
                while (alphaCount < alphaColors.length && alphaColors[alphaCount] != null) {
                    alphaIndex = ++alphaCount / 2;
                }
                int alphaColor;
                if (alphaIndex == null) {
                    alphaColor = -1;
                }
                else {
                    alphaColor = alphaColors[alphaIndex];
                }
                alphaSlider.setColor(alphaColor);
                builder.e.setShowBorder(true);
                // Shown only after both sliders are attached, so the dialog opens with all three
                // controls.
                builder.a.a().show();
                break;
            }
            case 7: {
                final SecondActivity secondActivity = (SecondActivity)this.target;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                try {
                    final Intent intent = new Intent();
                    // Returns the current position, a "back" action and the badge count, so the
                    // caller can resync with this screen.
                    intent.putExtra("pos", secondActivity.position);
                    intent.putExtra("action", "back");
                    intent.putExtra("badgeValue", secondActivity.badgeCount.get());
                    // -1 is RESULT_OK.
                    secondActivity.setResult(-1, intent);
                    secondActivity.finish();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 6: {
                final ContactsAdapter contactsAdapter = (ContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                try {
                    // Clears repeat and play state and resets both icons before stepping back one
                    // item.
                    contactsAdapter.isRepeat = false;
                    contactsAdapter.isPlaying = false;
                    contactsAdapter.repeatButton.setImageDrawable(a0.a_2.b_2.b(contactsAdapter.context, R.drawable.repeat));
                    contactsAdapter.playButton.setImageDrawable(a0.a_2.b_2.b(contactsAdapter.context, R.drawable.play));
                    // J0() is used as the current item; position - 1 is the previous one. At
                    // position 0, get(-1) throws and the catch below ends the click.
                    final int position = contactsAdapter.layoutManager.J0();
                    contactsAdapter.layoutManager.c1(position - 1, 20);
                    final Contacts item = ContactsAdapter.contacts.get(position - 1);
                    Intrinsics.checkNotNullExpressionValue(item, "contactsList[item - 1]");
                    final Contacts contact = item;
                    final PreferencesStore preferences = contactsAdapter.repository;
                    final Context context = contactsAdapter.context;
                    preferences.getClass();
                    playback: {
                        MediaPlayer mediaPlayer;
                        // Pronunciation 1 plays getAuto(), 2 plays getAuto2(), and any other value
                        // plays getAuto3().
                        if (PreferencesStore.getPronunciation(context) == 1) {
                            mediaPlayer = new MediaPlayer();
                            // 3 is AudioManager.STREAM_MUSIC.
                            mediaPlayer.setAudioStreamType(3);
                            try {
                                // String concatenation turns a null URL into the text "null"
                                // instead of throwing here.
                                mediaPlayer.setDataSource(contactsAdapter.context, Uri.parse("" + contact.getAuto()));
                                // Prepares off the main thread; playback starts from the prepared
                                // listener, and the runnable posted 3 s later acts on the same
                                // player.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new MediaPreparedListener(13, mediaPlayer));
                                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ReadyPlayerRunnable(mediaPlayer, 5), 3000L);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break playback;
                        }
                        final PreferencesStore preferences2 = contactsAdapter.repository;
                        final Context pronunciationContext = contactsAdapter.context;
                        preferences2.getClass();
                        if (PreferencesStore.getPronunciation(pronunciationContext) == 2) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(3);
                            try {
                                mediaPlayer.setDataSource(contactsAdapter.context, Uri.parse("" + contact.getAuto2()));
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PreparedPlayerListener(mediaPlayer, 13));
                                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new DelayedErrorRunnable(mediaPlayer, 4), 3000L);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break playback;
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(3);
                        try {
                            mediaPlayer.setDataSource(contactsAdapter.context, Uri.parse("" + contact.getAuto3()));
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PlaybackPreparedListener(14, mediaPlayer));
                            new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ReleasePlayerRunnable(mediaPlayer, 5), 3000L);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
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
                searchActivity.startActivity(new Intent((Context)searchActivity, (Class)SettingsActivity.class));
                break;
            }
            case 4: {
                final GuessTheWordActivity guessTheWordActivity = (GuessTheWordActivity)this.target;
                Intrinsics.checkNotNullParameter(guessTheWordActivity, "this$0");
                guessTheWordActivity.setResult(-1, new Intent());
                guessTheWordActivity.finish();
                break;
            }
            case 3: {
                final StarredContactsAdapter starredContactsAdapter = (StarredContactsAdapter)this.target;
                Intrinsics.checkNotNullParameter(starredContactsAdapter, "this$0");
                try {
                    // 4 is View.INVISIBLE, which hides the button but keeps its space while the
                    // animation plays in its place.
                    starredContactsAdapter.shuffleButton.setVisibility(4);
                    starredContactsAdapter.playAnimation.setVisibility(View.VISIBLE);
                    starredContactsAdapter.playAnimation.d();
                    new Handler(Looper.getMainLooper()).postDelayed((Runnable)new androidx.activity.g_2(7, starredContactsAdapter), 3000L);
                    final int position = starredContactsAdapter.layoutManager.J0();
                    final ArrayList<Contacts> contacts = StarredContactsAdapter.contacts;
                    final Contacts item = contacts.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "contactsList.get(indexItem)");
                    final Contacts contact = item;
                    // Flips the local favorite flag; values other than "0" and "1" are left
                    // unchanged, but the server call is still made.
                    if (Intrinsics.areEqual(contact.getFav(), "0")) {
                        starredContactsAdapter.navigator.updateFavorite("1", contact.getId());
                    }
                    else if (Intrinsics.areEqual(contact.getFav(), "1")) {
                        starredContactsAdapter.navigator.updateFavorite("0", contact.getId());
                    }
                    // The server request runs whatever the local flag was; its callback then sets
                    // the flag to "1".
                    starredContactsAdapter.mediaPlayer.saveFavorite(String.valueOf(starredContactsAdapter.repository.getToken(starredContactsAdapter.context)), contact.getName(), String.valueOf(contact.getId()), "com.velraRel.sinhala").enqueue(new ClassifiedFavouriteCallback(starredContactsAdapter, contact));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 2: {
                final ContactsAdapterAlt contactsAdapterAlt = (ContactsAdapterAlt)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapterAlt, "this$0");
                try {
                    // Same flow as the ContactsAdapter case, including the throw caught below when
                    // position is 0.
                    contactsAdapterAlt.loading = false;
                    contactsAdapterAlt.playing = false;
                    contactsAdapterAlt.repeatButton.setImageDrawable(a0.a_2.b_2.b(contactsAdapterAlt.context, R.drawable.repeat));
                    contactsAdapterAlt.playButton.setImageDrawable(a0.a_2.b_2.b(contactsAdapterAlt.context, R.drawable.play));
                    final int position = contactsAdapterAlt.layoutManager.J0();
                    contactsAdapterAlt.layoutManager.c1(position - 1, 20);
                    final List<Contacts> contacts = ContactsAdapterAlt.contacts;
                    final Contacts contact = contacts.get(position - 1);
                    final PreferencesStore preferences = contactsAdapterAlt.callback;
                    final Context context = contactsAdapterAlt.context;
                    preferences.getClass();
                    playback: {
                        MediaPlayer mediaPlayer;
                        if (PreferencesStore.getPronunciation(context) == 1) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(3);
                            try {
                                mediaPlayer.setDataSource(contactsAdapterAlt.context, Uri.parse("" + contact.getAuto()));
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PreparedPlayerListener(mediaPlayer, 2));
                                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new DelayedErrorRunnable(mediaPlayer, 1), 3000L);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break playback;
                        }
                        final PreferencesStore preferences2 = contactsAdapterAlt.callback;
                        final Context pronunciationContext = contactsAdapterAlt.context;
                        preferences2.getClass();
                        if (PreferencesStore.getPronunciation(pronunciationContext) == 2) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(3);
                            try {
                                mediaPlayer.setDataSource(contactsAdapterAlt.context, Uri.parse("" + contact.getAuto2()));
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PlaybackPreparedListener(5, mediaPlayer));
                                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ReleasePlayerRunnable(mediaPlayer, 2), 3000L);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break playback;
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(3);
                        try {
                            mediaPlayer.setDataSource(contactsAdapterAlt.context, Uri.parse("" + contact.getAuto3()));
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener)new PlayerPreparedListener(4, mediaPlayer));
                            new Handler(Looper.getMainLooper()).postDelayed((Runnable)new PlayerReleaseRunnable(mediaPlayer, 3), 3000L);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 1: {
                final ContactsAdapter2 contactsAdapter2 = (ContactsAdapter2)this.target;
                Intrinsics.checkNotNullParameter(contactsAdapter2, "this$0");
                try {
                    // 4 is INVISIBLE and 0 is VISIBLE; the posted runnable runs 3 s later, once
                    // the animation is over.
                    contactsAdapter2.prevButton.setVisibility(4);
                    contactsAdapter2.waveAnimation.setVisibility(0);
                    contactsAdapter2.waveAnimation.d();
                    new Handler(Looper.getMainLooper()).postDelayed((Runnable)new VisibilityRunnable(contactsAdapter2, 1), 3000L);
                    final int position = contactsAdapter2.layoutManager.J0();
                    final List<Contacts> contacts = ContactsAdapter2.contacts;
                    // Uses the current position, unlike the playback cases, which use position -
                    // 1.
                    final Contacts contact = contacts.get(position);
                    if (Intrinsics.areEqual(contact.getFav(), "0")) {
                        contactsAdapter2.presenter.updateFavorite("1", contact.getId());
                    }
                    else if (Intrinsics.areEqual(contact.getFav(), "1")) {
                        contactsAdapter2.presenter.updateFavorite("0", contact.getId());
                    }
                    contactsAdapter2.mediaController.saveFavorite(String.valueOf(contactsAdapter2.callback.getToken(contactsAdapter2.context)), contact.getName(), String.valueOf(contact.getId()), "com.velraRel.sinhala").enqueue(new ContactsFavouriteCallback(contactsAdapter2, contact));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 0: {
                final ClassifiedWordsDetailActivity classifiedWordsDetailActivity = (ClassifiedWordsDetailActivity)this.target;
                Intrinsics.checkNotNullParameter(classifiedWordsDetailActivity, "this$0");
                new VolumeDialogFragment().show(classifiedWordsDetailActivity.q());
                break;
            }
        }
    }
}
