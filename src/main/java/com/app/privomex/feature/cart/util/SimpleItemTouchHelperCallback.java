/*
 * Lets a RecyclerView row be swiped left or right to dismiss it, passing the swiped row's adapter
 * position to the adapter's onItemDismiss. While a swipe is in progress, onChildDraw fades the row
 * and paints a red band with a delete icon in the area the row uncovers. getMovementFlags decides
 * per row whether swiping is allowed, using the public viewType filter.
 */
package com.app.foodmandu.feature.cart.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.R;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Kept as RecyclerView.Adapter but cast back to ItemTouchHelperAdapter in onSwiped, so the
     * constructor argument must be both types.
     */
    public final RecyclerView.Adapter adapter;
    public final Context context;
    /**
     * -1 lets every row be swiped; any other value limits swiping to rows of that view type.
     */
    public int viewType = -1;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, Context context) {
        this.adapter = (RecyclerView.Adapter) adapter;
        this.context = context;
    }

    /**
     * One Paint is reused for every frame drawn in onChildDraw rather than allocated per frame.
     */
    public final Paint paint = new Paint();

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        int swipeFlags;
        // Up and down drag flags are returned for every row; only the swipe flags depend on the
        // filter.
        if (viewHolder.getItemViewType() != viewType && viewType != -1) {
            swipeFlags = 0;
        } else {
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning false reports that no move took place, so the adapter is never reordered here.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        ((ItemTouchHelperAdapter) adapter).onItemDismiss(position);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c,
                            @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // Opacity falls linearly with swipe distance: a width of 1000 and a dX of -250 give an
            // alpha of 0.75.
            itemView.setAlpha(1 - (Math.abs(dX) / viewHolder.itemView.getWidth()));
            itemView.setTranslationX(dX);
            float height = (float) itemView.getHeight();
            // The icon is a square one third of the row height, inset one third from the top and
            // the edge: a height of 90 gives a 30 by 30 icon placed 30 px in.
            float factor = height / 3;

            if (dX > 0) {
                paint.setColor(Color.parseColor("#D32F2F"));
                RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                c.drawRect(background, paint);

                Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_baseline_delete_24);
                RectF icon_dest = new RectF((float) itemView.getLeft() + factor, (float) itemView.getTop() + factor, (float) itemView.getLeft() + 2 * factor, (float) itemView.getBottom() - factor);
                c.drawBitmap(icon, null, icon_dest, paint);
            } else {
                paint.setColor(Color.parseColor("#D32F2F"));
                RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                c.drawRect(background, paint);

                Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_baseline_delete_24);
                RectF icon_dest = new RectF((float) itemView.getRight() - 2 * factor, (float) itemView.getTop() + factor, (float) itemView.getRight() - factor, (float) itemView.getBottom() - factor);
                c.drawBitmap(icon, null, icon_dest, paint);

            }
        }
        // Delegating after the custom drawing keeps the default handling for drag and idle states.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

}
