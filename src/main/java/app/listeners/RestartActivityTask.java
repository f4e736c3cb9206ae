/*
 * Runnable that starts a new WriteWordActivity carrying id, fromFavorite and favList as extras,
 * then finishes the current one, so running it replaces the screen with a fresh instance of the
 * same activity.
 */
package app.listeners;

import android.content.Intent;

import com.velraRel.sinhala.WriteWordActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RestartActivityTask implements Runnable {
    public final WriteWordActivity activity;
    public final int id;
    public final boolean fromFavorite;
    public final ArrayList favList;
    public RestartActivityTask(WriteWordActivity activity, int id, boolean fromFavorite, ArrayList favList) {
        this.activity = activity;
        this.id = id;
        this.fromFavorite = fromFavorite;
        this.favList = favList;
    }
    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent givenIntent = new Intent(activity, WriteWordActivity.class);
        givenIntent.putExtra("id", id);
        givenIntent.putExtra("fromFavorite", fromFavorite);
        givenIntent.putParcelableArrayListExtra("favList", favList);
        activity.startActivity(givenIntent);
        // Finishing after starting keeps only the new instance on the back stack.
        activity.finish();
    }

}
