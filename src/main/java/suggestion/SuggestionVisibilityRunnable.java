package suggestion;

import android.view.View;

import com.app.foodmandu.databinding.LayoutVendoritemBinding;
import com.app.foodmandu.mvpArch.feature.universalSearch.suggestion.SuggestionFragment;

/**
 * Switches which of two RecyclerViews in the suggestion fragment's binding is shown. Action code 0
 * hides rvRecyclerView and shows rvsuggestionRecyclerView, and any other code does the reverse.
 * When the binding is null, no view is changed.
 */
public final class SuggestionVisibilityRunnable implements Runnable {
    /**
     * 0 shows the suggestion list; every other value shows the other list.
     */
    public final int action;
    public final SuggestionFragment fragment;

    public SuggestionVisibilityRunnable(SuggestionFragment suggestionFragment, int i) {
        this.action = i;
        this.fragment = suggestionFragment;
    }

    @Override
    public final void run() {
        LayoutVendoritemBinding layoutVendoritemBinding;
        View view;
        LayoutVendoritemBinding layoutVendoritemBinding2;
        int i = this.action;
        View view2 = null;
        if (i != 0) {
            // Hide the secondary list if it is showing, then show the primary list
            SuggestionFragment suggestionFragment = this.fragment;
            layoutVendoritemBinding2 = suggestionFragment.binding;
            if ((layoutVendoritemBinding2 != null ? layoutVendoritemBinding2.rvsuggestionRecyclerView : null) != null) {
                layoutVendoritemBinding = suggestionFragment.binding;
                // Only a list that is VISIBLE is hidden; an INVISIBLE list is left as it is.
                if (!(layoutVendoritemBinding == null || (view = layoutVendoritemBinding.rvsuggestionRecyclerView) == null || view.getVisibility() != View.VISIBLE)) {
                    layoutVendoritemBinding2 = suggestionFragment.binding;
                    if (!(layoutVendoritemBinding2 == null || (view = layoutVendoritemBinding2.rvsuggestionRecyclerView) == null)) {
                        // GONE rather than INVISIBLE, so the hidden list takes no space in the
                        // layout.
                        view.setVisibility(View.GONE);
                    }
                }
            }
            layoutVendoritemBinding2 = suggestionFragment.binding;
            if (!(layoutVendoritemBinding2 == null || (view = layoutVendoritemBinding2.rvRecyclerView) == null)) {
                // Shown even when the suggestion list was missing, so this branch does not depend
                // on the hide step.
                view.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Hide the primary list if it is showing, then show the secondary list
        SuggestionFragment suggestionFragment2 = this.fragment;
        layoutVendoritemBinding = suggestionFragment2.binding;
        if ((layoutVendoritemBinding != null ? layoutVendoritemBinding.rvRecyclerView : null) != null) {
            layoutVendoritemBinding2 = suggestionFragment2.binding;
            // The visibility test is a precondition for hiding; a view already GONE or INVISIBLE
            // keeps its state.
            if (!(layoutVendoritemBinding2 == null || (view2 = layoutVendoritemBinding2.rvRecyclerView) == null || view2.getVisibility() != View.VISIBLE)) {
                layoutVendoritemBinding2 = suggestionFragment2.binding;
                if (!(layoutVendoritemBinding2 == null || (view = layoutVendoritemBinding2.rvRecyclerView) == null)) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        layoutVendoritemBinding2 = suggestionFragment2.binding;
        // Reuses view2, so it ends up pointing at the suggestion list that is being shown.
        if (!(layoutVendoritemBinding2 == null || (view2 = layoutVendoritemBinding2.rvsuggestionRecyclerView) == null)) {
            view2.setVisibility(View.VISIBLE);
        }
    }
}
