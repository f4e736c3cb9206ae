/*
 * Tests the game hub's e-mail sign-in, profile picture, score totals and rank list against the
 * server Host starts. setUp grants READ_MEDIA_IMAGES, so a tap on a picture view goes straight to
 * the gallery intent that pickPicture answers. Tests build the hub with hub() and pick a picture
 * before any e-mail is accepted. Where a session is needed, a test either walks through
 * OTPActivity with the code the server printed (read from Host.codes) or calls logIn, which writes
 * the same preferences the app reads. Replies are awaited with Host.waitFor or waitForPicture,
 * which both run the main looper.
 */
package com.velraRel.sinhala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;
import app.storage.DatabaseLoader;

/** The game hub, login by e-mail code, the profile picture and the ranks, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginAndRanksTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The app's preference file; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("PREFS_FILE", 0);

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        Host.startServer();
        DatabaseLoader.init(app);
        // With the permission granted, a picture tap opens the gallery without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void loginWithThePrintedCodeStoresTheToken() throws Exception {
        SelectGameActivity hub = hub();
        assertEquals(View.VISIBLE, hub.loginLayer.getVisibility());
        assertEquals(View.GONE, hub.pointLayer.getVisibility());
        // a guest who leaves a game stays a guest
        hub.findViewById(R.id.listenWordItem).performClick();
        // The hub starts its games for a result, so the game's result can be fed back below.
        Intent game = shadowOf(hub).getNextStartedActivityForResult().intent;
        GuessTheVoiceActivity voice = Robolectric.buildActivity(GuessTheVoiceActivity.class, game).setup().get();
        voice.findViewById(R.id.stopGame).performClick();
        // Hands the game's result back to the hub, as the system would when the game closes.
        shadowOf(hub).receiveResult(game, shadowOf(voice).getResultCode(), shadowOf(voice).getResultIntent());
        assertEquals(View.VISIBLE, hub.loginLayer.getVisibility());

        // A picture has to be picked before the e-mail is accepted; see the next test.
        pickPicture(hub, R.id.selectProfileImg, 0xff1e88e5);
        ((TextInputEditText) hub.findViewById(R.id.emailInput)).setText("alice@example.com");
        hub.findViewById(R.id.sendEmailBtn).performClick();
        // The OTP screen is only started after the server answers the e-mail request.
        Host.waitFor(() -> shadowOf(hub).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals("alice@example.com", started.intent.getStringExtra("email"));
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, started.intent).setup().get();
        PinView code = otp.findViewById(R.id.codeConfirmOtp);
        View submit = otp.findViewById(R.id.submitCodeBtn);

        // A five-digit code that the server rejects, so the failure goes past the length check.
        code.setText("00000");
        submit.performClick();
        // Submit stays disabled while the code is being checked and is enabled again when the
        // reply arrives.
        Host.waitFor(submit::isEnabled);
        assertEquals("Verification code is wrong...", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(prefs.getBoolean("LOGGED_KEY", false));
        // A wrong code stores neither the signed-in flag nor a token.
        assertNull(prefs.getString("TOKEN_KEY", null));

        code.setText(Host.codes.get("alice@example.com"));
        submit.performClick();
        // With the right code the OTP screen finishes once the server's reply has arrived.
        Host.waitFor(otp::isFinishing);
        assertTrue(prefs.getBoolean("LOGGED_KEY", false));
        assertEquals("alice@example.com", prefs.getString("EAMIL_KEY", null));
        // The server's token is 32 characters long.
        assertEquals(32, prefs.getString("TOKEN_KEY", "").length());
        // Passing the OTP result back switches the hub from the login layer to the point layer.
        shadowOf(hub).receiveResult(started.intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertEquals(View.VISIBLE, hub.pointLayer.getVisibility());
        // the send's and the submit's "Please Wait" were notices that went by themselves
        assertEquals("Wait...\nPlease Wait", ShadowToast.getTextOfLatestToast());
        // No progress dialog is left showing; the waits were shown as toasts.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // next time: the point layer with the e-mail, the server's totals and rating, and the uploaded picture
        SelectGameActivity again = hub();
        TextView rating = again.findViewById(R.id.ratingTv2);
        // The rating is filled only when the server's answer arrives, so its text length is
        // polled.
        Host.waitFor(() -> rating.length() > 0);
        assertEquals(View.VISIBLE, again.pointLayer.getVisibility());
        assertEquals("alice@example.com", ((TextView) again.findViewById(R.id.emailTv)).getText().toString());
        assertEquals("Total : 0", again.totalTv.getText().toString());
        assertEquals("Beginner", rating.getText().toString());
        // The middle pixel has the colour that was picked at login, so the uploaded picture came
        // back from the server.
        assertEquals(0xff1e88e5, waitForPicture(again.findViewById(R.id.profile_image)));
        again.pointLayer.performClick();
        assertEquals(RankListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emailAndCodeChecksComeInOrder() {
        SelectGameActivity hub = hub();
        TextInputEditText email = hub.findViewById(R.id.emailInput);
        TextInputLayout layout = hub.findViewById(R.id.emailLayout);
        View send = hub.findViewById(R.id.sendEmailBtn);
        email.setText("bob@example.com");
        send.performClick();
        // The picture is checked first: a well-formed e-mail without a picture only gets this
        // toast.
        assertEquals("Select your image profile", ShadowToast.getTextOfLatestToast());
        pickPicture(hub, R.id.selectProfileTv, 0xff43a047);
        email.setText("");
        send.performClick();
        // With a picture but an empty field, the error is shown on the layout.
        assertEquals("Enter your email", layout.getError().toString());
        email.setText("bob.example.com");
        send.performClick();
        assertEquals("Enter your email correctly", layout.getError().toString());
        // After failed checks the button stays enabled and no OTP screen is started.
        assertTrue(send.isEnabled());
        assertNull(shadowOf(hub).peekNextStartedActivityForResult());

        // Starts the OTP screen directly with the extras the hub would send, including the path
        // kept from the picture pick.
        Intent fromLogin = new Intent(app, OTPActivity.class).putExtra("email", "bob@example.com").putExtra("image", hub.profileImageUrl);
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, fromLogin).setup().get();
        View submit = otp.findViewById(R.id.submitCodeBtn);
        // An empty code is refused before any request is made.
        submit.performClick();
        assertEquals("Enter verification code", dialogMessage());
        ((PinView) otp.findViewById(R.id.codeConfirmOtp)).setText("1234");
        submit.performClick();
        // Four digits are refused as malformed, while "00000" in the first test reached the
        // server.
        assertEquals("Enter verification code correctly", dialogMessage());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void anErrorAnswerToTheEmailLetsItBeSentAgain() throws Exception {
        // Set before the hub is built, so its requests go under this prefix.
        System.setProperty("api.base.url", Host.baseUrl + "missing/");   // every path answers 404
        SelectGameActivity hub = hub();
        pickPicture(hub, R.id.selectProfileImg, 0xff8e24aa);
        ((TextInputEditText) hub.findViewById(R.id.emailInput)).setText("grace@example.com");
        View send = hub.findViewById(R.id.sendEmailBtn);
        send.performClick();
        // Send is disabled as soon as the request goes out.
        assertFalse(send.isEnabled());
        Host.waitFor(send::isEnabled);
        assertTrue(send.isEnabled());
        // The error answer re-enables the button without starting the OTP screen.
        assertNull(shadowOf(hub).peekNextStartedActivityForResult());
    }

    @Test
    public void aPictureOnAMemoryCardKeepsItsFullPath() {
        ProviderInfo storage = new ProviderInfo();
        storage.authority = "com.android.externalstorage.documents";
        storage.packageName = "com.android.externalstorage";
        storage.name = "ExternalStorageProvider";
        shadowOf(app.getPackageManager()).addOrUpdateProvider(storage);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(storage.packageName, storage.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        SelectGameActivity hub = hub();
        hub.findViewById(R.id.selectProfileImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(hub).getNextStartedActivityForResult().intent;
        // The document id is a volume id and a path joined by a colon.
        shadowOf(hub).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildDocumentUri(storage.authority, "1A2B-3C4D:DCIM/cat.png")));
        // The volume and the path are joined under /storage: "1A2B-3C4D:DCIM/cat.png" becomes
        // "/storage/1A2B-3C4D/DCIM/cat.png".
        assertEquals("/storage/1A2B-3C4D/DCIM/cat.png", hub.profileImageUrl);
    }

    @Test
    public void anErrorScoreAnswerKeepsTheStoredTotalsUntilTheServerHasThem() throws Exception {
        // A stored session whose token the server does not know, with totals of 7 made of 5 right
        // and 2 wrong answers.
        prefs.edit().putBoolean("LOGGED_KEY", true).putString("TOKEN_KEY", "no-such-session").putInt("TOTAL_KEY", 7)
                .putInt("CORRECT_ANSWER_KEY", 5).putInt("WRONG_ANSWER_KEY", 2).commit();
        SelectGameActivity hub = hub();
        Host.waitFor(() -> hub.totalTv.length() > 0);
        // The error answer leaves the stored total unchanged.
        assertEquals(7, prefs.getInt("TOTAL_KEY", 0));
        // SELECT_GAME_KEY is still true, or absent, after the error answer.
        assertTrue(prefs.getBoolean("SELECT_GAME_KEY", true));
        // signed in again, the hub takes the server's totals once
        logIn("heidi@example.com");
        // The total is put back to 7 before the hub opens with a valid session.
        prefs.edit().putInt("TOTAL_KEY", 7).commit();
        SelectGameActivity again = hub();
        // The hub clears SELECT_GAME_KEY once it has handled the server's totals; the wait ends
        // there.
        Host.waitFor(() -> !prefs.getBoolean("SELECT_GAME_KEY", true));
        assertEquals(7, prefs.getInt("TOTAL_KEY", 0));
        assertEquals(5, prefs.getInt("CORRECT_ANSWER_KEY", 0));
    }

    @Test
    public void aFailedScoreSubmissionHidesTheRankSpinner() throws Exception {
        // Nothing listens at the new address, so the rank screen's request fails.
        Host.unreachable();
        RankListActivity list = Robolectric.buildActivity(RankListActivity.class).setup().get();
        View progress = list.findViewById(R.id.progressBar);
        Host.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void changingTheProfilePictureUploadsIt() throws Exception {
        // logIn stores a valid session before the hub is built.
        String token = logIn("carol@example.com");
        SelectGameActivity hub = hub();
        ImageView profile = hub.findViewById(R.id.profile_image);
        Host.waitFor(() -> profile.getDrawable() == null);   // user-profile has answered: no picture yet
        // Tapping the profile image itself also opens the gallery.
        pickPicture(hub, R.id.profile_image, 0xffe53935);
        assertEquals(0xffe53935, waitForPicture(profile));
        ApiService api = new ApiClientHolder().getRetrofit().create(ApiService.class);
        // Polled until the server's profile has an avatar, meaning the upload finished.
        Host.waitFor(() -> avatar(api, token) != null);
        // A new hub loads the picture from the server rather than from the picked file.
        assertEquals(0xffe53935, waitForPicture(hub().findViewById(R.id.profile_image)));
    }

    @Test
    public void twoUsersScoresRankInOrder() throws Exception {
        String dave = logIn("davel@example.com");
        String erin = logIn("erinh@example.org");
        RecyclerView ranks = null;
        // Each row is a token, then right answers, then wrong answers: the first user has 3 and 1,
        // the second 7 and 2.
        for (String[] user : new String[][]{{dave, "3", "1"}, {erin, "7", "2"}}) {
            // The current token and counts are switched, so each rank screen sends that user's
            // numbers.
            prefs.edit().putString("TOKEN_KEY", user[0]).putInt("CORRECT_ANSWER_KEY", Integer.parseInt(user[1]))
                    .putInt("WRONG_ANSWER_KEY", Integer.parseInt(user[2])).commit();
            RankListActivity list = Robolectric.buildActivity(RankListActivity.class).setup().get();
            RecyclerView rv = list.findViewById(R.id.rankRv);
            // The adapter is set only after the server's reply has arrived.
            Host.waitFor(() -> rv.getAdapter() != null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, list.findViewById(R.id.progressBar).getVisibility());
            // The last screen, opened after both users have sent their scores, holds the full
            // ranking.
            ranks = rv;
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ranks.getChildCount(); i++) {
            View row = ranks.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.rankIntTv)).getText() + " " + ((TextView) row.findViewById(R.id.rankEmailTv)).getText());
        }
        // The user with 7 right answers is ranked above the one with 3, and each address is shown
        // in the shortened form.
        assertEquals("1 erinh...@example.org", rows.get(0));
        assertEquals("2 davel...@example.com", rows.get(1));
    }

    private SelectGameActivity hub() {
        // Builds the hub with the extras id 2 and fromFavorite false.
        Intent intent = new Intent(app, SelectGameActivity.class).putExtra("id", 2).putExtra("fromFavorite", false);
        return Robolectric.buildActivity(SelectGameActivity.class, intent).setup().get();
    }

    /** Taps the view, and the gallery that opens (the permission is granted) answers with a one-colour image file. */
    private void pickPicture(SelectGameActivity hub, int view, int colour) {
        // The bitmap is 40x40, so (20, 20), which waitForPicture reads, is inside it.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // The file name comes from the colour, for example 0xff1e88e5 gives "ff1e88e5.png", so
        // each colour has its own file.
        File file = new File(app.getCacheDir(), Integer.toHexString(colour) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        hub.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the granted permission's result is posted
        Intent gallery = shadowOf(hub).getNextStartedActivityForResult().intent;
        // The hub asks for any image through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // Answers as the gallery would, with a file URI to the image that was written.
        shadowOf(hub).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Lets time pass (Picasso hands its pictures over after a delay) until the view shows one; returns its middle pixel. */
    private static int waitForPicture(ImageView view) throws InterruptedException {
        // The wait stops after 10 s; if no BitmapDrawable has arrived by then, the cast below
        // fails.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!(view.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // idleFor moves the looper clock forward 50 ms on each pass, so delayed deliveries
            // fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(20, 20);
    }

    /** Signs the user up at the server as the login does and stores the session as UploadCallback does. */
    private String logIn(String email) throws Exception {
        ApiService api = new ApiClientHolder().getRetrofit().create(ApiService.class);
        api.login(email).execute();
        Host.waitFor(() -> Host.codes.containsKey(email));
        // The code is read from what the server printed, as in Host.token.
        String token = api.verifyOtp(email, Host.codes.get(email)).execute().body().getToken();
        // Writes the signed-in flag, the e-mail under EAMIL_KEY and the token, the keys the hub
        // reads.
        prefs.edit().putBoolean("LOGGED_KEY", true).putString("EAMIL_KEY", email).putString("TOKEN_KEY", token).commit();
        return token;
    }

    private static String avatar(ApiService api, String token) {
        try {
            return api.getUserProfile(token).execute().body().getAvatar();
        } catch (Exception e) {
            // Any failure or missing body counts as no avatar, so Host.waitFor keeps polling.
            return null;
        }
    }

    private static String dialogMessage() {
        // Reads the message of the latest dialog, which throws if no dialog was shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
