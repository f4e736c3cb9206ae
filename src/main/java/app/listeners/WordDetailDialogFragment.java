/*
 * Shows a top-aligned dialog with the selected text, its meaning and a description, and plays a
 * pronunciation. When the view is created, it picks a lookup path by script: text ending in Latin
 * letters, digits or underscores is searched by English name, and other text is searched by
 * translation. Each path tries an exact query first and then a broader one. The first result fills
 * the meaning, adds the description sentence by sentence in alternating colours, and plays audio
 * chosen by the stored pronunciation setting. The speaker icon then gets a listener holding the
 * same three audio values. Closing the dialog also finishes the hosting activity.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class WordDetailDialogFragment extends DialogFragment {
    /**
     * Every branch reads only the first row of its query result.
     */
    public static final int DEFAULT_INDEX = 0;
    public final String selectedText;
    /**
     * The trailing $ means only the end of the text is tested. "hello" matches; "hello!" does not
     * and goes down the translation path; mixed text that ends in a digit counts as English.
     */
    public final Pattern wordPattern;

    public WordDetailDialogFragment(String selectedText) {
        this.selectedText = selectedText;
        this.wordPattern = Pattern.compile("[a-zA-Z_0-9]+$");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BackPressCallback callback = new BackPressCallback(this);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Tying the callback to the view lifecycle owner removes it automatically when the view is
        // destroyed, so it cannot outlive the dialog's view.
        dispatcher.addCallback(viewLifecycleOwner, callback);

        ContactDao db = new ContactDao(requireContext()); // Initialize the database instance

        // This instance is only passed along to playAudio and the click listeners; playAudio reads
        // the pronunciation setting through a static call.
        PreferencesStore audioPrefs = new PreferencesStore();
        TextView wordTxt = view.findViewById(R.id.copiedTxt);
        TextView meaningTxt = view.findViewById(R.id.translatedTxt);
        ImageView imgSound = view.findViewById(R.id.speakerMain);
        LottieAnimationView animImageView = view.findViewById(R.id.speakerAnim);
        TextView decenTxt = view.findViewById(R.id.descriptionTxt);

        // The selected text is shown before any lookup, so it stays visible even if the lookup
        // below fails.
        wordTxt.setText(selectedText);
        // Text ending in Latin letters, digits or underscores is treated as English
        boolean isEnglish = wordPattern.matcher(selectedText).find();
        // Anything thrown in the lookup lands in the catch below. This includes an index error
        // when a broader search returns nothing, or a failure on a null description. Views already
        // filled stay as they are, and the rest stay blank.
        try {
            if (isEnglish) {
                // Look for an exact match first
                ArrayList<Contacts> results = db.findByExactName(selectedText);

                // Check if the results list is not empty
                if (!results.isEmpty()) {
                    // Selected text is in the database
                    String meaning = results.get(DEFAULT_INDEX).getTranslation() != null ? results.get(DEFAULT_INDEX).getTranslation() : "";
                    // These are the three pronunciation URLs passed to playAudio; the British one
                    // comes from getUkAudio.
                    String usAudio = results.get(DEFAULT_INDEX).getUsAudio();
                    String ausAudio = results.get(DEFAULT_INDEX).getAuAudio();
                    String brAudio = results.get(DEFAULT_INDEX).getUkAudio();


                    // This splits on a literal "." with no limit. For example, "A cat. It sleeps"
                    // gives ["A cat", " It sleeps"], which is shown as "A cat." in the default
                    // colour followed by " It sleeps." in red.
                    List<String> sentences = StringsKt.split(results.get(DEFAULT_INDEX).getDescription(), new String[]{"."}, false, 0);

                    for (int i = 0; i < sentences.size(); i++) {
                        // Odd-indexed pieces are coloured red. The span ends at the sentence
                        // length, so the appended period keeps the default colour.
                        if (i % 2 != 0) {
                            SpannableString spannableString = new SpannableString(sentences.get(i) + ".");
                            spannableString.setSpan(
                                    new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
                                    0,
                                    sentences.get(i).length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            // append keeps the span, so each red piece stays coloured within the
                            // accumulated description.
                            decenTxt.append(spannableString);
                        } else {
                            String fallbackSentence = sentences.get(i) + ".";
                            decenTxt.append(fallbackSentence);
                        }
                    }
                    // A translation value of null is shown as empty text instead of failing.
                    meaningTxt.setText(meaning);

                    // The pronunciation plays once as soon as the dialog opens; the listener set
                    // next handles later taps on the speaker icon.
                    playAudio(audioPrefs, usAudio, ausAudio, brAudio);
                    RevealAnswerClickListener revealAnswerClickListener = new RevealAnswerClickListener(imgSound, animImageView, this, audioPrefs, usAudio, ausAudio, brAudio);
                    imgSound.setOnClickListener(revealAnswerClickListener);

                } else {
                    // This broader search runs only when the exact name query returned nothing.
                    ArrayList<Contacts> newResults = db.searchByName(selectedText);
                    // If this query is also empty, get(0) throws and the catch leaves the meaning
                    // and description blank.
                    String meaning = newResults.get(DEFAULT_INDEX).getTranslation() != null ? newResults.get(DEFAULT_INDEX).getTranslation() : "";
                    String usAudio = newResults.get(DEFAULT_INDEX).getUsAudio();
                    String ausAudio = newResults.get(DEFAULT_INDEX).getAuAudio();
                    String brAudio = newResults.get(DEFAULT_INDEX).getUkAudio();

                    // In this branch the meaning is set before the description loop, so it still
                    // shows if the description fails to split.
                    meaningTxt.setText(meaning);
                    List<String> sentences = StringsKt.split(newResults.get(DEFAULT_INDEX).getDescription(), new String[]{"."}, false, 0);

                    // This uses the same odd/even colouring as the exact-match branch, but builds
                    // a CharSequence and appends it in one place.
                    for (int i = 0; i < sentences.size(); i++) {
                        CharSequence sentence;
                        if (i % 2 != 0) {
                            SpannableString spannableString = new SpannableString(sentences.get(i) + ".");
                            spannableString.setSpan(
                                    new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
                                    0,
                                    sentences.get(i).length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            sentence = spannableString;
                        } else {
                            sentence = sentences.get(i) + ".";
                        }
                        decenTxt.append(sentence);
                    }
                    playAudio(audioPrefs, usAudio, ausAudio, brAudio);
                    // Same arguments as the exact-match listener, but a different listener class.
                    AnimatedImageClickListener revealImgEngClickListener = new AnimatedImageClickListener(imgSound, animImageView, this, audioPrefs, usAudio, ausAudio, brAudio);
                    imgSound.setOnClickListener(revealImgEngClickListener);


                }
            } else {
                // Word found is in Sinhala

                // Call the findByTranslation method to perform the word search
                ArrayList<Contacts> searchResults = db.findByTranslation(selectedText);

                // Check if the searchResults list is not empty
                if (!searchResults.isEmpty()) {
                    // Selected text is in the database

                    String meaning = searchResults.get(DEFAULT_INDEX).getName();
                    String usAudio = searchResults.get(DEFAULT_INDEX).getUsAudio();
                    String ausAudio = searchResults.get(DEFAULT_INDEX).getAuAudio();
                    String brAudio = searchResults.get(DEFAULT_INDEX).getUkAudio();

                    // On the translation path the meaning shown is the entry's English name, the
                    // reverse of the English path, which shows the translation.
                    meaningTxt.setText(meaning);
                    List<String> sentences = StringsKt.split(searchResults.get(DEFAULT_INDEX).getDescription(), new String[]{"."}, false, 0);

                    for (int i = 0; i < sentences.size(); i++) {
                        CharSequence sentence;
                        if (i % 2 != 0) {
                            SpannableString spannableString = new SpannableString(sentences.get(i) + ".");
                            spannableString.setSpan(
                                    new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
                                    0,
                                    sentences.get(i).length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            sentence = spannableString;
                        } else {
                            sentence = sentences.get(i) + ".";
                        }
                        decenTxt.append(sentence);
                    }

                    // As on the English path, playback starts immediately and the speaker listener
                    // handles repeats.
                    playAudio(audioPrefs, usAudio, ausAudio, brAudio);
                    RevealSoundClickListener revealSoundClickListener = new RevealSoundClickListener(imgSound, animImageView, this, audioPrefs, usAudio, ausAudio, brAudio);
                    imgSound.setOnClickListener(revealSoundClickListener);

                } else {
                    // Broader search when findByTranslation finds nothing. An empty result throws and is
                    // caught below, leaving the meaning blank.
                    ArrayList<Contacts> newResults = db.searchByTranslation(selectedText);
                    String meaning = newResults.get(DEFAULT_INDEX).getName();
                    String usAudio = newResults.get(DEFAULT_INDEX).getUsAudio();
                    String ausAudio = newResults.get(DEFAULT_INDEX).getAuAudio();
                    String brAudio = newResults.get(DEFAULT_INDEX).getUkAudio();

                    // The name is set as the meaning before the description is split, so it
                    // survives a failure in the loop.
                    meaningTxt.setText(meaning);
                    List<String> sentences = StringsKt.split(newResults.get(DEFAULT_INDEX).getDescription(), new String[]{"."}, false, 0);

                    for (int i = 0; i < sentences.size(); i++) {
                         if (i % 2 != 0) {
                            SpannableString spannableString = new SpannableString(sentences.get(i) + ".");
                            spannableString.setSpan(
                                    new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
                                    0,
                                    sentences.get(i).length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );

                            decenTxt.append(spannableString);
                        } else {
                            // Even-indexed pieces get their period back with no styling.
                            decenTxt.append(sentences.get(i) + ".");
                        }
                    }
                    // This is reached only when the broader translation search returned at least
                    // one row.
                    playAudio(audioPrefs, usAudio, ausAudio, brAudio);
                    RevealOrVerifyClickListener revealEngSoundClickListener = new RevealOrVerifyClickListener(imgSound, animImageView, this, audioPrefs, usAudio, ausAudio, brAudio);
                    imgSound.setOnClickListener(revealEngSoundClickListener);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays one of the three URLs depending on the stored pronunciation setting: 1 selects US, 2
     * selects Australian, and any other value falls through to British.
     */
    public void playAudio(PreferencesStore audioPrefs, String usAudio,
                          String ausAudio, String brAudio) {

        if (PreferencesStore.getPronunciation(requireContext()) == 1) {

            // Concatenating with "" turns a null URL into the string "null" instead of passing
            // null to Uri.parse.
            Uri uri1 = Uri.parse("" + usAudio);
            MediaPlayer mediaPlayer1 = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);


            try {
                mediaPlayer1.setDataSource(requireContext(), uri1);
                // prepareAsync returns at once; playback is left to the prepared listener
                // registered next.
                mediaPlayer1.prepareAsync();
                mediaPlayer1.setOnPreparedListener(new StartOnPreparedListener2(mediaPlayer1, 6));
            } catch (Exception e) {
                e.printStackTrace();
                // If setting the source or preparing fails, the player is released so it holds no
                // media resources.
                mediaPlayer1.release();
            }
        } else if (PreferencesStore.getPronunciation(requireContext()) == 2) {

            Uri uri2 = Uri.parse("" + ausAudio);
            MediaPlayer mediaPlayer2 = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer2.setDataSource(requireContext(), uri2);
                mediaPlayer2.prepareAsync();
                mediaPlayer2.setOnPreparedListener(new PlaybackPreparedListener(7, mediaPlayer2));

            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer2.release();
            }
        } else {

            Uri uri3 = Uri.parse("" + brAudio);
            MediaPlayer mediaPlayer3 = AudioPlayers.createPlayer(AudioManager.STREAM_MUSIC);


            try {
                mediaPlayer3.setDataSource(requireContext(), uri3);
                mediaPlayer3.prepareAsync();
                mediaPlayer3.setOnPreparedListener(new MediaPreparedListener(6, mediaPlayer3));

            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer3.release();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The activity is finished before super.onDestroy, so dismissing the dialog in any way
        // also closes its host.
        requireActivity().finish();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (requireDialog().getWindow() != null) {
            // onStart runs after the dialog's window exists. The width is stretched to the screen,
            // while the height follows the content.
            requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (requireDialog().getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Set the dialog position to the top of the screen
        if (requireDialog().getWindow() != null) {
            requireDialog().getWindow().setGravity(Gravity.TOP);
        }
    }
}
