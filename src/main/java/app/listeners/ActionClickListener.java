package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.Category;
import com.velraRel.sinhala.ClassifiedWordsActivity;
import com.velraRel.sinhala.ClassifiedWordsDetailActivity;
import com.velraRel.sinhala.FavoriteActivity;
import com.velraRel.sinhala.HistoryActivity;
import com.velraRel.sinhala.SearchActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Handles the search button, category item taps and the delete-all favorites button. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ActionClickListener(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Kind 0 reuses the search flow of the editor listener, but any non-empty text
                // starts a search, with no action-id check.
                EditText searchInput = (EditText) firstArg;
                ClassifiedWordsActivity this$0 = (ClassifiedWordsActivity) secondArg;
                InputMethodManager inputMethodManager = (InputMethodManager) thirdArg;
                int zero = ClassifiedWordsActivity.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
                if (searchInput.getText().toString().length() > 0) {
                    Intent intent = new Intent(this$0, SearchActivity.class);
                    intent.putExtra("search", StringsKt.trim(searchInput.getText().toString()).toString());
                    this$0.startActivity(intent);
                    View currentFocus = this$0.getCurrentFocus();
                    // Throws if no view holds focus when the button is tapped.
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    searchInput.getText().clear();
                }
                break;
            }
            case 1: {
                CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) firstArg;
                CategoryAdapter this$02 = (CategoryAdapter) secondArg;
                Category category = (Category) thirdArg;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                // Positions 0 and 1 are fixed entries that open favorites and history; every other
                // position opens the category detail screen with its id, name and three audio
                // extras.
                if (holder.getAdapterPosition() == 0) {
                    this$02.context.startActivity(new Intent(this$02.context, FavoriteActivity.class));
                } else if (holder.getAdapterPosition() == 1) {
                    this$02.context.startActivity(new Intent(this$02.context, HistoryActivity.class));
                } else {
                    Intent intent2 = new Intent(this$02.context, ClassifiedWordsDetailActivity.class);
                    intent2.putExtra("id", category.getId());
                    intent2.putExtra("category", category.getName());
                    intent2.putExtra("Us", category.getUsAudio());
                    intent2.putExtra("Au", category.getAuAudio());
                    intent2.putExtra("Uk", category.getUkAudio());
                    this$02.context.startActivity(intent2);
                }
                // The tapped position is saved after the new screen starts, so it can be restored
                // later.
                PreferencesStore preferencesStore = this$02.prefsHelper;
                Context context = this$02.context;
                int position = holder.getAdapterPosition();
                // Throws if the adapter has no preferences helper, even though the write below
                // does not use it.
                Objects.requireNonNull(preferencesStore);
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences.Editor edit = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
                edit.putInt("CATEGORY_POS_KEY", position);
                edit.apply();
                break;
            }
            default: {
                FavoriteActivity this$03 = (FavoriteActivity) firstArg;
                ApiService adapter = (ApiService) secondArg;
                RecyclerView recyclerView = (RecyclerView) thirdArg;
                int index = FavoriteActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Shows a confirmation dialog; all favorites are deleted only when "Yes" is
                // pressed, and "No" just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this$03);
                builder.setTitle("Delete All");
                builder.setMessage("Do you want to delete favorites?");
                FavoriteDeleteClickListener favoriteDeleteClickListener = new FavoriteDeleteClickListener(this$03, adapter, recyclerView);
                builder.setPositiveButton("Yes", favoriteDeleteClickListener);
                // Kind 0 selects the favorites branch of the dismiss listener.
                DismissClickListener dismissClickListener = new DismissClickListener(0);
                builder.setNegativeButton("No", dismissClickListener);
                builder.create().show();
                break;
            }
        }
    }
}
