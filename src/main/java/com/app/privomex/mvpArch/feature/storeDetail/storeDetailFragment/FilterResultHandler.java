package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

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
         BottomSheetDialogFragment storeSheet = storeFragment.filterSheet;
         ArrayList storeSelected = storeFragment.selectedFilters;
         if(storeSheet != null) {
            storeSheet.dismiss();
         }
         if(storeSelected != null) {
            storeSelected.clear();
         }
         storeFragment.selectedSort = storeSort;
         if(storeSelected != null) {
            storeSelected.addAll(storeFilters != null ? storeFilters : new ArrayList());
         }
         storeFragment.filterOptionSelected = storeOption != null ? storeOption.booleanValue() : false;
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
         if(storeCount >= 1) {
            FragmentStoreDetailBinding storeBinding = storeFragment.getBinding();
            if(storeBinding != null) {
               storeBinding.filterCount.setVisibility(0);
            }
            FragmentStoreDetailBinding countBinding = storeFragment.getBinding();
            if(countBinding != null) {
               countBinding.filterCount.setText(String.valueOf(storeCount));
            }
         } else {
            FragmentStoreDetailBinding hiddenBinding = storeFragment.getBinding();
            if(hiddenBinding != null) {
               hiddenBinding.filterCount.setVisibility(8);
            }
         }
         storeFragment.applyFilters();
         return Unit.INSTANCE;
      default:
         StoreDetailRevampFragment revampFragment = (StoreDetailRevampFragment)this.fragment;
         String revampSort = (String)sort;
         List revampFilters = (List)filters;
         Boolean revampOption = (Boolean)option;
         BaseMvpActivity.sessionExpired = true;
         BottomSheetDialogFragment revampSheet = revampFragment.filterSheet;
         ArrayList revampSelected = revampFragment.selectedFilters;
         if(revampSheet != null) {
            revampSheet.dismiss();
         }
         if(revampSelected != null) {
            revampSelected.clear();
         }
         revampFragment.selectedSort = revampSort;
         if(revampSelected != null) {
            revampSelected.addAll(revampFilters != null ? revampFilters : new ArrayList());
         }
         revampFragment.filterOptionSelected = revampOption != null ? revampOption.booleanValue() : false;
         int revampCount;
         if(revampFilters != null) {
            revampCount = revampFilters.size();
         } else {
            revampCount = 0;
         }
         // A sort other than "REL" counts as one more active filter.
         if(revampSort != null && !revampSort.equals("REL")) {
            revampCount++;
         }
         if(revampCount >= 1) {
            FragmentStoreDetailRevampBinding primaryBinding = revampFragment.getBinding();
            if(primaryBinding != null) {
               primaryBinding.filterCount.setVisibility(0);
            }
            FragmentStoreDetailRevampBinding secondaryBinding = revampFragment.getBinding();
            if(secondaryBinding != null) {
               secondaryBinding.filterCountSecondary.setVisibility(0);
            }
            FragmentStoreDetailRevampBinding primaryTextBinding = revampFragment.getBinding();
            if(primaryTextBinding != null) {
               primaryTextBinding.filterCount.setText(String.valueOf(revampCount));
            }
            FragmentStoreDetailRevampBinding secondaryTextBinding = revampFragment.getBinding();
            if(secondaryTextBinding != null) {
               secondaryTextBinding.filterCountSecondary.setText(String.valueOf(revampCount));
            }
         } else {
            FragmentStoreDetailRevampBinding primaryHiddenBinding = revampFragment.getBinding();
            if(primaryHiddenBinding != null) {
               primaryHiddenBinding.filterCount.setVisibility(8);
            }
            FragmentStoreDetailRevampBinding secondaryHiddenBinding = revampFragment.getBinding();
            if(secondaryHiddenBinding != null) {
               secondaryHiddenBinding.filterCountSecondary.setVisibility(8);
            }
         }
         revampFragment.filtersApplied = true;
         if(revampFragment.refreshPending) {
            revampFragment.refreshPending = false;
            revampFragment.refreshStores();
         } else if(revampSelected != null && revampSelected.isEmpty()) {
            String query = revampFragment.searchQuery;
            revampFragment.loadStores(query != null ? StringsKt.toIntOrNull(query) : null);
         } else {
            revampFragment.refreshPending = true;
            revampFragment.refreshStores();
         }
         return Unit.INSTANCE;
      }
   }
}
