/*
 * Restarts WriteWordActivity: when run, it starts a new instance carrying the word id, the
 * fromFavorite flag and favList as extras, then finishes the current one.
 */
package app.listeners;

import android.content.Intent;

import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WriteWordRelaunchRunnable implements Runnable {
    public final WriteWordActivity activity;
    public final int wordId;
    public final boolean fromFavorite;
    public final ArrayList favList;

    public WriteWordRelaunchRunnable(WriteWordActivity activity, int wordId, boolean fromFavorite, ArrayList favList) {
        this.activity = activity;
        this.wordId = wordId;
        this.fromFavorite = fromFavorite;
        this.favList = favList;
    }

    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, WriteWordActivity.class);
        intent.putExtra("id", wordId);
        intent.putExtra("fromFavorite", fromFavorite);
        // Passed as a parcelable list, so every item in favList must be Parcelable.
        intent.putParcelableArrayListExtra("favList", favList);
        activity.startActivity(intent);
        activity.finish();
    }
}
