/*
 * Runs one deferred step on a StoreDetailFragment, picked by kind: 0 attaches a page-change
 * listener to the view pager, and any other value calls updateNavigation.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import com.app.foodmandu.databinding.FragmentStoreDetailBinding;

public final class DelayedActionRunnable implements Runnable {
   public final int kind;
   public final StoreDetailFragment fragment;

   public DelayedActionRunnable(StoreDetailFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      StoreDetailFragment fragment = this.fragment;
      FragmentStoreDetailBinding binding;
      switch(kind) {
      case 0:
         binding = fragment.getBinding();
         // The binding can be null when the step runs, and then no listener is attached.
         if(binding != null) {
            StoreDetailFragmentInitListenersClosure5x1 listener = new StoreDetailFragmentInitListenersClosure5x1(fragment);
            binding.viewPager.addOnPageChangeListener(listener);
         }
         break;
      default:
         fragment.updateNavigation();
      }

   }
}
