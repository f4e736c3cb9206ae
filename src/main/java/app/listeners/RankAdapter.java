/*
 * Binds a list of GameRankModel entries to item_rank rows. Each row shows the rank number and a
 * shortened email: the first five characters, then "...@", then the text after the first "@".
 * Every bind also paints the card a new random opaque color, so a row's color changes whenever it
 * is rebound, for example on scroll.
 */
package app.listeners;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.GameRankModel;
import com.velraRel.sinhala.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/** Adapter for leaderboard rank items. */
public final class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter reads this list directly on every call, so changes to it only show after the
     * matching notify call.
     */
    public final ArrayList<GameRankModel> items;

    /** ViewHolder for a rank item row. */
    public final class RankViewHolder extends RecyclerView.ViewHolder {
        public TextView rankIntView;
        public TextView rankEmailView;
        public CardView cardView;

        /**
         * Each view lookup is done once, when the row is created. A layout missing any of the
         * three ids throws here.
         */
        public RankViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.rankIntTv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.rankIntTv)");
            this.rankIntView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.rankEmailTv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.rankEmailTv)");
            this.rankEmailView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.cardRank);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.cardRank)");
            this.cardView = (CardView) findViewById3;
        }
    }

    public RankAdapter(ArrayList<GameRankModel> items) {
        this.items = items;
    }

    @Override public final int getItemCount() {
        return items.size();
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RankViewHolder holder = (RankViewHolder) viewHolder;
        CardView cardView = holder.cardView;
        // A new Random is created on each bind, so the colors are not repeatable between binds.
        Random random = new Random();
        // Alpha is fixed at 255 so the card is opaque, and each color channel is a random value
        // from 0 to 255.
        cardView.setCardBackgroundColor(Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        holder.rankIntView.setText(String.valueOf(items.get(position).getRank()));
        // With limit 0 the split is not limited. Only part 1 is shown below, the text between the
        // first and second "@", and an email with no "@" makes get(1) throw.
        List splitEmail = StringsKt.split(items.get(position).getUser_email(), new String[]{"@"}, false, 0);
        TextView textView = holder.rankEmailView;
        StringBuilder sb = new StringBuilder();
        String userEmail = items.get(position).getUser_email();
        // The range 0..4 is inclusive, so substring takes indices 0 to 4: the first five
        // characters. An email shorter than five characters throws
        // StringIndexOutOfBoundsException.
        IntRange range = new IntRange(0, 4);
        Intrinsics.checkNotNullParameter(userEmail, "<this>");
        String substring;
        // A range from 0 to 4 is never empty, so the substring branch is always the one taken.
        if (range.isEmpty()) {
            substring = "";
        } else {
            substring = userEmail.substring(0, range.getLast() + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        // A 12-character email with "@" at index 7 shows characters 0 to 4, then "...@", then the
        // 4 characters after the "@".
        textView.setText(sb.append(substring).append("...@").append((String) splitEmail.get(1)).toString());
    }

    /**
     * The parent is passed to inflate so the layout parameters resolve against it. attachToRoot is
     * false because the RecyclerView adds the row itself.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "p0");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_rank, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new RankViewHolder(inflate);
    }
}
