/*
 * Draws a red strip and a delete icon in the space a row reveals as it is swiped left in a
 * RecyclerView. The constructor resolves the colour, the icon and its size once. onChildDraw
 * repaints the strip for the current offset on every frame, and clears the strip when the swipe
 * has ended. onSwiped is left to subclasses, which must carry out the removal.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velraRel.sinhala.R;

import kotlin.jvm.internal.Intrinsics;

/** Swipe callback that paints a red background with a delete icon behind the swiped row. */
public abstract class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    /**
     * Resolved once from R.color.red and applied to the background on each frame before it is
     * drawn.
     */
    public final int backgroundColor;
    /**
     * CLEAR mode erases pixels instead of painting them; it is used to wipe the revealed strip
     * once the swipe ends.
     */
    public final Paint clearPaint;
    public final ColorDrawable background;
    public final Drawable deleteIcon;
    public Context context;

    /**
     * Intrinsic size, captured once; the icon is always drawn at this size, not scaled to the row.
     */
    public final int iconWidth;
    public final int iconHeight;

    /**
     * The delete drawable must resolve; a null result fails the check below.
     */
    public SwipeDeleteCallback(Context mContext) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        background = new ColorDrawable();
        backgroundColor = ContextCompat.getColor(context, R.color.red);
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.delete);
        Intrinsics.checkNotNull(deleteIcon);
        iconWidth = deleteIcon.getIntrinsicWidth();
        iconHeight = deleteIcon.getIntrinsicHeight();
    }

    @Override
    public final void onChildDraw(final Canvas c, final RecyclerView recyclerView,
                  final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState,
                  final boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // The superclass draw runs before the custom drawing and again after it, on both paths
        // through this method.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        final View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");

        final int itemHeight = itemView.getHeight();
        // A zero offset with no finger down means the row is no longer being swiped, for example
        // after it has returned to its original place.
        final boolean isCanceled = dX == 0f && !isCurrentlyActive;

        if (isCanceled) {
            // For a left swipe dX is negative, so the rectangle runs from right plus dX to the
            // right edge, which is the strip the row uncovered.
            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(),
                    itemView.getBottom(), clearPaint);
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        background.setColor(backgroundColor);
        // The background grows with the swipe. For example, a right edge of 1080 and dX of -300
        // give a strip from 780 to 1080.
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(),
                itemView.getBottom());
        background.draw(c);

        // The gap left above and below the icon is reused as its right margin. For example, a row
        // height of 200 and an icon height of 48 give 76 at the top and 76 from the right edge.
        final int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
        final int deleteIconMargin = (itemHeight - iconHeight) / 2;
        final int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconWidth;
        final int deleteIconRight = itemView.getRight() - deleteIconMargin;
        final int deleteIconBottom = deleteIconTop + iconHeight;

        Intrinsics.checkNotNull(deleteIcon);
        // The icon's position does not depend on dX, so it stays fixed near the right edge while
        // the growing background reveals it.
        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);

        deleteIcon.draw(c);

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A row must be dragged past 70 percent of its width before releasing it counts as a
        // swipe.
        return 0.7F;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Rows can only be swiped to the left; dragging is off.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Returning false rejects every move, matching the zero drag flags set in
        // getMovementFlags.
        return false;
    }

}
