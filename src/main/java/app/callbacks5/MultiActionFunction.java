package app.callbacks5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.viewpager.widget.ViewPager;

import com.app.foodmandu.databinding.ActivityStoreDetailBinding;
import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapFragment;
import com.app.foodmandu.mvpArch.feature.more.MoreScreenKt;
import com.app.foodmandu.mvpArch.feature.more.MoreViewModel;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListViewHolder;
import com.app.foodmandu.mvpArch.feature.shared.viewPager.StoreDetailViewPager;
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class MultiActionFunction implements Function2 {
    public final int kind;
    public final Object target;

    public MultiActionFunction(MoreViewModel moreViewModel, int i) {
        // always the compose screen action, whatever index is passed
        this.kind = 2;
        this.target = moreViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object handle = null;
        switch (this.kind) {
            case 0:
                StoreSubCategoryBottomSheet storeSubCategoryBottomSheet = (StoreSubCategoryBottomSheet) this.target;
                Integer num = (Integer) p0;
                Integer num1 = (Integer) p1;
                storeSubCategoryBottomSheet.onCategorySelected.invoke(num, num1);
                return Unit.INSTANCE;
            case 1:
                DirectionMapFragment directionMapFragment = (DirectionMapFragment) this.target;
                Double d = (Double) p0;
                Double d2 = (Double) p1;
                directionMapFragment.placeChosen = false;
                directionMapFragment.latitude = d != null ? d.doubleValue() : 0.0d;
                directionMapFragment.longitude = d2 != null ? d2.doubleValue() : 0.0d;
                directionMapFragment.latLng = new LatLng(directionMapFragment.latitude, directionMapFragment.longitude);
                directionMapFragment.moveCamera(false);
                return Unit.INSTANCE;
            case 2:
                MoreScreenKt.MoreScreen((MoreViewModel) this.target, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;

            case 3:
                StoreDetailActivity storeDetailActivity = (StoreDetailActivity) this.target;
                Integer num2 = (Integer) p0;
                Integer num3 = (Integer) p1;
                ViewPager viewPager = null;
                int i = StoreDetailActivity.DEFAULT_INDEX;
                BaseMvpActivity.sessionExpired = true;
                BottomSheetDialogFragment bottomSheetDialogFragment = storeDetailActivity.subCategoryBottomSheet;
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                }
                ActivityStoreDetailBinding activityStoreDetailBinding = storeDetailActivity.binding;
                if (activityStoreDetailBinding != null) {
                    activityStoreDetailBinding.appBarLayout.setExpanded(false);
                }
                StoreDetailViewPager storeDetailViewPager = storeDetailActivity.storeViewPager;
                if (storeDetailViewPager != null) {
                    ActivityStoreDetailBinding activityStoreDetailBinding2 = storeDetailActivity.binding;
                    if (activityStoreDetailBinding2 != null) {
                        viewPager = activityStoreDetailBinding2.viewPager;
                    }
                    storeDetailViewPager.scrollToCategory(viewPager, num2, num3);
                }
                return Unit.INSTANCE;
            case 4:
                // counts the context elements and checks that emissions come from the collecting coroutine
                int i2 = (Integer) p0;
                CoroutineContext.Element element = (CoroutineContext.Element) p1;
                CoroutineContext.Key key = element.getKey();
                SafeCollector safeCollector = (SafeCollector) target;
                CoroutineContext.Element element2 = (CoroutineContext.Element) safeCollector.collectContext.get(key);
                if (key == Job.Key) {
                    Job job = (Job) element2;
                    Job job2 = (Job) element;
                    while (job2 != null) {
                        if (job2 == job || !(job2 instanceof ScopeCoroutine)) {
                            handle = job2;
                            break;
                        }
                        ChildHandle childHandle = (ChildHandle) JobSupport.b.get((ScopeCoroutine) job2);
                        job2 = childHandle != null ? childHandle.getParent() : null;
                    }
                    if (handle != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + handle + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    if (job != null) {
                        return Integer.valueOf(i2 + 1);
                    }
                    return i2;
                } else if (element != element2) {
                    return Integer.MIN_VALUE;
                } else {
                    return Integer.valueOf(i2 + 1);
                }
            default:
                SubCategoryListViewHolder subCategoryListViewHolder = (SubCategoryListViewHolder) this.target;
                Integer num4 = (Integer) p0;
                Boolean bool = (Boolean) p1;
                subCategoryListViewHolder.favProduct.invoke(num4, bool);
                return Unit.INSTANCE;
        }
    }

    public MultiActionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
