/*
 * Opens the preferred-location screen from a store detail screen, then hides the delivering-info
 * banner and its overlay. Kind 0 casts the fragment to StoreDetailFragment; any other kind casts
 * it to StoreDetailRevampFragment. Both branches do the same steps against their own binding type,
 * so a fragment that doesn't match its kind throws ClassCastException on click.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.foodmandu.databinding.FragmentStoreDetailBinding;
import com.app.foodmandu.databinding.FragmentStoreDetailRevampBinding;
import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.app.foodmandu.feature.base.BaseMvpFragment;
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity;

public final class PreferredLocationClickListener implements View.OnClickListener {
   public final int kind;
   public final BaseMvpFragment fragment;

   public PreferredLocationClickListener(BaseMvpFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      BaseMvpFragment fragment = this.fragment;
      Intent intent;
      // Both branches set the static session flag on BaseMvpActivity before building the intent.
      switch(kind) {
      case 0:
         StoreDetailFragment storeFragment = (StoreDetailFragment)fragment;
         BaseMvpActivity.sessionExpired = true;
         Context storeContext = storeFragment.requireContext();
         intent = new Intent(storeContext, PreferredLocationActivity.class);
         intent.putExtra("intent_source", "Restaurant List");
         intent.putExtra("FLAG_UNIVERSAL", 13);
         // The launch returns at once, so the banner is hidden while the new activity starts; its
         // result comes back to this fragment's onActivityResult with request code 2999.
         storeFragment.startActivityForResult(intent, 2999);
         FragmentStoreDetailBinding storeBinding = storeFragment.getBinding();
         if(storeBinding != null) {
            storeBinding.deliveringInfo.setVisibility(View.GONE);
         }

         // A null binding leaves the overlay as it was but still launches the activity.
         FragmentStoreDetailBinding currentStoreBinding = storeFragment.getBinding();
         if(currentStoreBinding != null) {
            currentStoreBinding.deliveringInfoOverlay.setVisibility(View.GONE);
            // Returning here and breaking below end the click the same way.
            return;
         }
         break;
      default:
         // Any kind other than 0 lands here, not only 1.
         StoreDetailRevampFragment revampFragment = (StoreDetailRevampFragment)fragment;
         BaseMvpActivity.sessionExpired = true;
         Context revampContext = revampFragment.requireContext();
         intent = new Intent(revampContext, PreferredLocationActivity.class);
         intent.putExtra("intent_source", "Restaurant List");
         intent.putExtra("FLAG_UNIVERSAL", 13);
         revampFragment.startActivityForResult(intent, 2999);
         FragmentStoreDetailRevampBinding revampBinding = revampFragment.getBinding();
         if(revampBinding != null) {
            revampBinding.deliveringInfo.setVisibility(View.GONE);
         }

         FragmentStoreDetailRevampBinding currentRevampBinding = revampFragment.getBinding();
         if(currentRevampBinding != null) {
            currentRevampBinding.deliveringInfoOverlay.setVisibility(View.GONE);
            return;
         }
      }

   }
}
