/*
 * Static helpers that each open the private "PREFS_FILE" preferences for the given context and
 * read or write a single key. When a key is missing, the getters return a default: 0 for the
 * counters and color, false for the logged flag, 1 for pronunciation and "" for the token. Each
 * setter writes with apply, which updates the in-memory preferences at once, so a getter called
 * right after sees the new value while the disk write finishes in the background.
 * ActionClickListener writes CATEGORY_POS_KEY to the same file.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.velraRel.sinhala.SettingsActivity;

import app.playback.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/** Reads and writes locally persisted preferences. */
public final class PreferencesStore {

    /**
     * Returns 0 until a color has been stored; no setter for this key appears in this class.
     */
    public static int getColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("COLOR_KEY", 0);
    }

    public static int getCorrectAnswer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("CORRECT_ANSWER_KEY", 0);
    }

    /**
     * The temporary correct and wrong counters use keys separate from the running totals. Nothing
     * here keeps the two sets in step, so callers must update each one.
     */
    public static int getCorrectAnswerTemporary(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("CORRECT_ANSWER_TEMPORARY_KEY", 0);
    }

    /**
     * Returns false when the key has never been written.
     */
    public static boolean isLogged(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getBoolean("LOGGED_KEY", false);
    }

    /**
     * Pronunciation is the one integer key that defaults to 1 instead of 0.
     */
    public static int getPronunciation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("PRONUNCIATION_KEY", 1);
    }

    /**
     * Returns "" when no token is stored. FavoriteDeleteClickListener sends this value with each
     * delete request.
     */
    public static String getToken(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getString("TOKEN_KEY", "");
    }

    public static int getTotal(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("TOTAL_KEY", 0);
    }

    public static int getWrongAnswer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("WRONG_ANSWER_KEY", 0);
    }

    public static int getWrongAnswerTemporary(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("WRONG_ANSWER_TEMPORARY_KEY", 0);
    }

    public static void setCorrectAnswer(Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("CORRECT_ANSWER_KEY", value);
        editor.apply();
    }

    public static void setCorrectAnswerTemporary(Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("CORRECT_ANSWER_TEMPORARY_KEY", value);
        editor.apply();
    }

    /**
     * Writes STATE_KEY, which no getter in this class reads. Unlike most setters, it skips the
     * null check, so a null activity fails when getSharedPreferences is called.
     */
    public static void setState(BaseActivity activity, int value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("STATE_KEY", value);
        editor.apply();
    }

    /**
     * Only a SettingsActivity can change pronunciation through this method, while getPronunciation
     * accepts any Context.
     */
    public static void setPronunciation(SettingsActivity activity, int value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("PRONUNCIATION_KEY", value);
        editor.apply();
    }

    /**
     * Stores the value exactly as given. Adding to the running total, for example reading 7 and
     * writing 8, is up to the caller.
     */
    public static void setTotal(Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("TOTAL_KEY", value);
        editor.apply();
    }

    public static void setWrongAnswer(Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("WRONG_ANSWER_KEY", value);
        editor.apply();
    }

    public static void setWrongAnswerTemporary(Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("WRONG_ANSWER_TEMPORARY_KEY", value);
        editor.apply();
    }

    /** How many times a game screen has been opened on this install. */
    public static int getOpenCount(Context context) {
        // Unlike the other getters, this one has no null check, so a null context fails when
        // getSharedPreferences is called.
        return context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("OPEN_COUNT_KEY", 0);
    }

    /**
     * Overwrites the count without reading it. An increment means reading with getOpenCount and
     * writing the count plus one, for example 4 then 5.
     */
    public static void setOpenCount(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("OPEN_COUNT_KEY", value);
        editor.apply();
    }
}
