/*
 * Applies the result of a filter sheet to a store detail fragment when invoked as a four-argument
 * Kotlin callback. It closes the sheet, replaces the fragment's selected-filter list with the new
 * filters, and stores the sort and the refresh flag. It then shows or hides a count badge and
 * updates navigation. Only kind 0 does any of this; other kinds return Unit untouched, and the
 * fourth argument is never read.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import android.view.View;

import com.app.foodmandu.databinding.FragmentStoreDetailBinding;
import com.app.foodmandu.databinding.FragmentStoreDetailRevampBinding;
import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.app.foodmandu.feature.base.BaseMvpFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class FilterResultHandler implements Function4<Object, Object, Object, Object, Unit> {
   /**
    * Selects the branch in invoke; the fragment must be a StoreDetailFragment when this is 0, or
    * the cast fails.
    */
   public final int kind;
   public final BaseMvpFragment fragment;

   public FilterResultHandler(BaseMvpFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke(Object sort, Object option, Object filters, Object unused) {
      switch(this.kind) {
      case 0:
         StoreDetailFragment storeFragment = (StoreDetailFragment)this.fragment;
         String storeSort = (String)sort;
         List storeFilters = (List)filters;
         Boolean storeOption = (Boolean)option;
         BaseMvpActivity.sessionExpired = true;
         BottomSheetDialogFragment storeSheet = storeFragment.getFilterBottomSheet();
         ArrayList storeSelected = storeFragment.getProducts();
         if(storeSheet != null) {
            storeSheet.dismiss();
         }
         // The list is cleared and refilled in place rather than replaced, so anything holding the
         // fragment's list sees the new selection.
         if(storeSelected != null) {
            storeSelected.clear();
         }
         storeFragment.setSortBy(storeSort);
         if(storeSelected != null) {
            // A null filter list leaves the selection empty.
            storeSelected.addAll(storeFilters != null ? storeFilters : new ArrayList());
         }
         // A null option means no forced refresh.
         storeFragment.setForceRefresh(storeOption != null ? storeOption.booleanValue() : false);
         int storeCount;
         if(storeFilters != null) {
            storeCount = storeFilters.size();
         } else {
            storeCount = 0;
         }
         // A sort other than "REL" counts as one more active filter.
         if(storeSort != null && !storeSort.equals("REL")) {
            storeCount++;
         }
         // For example, two filters with a sort other than "REL" give 3 and show "3"; no filters
         // with a "REL" or null sort give 0 and hide the badge.
         if(storeCount >= 1) {
            // The binding is fetched fresh for each view change, and a null binding skips that
            // change without error.
            FragmentStoreDetailBinding storeBinding = storeFragment.getBinding();
            if(storeBinding != null) {
               storeBinding.filterCount.setVisibility(View.VISIBLE);
            }
            FragmentStoreDetailBinding countBinding = storeFragment.getBinding();
            if(countBinding != null) {
               countBinding.filterCount.setText(String.valueOf(storeCount));
            }
         } else {
            FragmentStoreDetailBinding hiddenBinding = storeFragment.getBinding();
            if(hiddenBinding != null) {
               hiddenBinding.filterCount.setVisibility(View.GONE);
            }
         }
         // Runs for every kind 0 result, whether the badge was shown or hidden.
         storeFragment.updateNavigation();
         return Unit.INSTANCE;
      }
      return Unit.INSTANCE;
   }
}
