/*
 * Routes three unrelated clicks through one listener: the int kind picks a branch in onClick, and
 * each branch casts the three Object arguments to the types it needs. Kind 0 runs a search from a
 * text field, kind 1 handles a tapped category row, and any other kind asks before deleting all
 * favorites. Callers must pass the arguments in the order the chosen branch casts them, or the
 * click throws ClassCastException. The category branch also records the tapped position in the
 * shared "PREFS_FILE" preferences that PreferencesStore reads and writes.
 */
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
    /**
     * Selects the branch in onClick: 0 for search, 1 for a category tap, and any other value,
     * negative included, for the delete-all dialog.
     */
    public final int kind;
    /**
     * The type of each argument depends on kind. For kind 0 they are the EditText, the activity
     * and the InputMethodManager. For kind 1 they are the view holder, the adapter and the
     * Category. For the dialog they are the activity, the ApiService and the RecyclerView.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The constructor takes kind last, after the three arguments, even though kind is the field
     * declared first.
     */
    public ActionClickListener(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                EditText searchInput = (EditText) firstArg;
                ClassifiedWordsActivity activity = (ClassifiedWordsActivity) secondArg;
                InputMethodManager inputMethodManager = (InputMethodManager) thirdArg;
                // Both checks throw NullPointerException on a null argument, before any screen is
                // started.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
                // The length is tested before trimming, so a field holding only spaces passes and
                // sends an empty "search" extra.
                if (searchInput.getText().toString().length() > 0) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    intent.putExtra("search", StringsKt.trim(searchInput.getText().toString()).toString());
                    activity.startActivity(intent);
                    // getCurrentFocus can return null; checkNotNull then throws, after the search
                    // screen has already been started.
                    View currentFocus = activity.getCurrentFocus();
                    Intrinsics.checkNotNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    // Clearing comes last, so the text is read into the extra before it is erased
                    // and the field is empty on return.
                    searchInput.getText().clear();
                }
                break;
            }
            case 1: {
                CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) firstArg;
                CategoryAdapter adapter = (CategoryAdapter) secondArg;
                Category category = (Category) thirdArg;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                // The adapter position decides the target, not the category data: row 0 always
                // opens favorites and row 1 always opens history.
                if (holder.getAdapterPosition() == 0) {
                    adapter.context.startActivity(new Intent(adapter.context, FavoriteActivity.class));
                } else if (holder.getAdapterPosition() == 1) {
                    adapter.context.startActivity(new Intent(adapter.context, HistoryActivity.class));
                } else {
                    Intent intent = new Intent(adapter.context, ClassifiedWordsDetailActivity.class);
                    // SearchActivity's counterpart here is the detail screen, which receives the
                    // id, the name and three audio values under the keys "Us", "Au" and "Uk".
                    intent.putExtra("id", category.getId());
                    intent.putExtra("category", category.getName());
                    intent.putExtra("Us", category.getUsAudio());
                    intent.putExtra("Au", category.getAuAudio());
                    intent.putExtra("Uk", category.getUkAudio());
                    adapter.context.startActivity(intent);
                }
                // The helper is only null-checked. The position is written directly through
                // SharedPreferences, using the same file and key style as PreferencesStore.
                PreferencesStore preferencesStore = adapter.prefsHelper;
                Context context = adapter.context;
                // The position is read again here, so tapping row 3 stores 3 under
                // CATEGORY_POS_KEY whichever screen was opened.
                int position = holder.getAdapterPosition();
                Objects.requireNonNull(preferencesStore);
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences.Editor edit = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
                edit.putInt("CATEGORY_POS_KEY", position);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                edit.apply();
                break;
            }
            default: {
                FavoriteActivity activity = (FavoriteActivity) firstArg;
                ApiService apiService = (ApiService) secondArg;
                RecyclerView recyclerView = (RecyclerView) thirdArg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Delete All");
                builder.setMessage("Do you want to delete favorites?");
                // The Yes handler gets the same activity, API and list, so it can delete every
                // entry and update that RecyclerView.
                FavoriteDeleteClickListener favoriteDeleteClickListener = new FavoriteDeleteClickListener(activity, apiService, recyclerView);
                builder.setPositiveButton("Yes", favoriteDeleteClickListener);
                DismissClickListener dismissClickListener = new DismissClickListener(0);
                builder.setNegativeButton("No", dismissClickListener);
                // show returns at once, so nothing is deleted here. The requests are sent only
                // from the Yes handler.
                builder.create().show();
                break;
            }
        }
    }
}
