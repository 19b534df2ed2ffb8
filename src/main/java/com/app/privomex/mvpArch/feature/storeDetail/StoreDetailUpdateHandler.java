package com.app.foodmandu.mvpArch.feature.storeDetail;

import android.widget.TextView;

import com.app.foodmandu.databinding.ActivityStoreDetailBinding;
import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding;
import com.app.foodmandu.feature.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class StoreDetailUpdateHandler implements Function4<Object, Object, Object, Object, Unit> {
    public final int index;
    public final BaseMvpActivity activity;

    public StoreDetailUpdateHandler(BaseMvpActivity baseMvpActivity, int i) {
        this.index = i;
        this.activity = baseMvpActivity;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.index) {
            case 0:
                Unit unit;
                StoreDetailActivity storeDetailActivity = (StoreDetailActivity) this.activity;
                String str = (String) obj;
                List<Integer> list = (List) obj3;
                Boolean bool = (Boolean) obj2;
                int i2 = StoreDetailActivity.DEFAULT_INDEX;
                BaseMvpActivity.sessionExpired = true;
                if (storeDetailActivity.getFilterBottomSheet() != null) {
                    storeDetailActivity.getFilterBottomSheet().dismiss();
                }
                if (storeDetailActivity.getFilterList() != null) {
                    storeDetailActivity.getFilterList().clear();
                }
                storeDetailActivity.setSortType(str);
                if (storeDetailActivity.getFilterList() != null) {
                    storeDetailActivity.getFilterList().addAll(list != null ? list : new ArrayList());
                }
                storeDetailActivity.setShouldRefresh(bool != null ? bool.booleanValue() : false);
                int size = list != null ? list.size() : 0;
                // The default "REL" sort does not count as an active filter
                if (!(str == null || str.equals("REL"))) {
                    size++;
                }
                if (size >= 1) {
                    ActivityStoreDetailBinding activityStoreDetailBinding = storeDetailActivity.getBinding();
                    if (activityStoreDetailBinding != null) {
                        activityStoreDetailBinding.filterCountText.setVisibility(0);
                    }
                    activityStoreDetailBinding = storeDetailActivity.getBinding();
                    if (activityStoreDetailBinding != null) {
                        TextView textView = activityStoreDetailBinding.filterCountText;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(size);
                        stringBuilder.append("");
                        textView.setText(stringBuilder.toString());
                    }
                } else {
                    ActivityStoreDetailBinding activityStoreDetailBinding2 = storeDetailActivity.getBinding();
                    if (activityStoreDetailBinding2 != null) {
                        activityStoreDetailBinding2.filterCountText.setVisibility(8);
                    }
                }
                storeDetailActivity.loadStoreData();
                unit = Unit.INSTANCE;
                return unit;
            default:
                StoreDetailRevampActivity storeDetailRevampActivity = (StoreDetailRevampActivity) this.activity;
                String str2 = (String) obj;
                List<Integer> list2 = (List) obj3;
                Boolean bool3 = (Boolean) obj2;
                int i3 = StoreDetailRevampActivity.DEFAULT_VALUE;
                BaseMvpActivity.sessionExpired = true;
                if (storeDetailRevampActivity.getFilterBottomSheet() != null) {
                    storeDetailRevampActivity.getFilterBottomSheet().dismiss();
                }
                if (storeDetailRevampActivity.getSelectedBrandIds() != null) {
                    storeDetailRevampActivity.getSelectedBrandIds().clear();
                }
                storeDetailRevampActivity.setSortType(str2);
                if (storeDetailRevampActivity.getSelectedBrandIds() != null) {
                    storeDetailRevampActivity.getSelectedBrandIds().addAll(list2 != null ? list2 : new ArrayList());
                }
                storeDetailRevampActivity.setShowSoldOutAtBottom(bool3 != null ? bool3.booleanValue() : false);
                int filterCount = list2 != null ? list2.size() : 0;
                if (!(str2 == null || str2.equals("REL"))) {
                    filterCount++;
                }
                if (filterCount >= 1) {
                    ActivityStoreDetailRevampBinding activityStoreDetailRevampBinding = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding != null) {
                        activityStoreDetailRevampBinding.filterCountText.setVisibility(0);
                    }
                    activityStoreDetailRevampBinding = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding != null) {
                        activityStoreDetailRevampBinding.secondaryFilterCountText.setVisibility(0);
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
                        activityStoreDetailRevampBinding2.filterCountText.setVisibility(8);
                    }
                    activityStoreDetailRevampBinding2 = storeDetailRevampActivity.getBinding();
                    if (activityStoreDetailRevampBinding2 != null) {
                        activityStoreDetailRevampBinding2.secondaryFilterCountText.setVisibility(8);
                    }
                }
                storeDetailRevampActivity.setHasPendingFilter(true);
                if (storeDetailRevampActivity.isLoadingMore()) {
                    storeDetailRevampActivity.setLoadingMore(false);
                    storeDetailRevampActivity.fetchStoreDetail();
                } else {
                    if (storeDetailRevampActivity.getSelectedBrandIds() != null && storeDetailRevampActivity.getSelectedBrandIds().isEmpty()) {
                        String str3 = storeDetailRevampActivity.getCategoryId();
                        storeDetailRevampActivity.loadProductsForCategory(str3 != null ? StringsKt.toIntOrNull(str3) : null);
                    } else {
                        storeDetailRevampActivity.setLoadingMore(true);
                        storeDetailRevampActivity.fetchStoreDetail();
                    }
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
