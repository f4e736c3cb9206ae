/*
 * Binds a list of Category items to cards in a RecyclerView. Each card shows a name, a translation
 * and an image loaded through Picasso, and gets an ActionClickListener. A card is tinted light
 * blue when its position equals the CATEGORY_POS_KEY value stored in the PREFS_FILE shared
 * preferences, and light white otherwise. CategoryViewHolder looks up its four views once per
 * inflated row, so binding only sets their content.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velraRel.sinhala.Category;
import com.velraRel.sinhala.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Category> categories;
    public final PreferencesStore prefsHelper;

    @Override
    public final int getItemCount() {
        // The count follows the stored list, so changes to it show up only after the adapter is
        // notified.
        return this.categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "viewGroup");
        // Inflates with attachToRoot false, leaving it to the RecyclerView to attach the row.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.category_item, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new CategoryViewHolder(inflate);
    }

    /**
     * Each findViewById result is checked by Kotlin's helper, which throws if the layout lacks any
     * of the four ids.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView translationView;
        public ImageView imageView;
        public TextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.layouti);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.layouti)");
            this.card = (CardView) findViewById;
            View findViewById2 = view.findViewById(R.id.item_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.item_name)");
            this.nameView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.img);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.img)");
            this.imageView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.item_email);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.item_email)");
            this.translationView = (TextView) findViewById4;
        }
    }

    public CategoryAdapter(Context context, ArrayList categories, PreferencesStore prefsHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.categories = categories;
        this.prefsHelper = prefsHelper;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Category category = this.categories.get(position);
        categoryViewHolder.nameView.setText(category.getName());
        categoryViewHolder.translationView.setText(category.getTranslate());
        // Appending an empty string turns a null image into the text "null" rather than passing a
        // null argument.
        String imageUrl = category.getImg() + "";
        RequestCreator requestBuilder = null;
        // The first two entries use fixed icons instead of the category image.
        if (categoryViewHolder.getAdapterPosition() == 0) {
            requestBuilder = Picasso.get().load("https://upload.wikimedia.org/wikipedia/commons/thumb/9/99/Star_icon_stylized.svg/2153px-Star_icon_stylized.svg.png");
        } else {
            if (categoryViewHolder.getAdapterPosition() != 1) {
                requestBuilder = Picasso.get().load(imageUrl);
            } else {
                requestBuilder = Picasso.get().load("https://icones.pro/wp-content/uploads/2022/03/icone-de-l-historique-bleu.png");
            }
        }
        // into with a null callback loads asynchronously and reports nothing back on success or
        // failure.
        requestBuilder.into(categoryViewHolder.imageView, null);
        // The listener receives the holder, this adapter and the bound category, so a click can
        // act on that row.
        categoryViewHolder.card.setOnClickListener(new ActionClickListener(categoryViewHolder, this, category, 1));
        PreferencesStore preferences = this.prefsHelper;
        Context context = this.context;
        // getClass serves only as a null check on prefsHelper; the lookup below reads shared
        // preferences straight from the context.
        preferences.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // Highlights the saved category position.
        if (context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getInt("CATEGORY_POS_KEY", 0) == categoryViewHolder.getAdapterPosition()) {
            // Both branches set a color, so a recycled card never keeps an earlier highlight.
            categoryViewHolder.card.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.light_blue));
        } else {
            categoryViewHolder.card.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.light_whit));
        }
    }
}
