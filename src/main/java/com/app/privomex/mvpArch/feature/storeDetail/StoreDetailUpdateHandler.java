/*
 * Applies a sort and filter choice, delivered through a four-argument Kotlin callback, to one of
 * two store detail screens chosen by index. Index 0 works on StoreDetailActivity and any other
 * index works on StoreDetailRevampActivity; the cast throws if the held activity is the other
 * kind. Each branch sets the shared session flag, closes the filter sheet and replaces the stored
 * id list in place. It then records the sort, shows or hides a count badge and finally starts a
 * reload.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import android.view.View;
import android.widget.TextView;

import com.app.foodmandu.databinding.ActivityStoreDetailBinding;
import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding;
import com.app.foodmandu.feature.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * Arguments arrive as Object: first the sort type string, second a Boolean flag, third a list of
 * integer ids.
 */
public final class StoreDetailUpdateHandler implements Function4<Object, Object, Object, Object, Unit> {
    public final int index;
    public final BaseMvpActivity activity;

    public StoreDetailUpdateHandler(BaseMvpActivity baseMvpActivity, int index) {
        this.index = index;
        this.activity = baseMvpActivity;
    }

    @Override
    public final Unit invoke(Object sort, Object option, Object filters, Object unused) {
        switch (this.index) {
            case 0:
                StoreDetailActivity storeDetailActivity = (StoreDetailActivity) this.activity;
                String sortType = (String) sort;
                List<Integer> filterIds = (List) filters;
                Boolean refresh = (Boolean) option;
                // A static field, so this change is seen through BaseMvpActivity as a whole rather
                // than just this activity.
                BaseMvpActivity.sessionExpired = true;
                if (storeDetailActivity.getFilterBottomSheet() != null) {
                    storeDetailActivity.getFilterBottomSheet().dismiss();
                }
                if (storeDetailActivity.getFilterList() != null) {
                    // The list is cleared and refilled in place, so the activity keeps the same
                    // list object and only its contents change.
                    storeDetailActivity.getFilterList().clear();
                }
                storeDetailActivity.setSortType(sortType);
                if (storeDetailActivity.getFilterList() != null) {
                    // A null filters argument leaves the list empty.
                    storeDetailActivity.getFilterList().addAll(filterIds != null ? filterIds : new ArrayList());
                }
                // A null flag counts as false.
                storeDetailActivity.setShouldRefresh(refresh != null ? refresh.booleanValue() : false);
                // The badge count is the number of filter ids plus one for a sort other than REL;
                // two ids with a non-REL sort give 3, and no ids with REL or null give 0.
                int size = filterIds != null ? filterIds.size() : 0;
                // The default "REL" sort does not count as an active filter
                if (!(sortType == null || sortType.equals("REL"))) {
                    size++;
                }
                // Any count of one or more shows the badge with the number as its text; zero hides
                // it with GONE so it takes no space.
                if (size >= 1) {
                    ActivityStoreDetailBinding activityStoreDetailBinding = storeDetailActivity.getBinding();
                    if (activityStoreDetailBinding != null) {
                        activityStoreDetailBinding.filterCountText.setVisibility(View.VISIBLE);
                    }
                    // The binding is fetched and null-checked again before each use.
                    activityStoreDetailBinding = storeDetailActivity.getBinding();
                    if (activityStoreDetailBinding != null) {
                        TextView textView = activityStoreDetailBinding.filterCountText;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(size);
                        // The builder turns the int into text for setText; appending the empty
                        // string adds nothing.
                        stringBuilder.append("");
                        textView.setText(stringBuilder.toString());
                    }
                } else {
                    ActivityStoreDetailBinding activityStoreDetailBinding2 = storeDetailActivity.getBinding();
                    if (activityStoreDetailBinding2 != null) {
                        activityStoreDetailBinding2.filterCountText.setVisibility(View.GONE);
                    }
                }
                // Runs last, after the sort, the filters and the refresh flag have all been
                // stored.
                storeDetailActivity.loadStoreData();
                return Unit.INSTANCE;
            default:
                StoreDetailRevampActivity storeDetailRevampActivity = (StoreDetailRevampActivity) this.activity;
                String revampSortType = (String) sort;
                // In this branch the third argument is the selected brand ids, and the second
                // decides whether sold-out items sit at the bottom.
                List<Integer> brandIds = (List) filters;
                Boolean showSoldOutAtBottom = (Boolean) option;
                BaseMvpActivity.sessionExpired = true;
                if (storeDetailRevampActivity.getFilterBottomSheet() != null) {
                    storeDetailRevampActivity.getFilterBottomSheet().dismiss();
                }
                if (storeDetailRevampActivity.getSelectedBrandIds() != null) {
                    storeDetailRevampActivity.getSelectedBrandIds().clear();
                }
                storeDetailRevampActivity.setSortType(revampSortType);
                if (storeDetailRevampActivity.getSelectedBrandIds() != null) {
                    storeDetailRevampActivity.getSelectedBrandIds().addAll(brandIds != null ? brandIds : new ArrayList());
                }
                storeDetailRevampActivity.setShowSoldOutAtBottom(showSoldOutAtBottom != null ? showSoldOutAtBottom.booleanValue() : false);
                // Same counting rule as the first branch: one brand id with sort REL gives 1, and
                // one brand id with any other sort gives 2.
                int filterCount = brandIds != null ? brandIds.size() : 0;
                if (!(revampSortType == null || revampSortType.equals("REL"))) {
                    filterCount++;
                }
                // The main and secondary count views are both shown with the same number, or both
                // hidden.
                if (filterCount >= 1) {
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding != null) {
                        activityStoreDetailRevampBinding.filterCountText.setVisibility(View.VISIBLE);
                    }
                    activityStoreDetailRevampBinding = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding != null) {
                        activityStoreDetailRevampBinding.secondaryFilterCountText.setVisibility(View.VISIBLE);
                    }
                    activityStoreDetailRevampBinding = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding != null) {
                        TextView textView1 = activityStoreDetailRevampBinding.filterCountText;
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(filterCount);
                        stringBuilder2.append("");
                        textView1.setText(stringBuilder2.toString());
                    }
                    activityStoreDetailRevampBinding = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding != null) {
                        TextView textView2 = activityStoreDetailRevampBinding.secondaryFilterCountText;
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append(filterCount);
                        stringBuilder3.append("");
                        textView2.setText(stringBuilder3.toString());
                    }
                } else {
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding2 = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding2 != null) {
                        activityStoreDetailRevampBinding2.filterCountText.setVisibility(View.GONE);
                    }
                    activityStoreDetailRevampBinding2 = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding2 != null) {
                        activityStoreDetailRevampBinding2.secondaryFilterCountText.setVisibility(View.GONE);
                    }
                }
                // The pending-filter mark is set before any reload below starts.
                storeDetailRevampActivity.setHasPendingFilter(true);
                // If a load-more is already under way, the flag is cleared and the store detail is
                // fetched again.
                if (storeDetailRevampActivity.isLoadingMore()) {
                    storeDetailRevampActivity.setLoadingMore(false);
                    storeDetailRevampActivity.fetchStoreDetail();
                } else {
                    // With an empty brand list, only the current category's products load;
                    // toIntOrNull turns a null or non-numeric category id into null.
                    if (storeDetailRevampActivity.getSelectedBrandIds() != null && storeDetailRevampActivity.getSelectedBrandIds().isEmpty()) {
                        String categoryId = storeDetailRevampActivity.getCategoryId();
                        storeDetailRevampActivity.loadProductsForCategory(categoryId != null ? StringsKt.toIntOrNull(categoryId) : null);
                    } else {
                        // A non-empty or null brand list sets the loading-more flag before
                        // fetching the full store detail.
                        storeDetailRevampActivity.setLoadingMore(true);
                        storeDetailRevampActivity.fetchStoreDetail();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
