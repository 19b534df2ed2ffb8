/*
 * Implements Kotlin's Function0, and invoke performs one fragment operation picked by kind. Kinds
 * 0 and 1 both re-request the store detail. Kinds 2 and 3 return a new FragmentResultAction, mode
 * 2 or 0, instead of Unit. Kinds 4 to 6 dismiss the edit-cart, add-to-cart or filter bottom sheet
 * of a StoreDetailRevampFragment, and any other kind dismisses the filter sheet of a
 * StoreDetailFragment. The fragment is cast for each kind, so its class must match the kind given.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import com.app.foodmandu.feature.base.BaseMvpFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RevampFragmentCallback implements Function0 {
   public final int kind;
   public final BaseMvpFragment fragment;

   public RevampFragmentCallback(BaseMvpFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((StoreDetailRevampFragment)this.fragment).requestStoreDetail();
         return Unit.INSTANCE;
      case 1:
         ((StoreDetailRevampFragment)this.fragment).requestStoreDetail();
         return Unit.INSTANCE;
      case 2:
         StoreDetailRevampFragment listenerFragment = (StoreDetailRevampFragment)this.fragment;
         // The caller receives this new action object as the result; nothing is run here.
         return new FragmentResultAction(listenerFragment, 2);
      case 3:
         StoreDetailRevampFragment ownerFragment = (StoreDetailRevampFragment)this.fragment;
         return new FragmentResultAction(ownerFragment, 0);
      case 4:
         BottomSheetDialogFragment secondarySheet = ((StoreDetailRevampFragment)this.fragment).getEditCartBottomSheet();
         // The getter can return null; then the dismiss is skipped and Unit is still returned.
         if(secondarySheet != null) {
            secondarySheet.dismiss();
         }
         return Unit.INSTANCE;
      case 5:
         BottomSheetDialogFragment primarySheet = ((StoreDetailRevampFragment)this.fragment).getAddToCartBottomSheet();
         if(primarySheet != null) {
            primarySheet.dismiss();
         }
         return Unit.INSTANCE;
      case 6:
         BottomSheetDialogFragment revampFilterSheet = ((StoreDetailRevampFragment)this.fragment).getFilterBottomSheet();
         if(revampFilterSheet != null) {
            revampFilterSheet.dismiss();
         }
         return Unit.INSTANCE;
      // Only this branch casts to StoreDetailFragment; passing a revamp fragment with an unmatched
      // kind throws ClassCastException.
      default:
         BottomSheetDialogFragment storeFilterSheet = ((StoreDetailFragment)this.fragment).getFilterBottomSheet();
         if(storeFilterSheet != null) {
            storeFilterSheet.dismiss();
         }
         return Unit.INSTANCE;
      }
   }
}
