/*
 * A Runnable bound to a HomeFragment whose kind picks the action: kind 0 scrolls the home list
 * back to the top, and any other kind hides the loading view. Both read the fragment's binding
 * only when run, so if the binding is null by then, kind 0 does nothing and the other kind passes
 * null to hide.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.databinding.HomeFragmentBinding;
import com.app.foodmandu.feature.bottomNav.home.HomeFragment;
import com.app.foodmandu.util.extensions.ExtensionsKt;

public final class HomeFragmentRunnable implements Runnable {

    public final int kind;

    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeFragmentBinding binding;
        switch (kind) {
            case 0: {
                HomeFragment fragment = this.fragment;

                // The binding is read at run time rather than at construction, because the
                // fragment's view may have been released before the runnable executes.
                binding = fragment.binding;
                if (binding != null) {
                    RecyclerView recyclerView = binding.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }
                return;
            }
            default: {
                HomeFragment fragment2 = this.fragment;
                binding = fragment2.binding;
                // hide receives null when the binding is gone.
                ExtensionsKt.hide(binding != null ? binding.loadingView : null);
                return;
            }
        }

    }
}
