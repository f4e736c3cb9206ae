/*
 * Main game menu. It shows three game cards for a category, either a login form or a points panel
 * depending on the stored login flag, and a profile image. onCreate wires the card listeners and
 * registers the image-picking and permission launchers. It also starts two asynchronous requests:
 * one posts the stored answer counts and fills the score labels, the other loads the avatar. A
 * finished login returns through onActivityResult with request code 201 and swaps the login form
 * for the points panel. The temporary answer counters are zeroed whenever the activity restarts
 * and after that login.
 */
package com.velraRel.sinhala;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;
import app.listeners.PreferencesStore;
import app.listeners.DispatchClickListener;
import app.listeners.DispatchingClickListener;
import app.listeners.EmailSubmitClickListener;
import app.listeners.FileUtils;
import app.listeners.GalleryPermissionCallback;
import app.listeners.GuessGameClickListener;
import app.listeners.ImageUploadResultListener;
import app.listeners.DownloadClickListener;
import app.listeners.PermissionResultListener;
import app.listeners.ProfileImagePickListener;
import app.listeners.StartGameClickListener;
import app.listeners.WriteWordClickListener;

import app.playback.AudioHelper;
import app.playback.BaseActivity;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SelectGameActivity extends BaseActivity {
   public static final int ZERO_VALUE = 0;
   public final FileUtils gameHelper = new FileUtils();
   public PreferencesStore sharedPrefs;
   /**
    * Starts empty. LoginCallback reads it when opening the OTP screen and passes it as the "image"
    * extra, and VerifyCallback uploads the file found at that path.
    */
   public String profileImageUrl = "";
   /**
    * The three score labels are written both by the score callback in onCreate and by
    * onActivityResult, so they are fields rather than locals.
    */
   public TextView totalTv;
   public TextView correctTv;
   public TextView falseTv;
   /**
    * Exactly one of these two layers is visible. onCreate chooses by the stored login flag, and
    * onActivityResult switches to the points layer after a login.
    */
   public ConstraintLayout loginLayer;
   public ConstraintLayout pointLayer;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_game);
        Window window = this.getWindow();
        // Prevent screen from turning off while this activity is active
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AudioHelper.initialize();
        // Without an "id" extra category 1 is used.
        int categoryId = this.getIntent().getIntExtra("id", 1);
        // The favourite flag and list go unchanged to all three game card listeners, together with
        // the category. The list is null when the extra is absent.
        boolean from_favourite = this.getIntent().getBooleanExtra("fromFavorite", false);
        ArrayList favourite_words = this.getIntent().getParcelableArrayListExtra("favList");
        Button submit_email = this.findViewById(R.id.sendEmailBtn);
        TextInputEditText input_email = this.findViewById(R.id.emailInput);
        TextInputLayout layout_email = this.findViewById(R.id.emailLayout);
        CircleImageView profile_image = this.findViewById(R.id.profile_image);
        this.totalTv = this.findViewById(R.id.total);
        this.correctTv = this.findViewById(R.id.correctTv);
        this.falseTv = this.findViewById(R.id.falseTv);
        this.loginLayer = this.findViewById(R.id.loginLayer);
        this.pointLayer = this.findViewById(R.id.pointLayer);
        TextView emailTv = this.findViewById(R.id.emailTv);
        TextView ratingTv = this.findViewById(R.id.ratingTv);
        TextView ratingTv2 = this.findViewById(R.id.ratingTv2);
        CircleImageView selectProfileImg = this.findViewById(R.id.selectProfileImg);
        TextView selectProfileTv = this.findViewById(R.id.selectProfileTv);
        ApiService apiService = new ApiClientHolder().getRetrofit().create(ApiService.class);
        this.sharedPrefs = new PreferencesStore();
        // Shows the e-mail that UploadCallback stores under "EAMIL_KEY" in "PREFS_FILE". Before
        // any login the label is empty.
        SharedPreferences prefsFile = this.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
        String savedEmail = prefsFile.getString("EAMIL_KEY", "");
        emailTv.setText(savedEmail);
        CardView card_guess = this.findViewById(R.id.guessTheWordItem);
        CardView card_write = this.findViewById(R.id.writeWordItem);
        CardView card_listen = this.findViewById(R.id.listenWordItem);
        StartGameClickListener guessListener = new StartGameClickListener(this, categoryId, from_favourite, favourite_words);
        card_guess.setOnClickListener(guessListener);
        WriteWordClickListener writeListener = new WriteWordClickListener(this, categoryId, from_favourite, favourite_words);
        card_write.setOnClickListener(writeListener);
        GuessGameClickListener listenListener = new GuessGameClickListener(this, categoryId, from_favourite, favourite_words);
        card_listen.setOnClickListener(listenListener);
        // Each GetContent contract gets its own launcher. Results from this first picker go to
        // ProfileImagePickListener with selectProfileImg. Results from the second picker go to
        // ImageUploadResultListener, which also holds apiService. All launchers are registered
        // here in onCreate because AndroidX requires registration before the activity is started.
        GetContent contentContract = new GetContent();
        ProfileImagePickListener pickListener = new ProfileImagePickListener(selectProfileImg, this);
        ActivityResultLauncher getContent = this.registerForActivityResult(contentContract, pickListener);
        contentContract = new GetContent();
        ImageUploadResultListener uploadListener = new ImageUploadResultListener(profile_image, this, apiService);
        ActivityResultLauncher contentLauncher = this.registerForActivityResult(contentContract, uploadListener);
        RequestPermission permissionContract = new RequestPermission();
        // The permission result goes to PermissionResultListener, which holds the first picker
        // launcher. The storage permission below does the same with the upload picker.
        PermissionResultListener permissionListener = new PermissionResultListener(getContent);
        ActivityResultLauncher requestPermission = this.registerForActivityResult(permissionContract, permissionListener);
        RequestPermission storagePermissionContract = new RequestPermission();
        // This permission path leads to the picker whose result uploads the image through
        // apiService.
        GalleryPermissionCallback galleryCallback = new GalleryPermissionCallback(contentLauncher);
        ActivityResultLauncher requestStoragePermission = this.registerForActivityResult(storagePermissionContract, galleryCallback);
        // The profile-select image and its caption both get 7 and the same permission launcher, so
        // tapping either starts the same permission-then-pick path.
        DispatchingClickListener imageClickListener = new DispatchingClickListener(7, requestPermission);
        selectProfileImg.setOnClickListener(imageClickListener);
        DispatchClickListener textClickListener = new DispatchClickListener(7, requestPermission);
        selectProfileTv.setOnClickListener(textClickListener);
        // logged-in users see their points, others the login form
        if (PreferencesStore.isLogged(this)) {
            this.loginLayer.setVisibility(View.GONE);
            this.pointLayer.setVisibility(View.VISIBLE);
        } else {
            this.loginLayer.setVisibility(View.VISIBLE);
            this.pointLayer.setVisibility(View.GONE);
        }

        // The points panel and the profile image use the same listener type with different
        // arguments: here 6 with this activity, and further down 5 with the storage permission
        // launcher.
        DownloadClickListener pointListener = new DownloadClickListener(6, this);
        this.pointLayer.setOnClickListener(pointListener);
        // The stored counts are sent as text. The reply is used both to sync the preferences and
        // to fill the labels.
        String token = String.valueOf(PreferencesStore.getToken(this));
        String total = String.valueOf(PreferencesStore.getTotal(this));
        String correct = String.valueOf(PreferencesStore.getCorrectAnswer(this));
        String wrong = String.valueOf(PreferencesStore.getWrongAnswer(this));
        // Runs when the score request returns. A failed call leaves the labels and preferences as
        // they are.
        Callback<GameRequestModel> scoreCallback = new Callback<GameRequestModel>() {

            @Override
            public final void onResponse(Call<GameRequestModel> call, Response<GameRequestModel> response) {
                SelectGameActivity activity = SelectGameActivity.this;
                // the server totals are copied into the preferences only once
                if (activity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getBoolean("SELECT_GAME_KEY", true)) {
                    // "SELECT_GAME_KEY" defaults to true, so the copy happens on the first
                    // response that arrives while logged in with a "success" status. Any other
                    // outcome leaves the flag set, and a later launch tries again.
                    if (PreferencesStore.isLogged(activity) && response.body() != null && "success".equals(response.body().getStatus())) {
                        GameRequestModel totalResult = response.body();
                        PreferencesStore.setTotal(activity, totalResult != null ? totalResult.getTotal() : 0);
                        GameRequestModel correctResult = response.body();
                        PreferencesStore.setCorrectAnswer(activity, correctResult != null ? correctResult.getCorrect() : 0);
                        GameRequestModel wrongResult = response.body();
                        PreferencesStore.setWrongAnswer(activity, wrongResult != null ? wrongResult.getInCorrect() : 0);
                        // The flag is cleared only after all three counts are saved, so later
                        // responses no longer overwrite the local totals.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("SELECT_GAME_KEY", false);
                        editor.apply();
                    }
                }

                // The labels are filled from every response, whatever its status or the login
                // state. With an empty body each label reads, for example, "Total : null", because
                // the null Integer is appended as text.
                GameRequestModel ratingResult = response.body();
                ratingTv2.setText(ratingResult != null ? ratingResult.getRating_word() : null);
                TextView totalView = SelectGameActivity.this.totalTv;
                StringBuilder totalText = new StringBuilder("Total : ");
                GameRequestModel totalResult = response.body();
                totalView.setText(totalText.append(totalResult != null ? Integer.valueOf(totalResult.getTotal()) : null).toString());
                TextView correctView = SelectGameActivity.this.correctTv;
                StringBuilder correctText = new StringBuilder("Correct : ");
                GameRequestModel correctResult = response.body();
                correctView.setText(correctText.append(correctResult != null ? Integer.valueOf(correctResult.getCorrect()) : null).toString());
                TextView falseView = SelectGameActivity.this.falseTv;
                StringBuilder falseText = new StringBuilder("False : ");
                GameRequestModel wrongResult = response.body();
                falseView.setText(falseText.append(wrongResult != null ? Integer.valueOf(wrongResult.getInCorrect()) : null).toString());
            }

            @Override
            public final void onFailure(Call<GameRequestModel> call, Throwable t) {
            }
        };
        // Enqueued only after the callback's captured views and label fields have all been
        // assigned above.
        apiService.postGameRequest(token, total, correct, wrong).enqueue(scoreCallback);
        // The token is read again for the profile request, whose reply fills profile_image through
        // ProfileImageCallback.
        String profileToken = String.valueOf(PreferencesStore.getToken(this));
        ProfileImageCallback profileCallback = new ProfileImageCallback(profile_image);
        apiService.getUserProfile(profileToken).enqueue(profileCallback);
        DownloadClickListener profileClickListener = new DownloadClickListener(5, requestStoragePermission);
        profile_image.setOnClickListener(profileClickListener);
        EmailSubmitClickListener emailListener = new EmailSubmitClickListener(this, input_email, layout_email, submit_email, apiService);
        submit_email.setOnClickListener(emailListener);
    }

    /**
     * onRestart runs when this stopped activity comes back to the foreground, for example after a
     * game screen closes. Each return therefore starts the temporary correct and wrong counters
     * from 0.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        // reset the answer counters of the last round
        PreferencesStore.setCorrectAnswerTemporary(this, 0);
        PreferencesStore.setWrongAnswerTemporary(this, 0);
    }

    /**
     * The slide-out animation replaces the default transition of the back navigation that the
     * super call performs.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Only request code 201 with RESULT_OK is handled; UploadCallback sets that result before
     * finishing OTPActivity. Other codes and results pass through unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a successful login from the OTP screen
        if (requestCode == 201 && resultCode == RESULT_OK) {
            this.loginLayer.setVisibility(View.GONE);
            this.pointLayer.setVisibility(View.VISIBLE);
            // The labels are rebuilt from the stored counts; for example, a stored total of 12
            // gives "Total:12".
            StringBuilder totalText = new StringBuilder("Total:");
            this.totalTv.setText(totalText.append(PreferencesStore.getTotal(this)).toString());
            StringBuilder correctText = new StringBuilder("Correct:");
            this.correctTv.setText(correctText.append(PreferencesStore.getCorrectAnswer(this)).toString());
            StringBuilder falseText = new StringBuilder("False:");
            this.falseTv.setText(falseText.append(PreferencesStore.getWrongAnswer(this)).toString());
            PreferencesStore.setCorrectAnswerTemporary(this, 0);
            PreferencesStore.setWrongAnswerTemporary(this, 0);
        }
    }

}
