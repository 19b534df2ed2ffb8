/*
 * Handles clicks on a store filter category row, with behavior chosen by the action code given at
 * construction. Code 0 expands or collapses the row's subcategory list, using the container's
 * current visibility as the only record of state and swapping the header background and arrow icon
 * to match. Any other code reports the row's category id to the holder's listener. Both paths read
 * the category from the holder at click time.
 */
package app.store.subcategory;

import android.view.View;
import android.widget.ImageView;

import app.callbacks5.MultiActionFunction;

import com.app.foodmandu.R;
import com.app.foodmandu.databinding.StoreFilterCategoryBinding;
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterCategoryViewHolder;

public final class StoreFilterCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final StoreFilterCategoryViewHolder holder;

    public StoreFilterCategoryClickListener(StoreFilterCategoryViewHolder holder, int switchcase) {
        this.action = switchcase;
        this.holder = holder;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                StoreFilterCategoryBinding binding = this.holder.binding;
                // A null category, or a null or empty subcategory list, makes this branch do
                // nothing, leaving the row unchanged.
                StoreCategoryResponseItem category = this.holder.category;
                // Expand or collapse the subcategory list, if there is one.
                if (category != null && category.getSubcategories() != null
                        && !category.getSubcategories().isEmpty()) {
                    View rootView = binding.rootView;
                    ImageView arrowIcon = binding.arrowIcon;
                    View headerLayout = binding.headerLayout;
                    View subcategoryContainer = binding.subcategoryContainer;
                    // Visible means expanded, so a click collapses with the down arrow and
                    // collapsed background; otherwise it expands with the up arrow and expanded
                    // background.
                    if (subcategoryContainer.getVisibility() == View.VISIBLE) {
                        headerLayout.setBackgroundResource(R.drawable.bg_category_header_collapsed);
                        arrowIcon.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_arrow_down));
                        subcategoryContainer.setVisibility(View.GONE);
                    } else {
                        headerLayout.setBackgroundResource(R.drawable.bg_category_header_expanded);
                        arrowIcon.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_arrow_up));
                        subcategoryContainer.setVisibility(View.VISIBLE);
                    }
                }

                return;
            default:
                MultiActionFunction listener = this.holder.listener;
                StoreCategoryResponseItem selectedCategory = this.holder.category;
                // A null category still triggers the callback, with a null id rather than skipping
                // it.
                Integer categoryId = selectedCategory != null ? selectedCategory.getCategoryId() : null;
                // The second argument is fixed at -1 on this path, e.g. a category with id 12
                // yields invoke(12, -1).
                listener.invoke(categoryId, -1);
                return;
        }
    }
}
