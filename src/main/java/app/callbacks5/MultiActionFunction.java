/*
 * Adapts several two-argument callbacks to one kotlin Function2, with kind choosing the target
 * type and what invoke does with the two arguments. Each branch casts target and both arguments to
 * the types it expects, does its UI action and returns Unit.INSTANCE. Kind 2 renders a composable
 * screen and is the only kind the MoreViewModel constructor produces. The general constructor
 * accepts any kind, and values outside 0 to 3 fall through to the favourite product callback.
 */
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
import kotlin.jvm.functions.Function2;


public final class MultiActionFunction implements Function2 {
    /**
     * Fixed at construction; picks the branch in invoke.
     */
    public final int kind;
    /**
     * Receiver for the chosen action; its runtime type must match kind, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object target;

    public MultiActionFunction(MoreViewModel moreViewModel, int i) {
        // always the compose screen action, whatever index is passed
        this.kind = 2;
        this.target = moreViewModel;
    }

    /**
     * Both arguments arrive untyped, so each branch casts them, and a branch given the wrong types
     * fails at the cast.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                StoreSubCategoryBottomSheet storeSubCategoryBottomSheet = (StoreSubCategoryBottomSheet) this.target;
                Integer num = (Integer) p0;
                Integer num1 = (Integer) p1;
                // Forwards both Integers unchanged to the sheet's selection callback.
                storeSubCategoryBottomSheet.getOnCategorySelected().invoke(num, num1);
                return Unit.INSTANCE;
            case 1:
                DirectionMapFragment directionMapFragment = (DirectionMapFragment) this.target;
                Double d = (Double) p0;
                Double d2 = (Double) p1;
                // The place-chosen flag is cleared before the new position is stored and the
                // camera moved.
                directionMapFragment.setPlaceChosen(false);
                // A null coordinate becomes 0.0, so (null, 85.3) sets latitude 0.0 and longitude
                // 85.3.
                directionMapFragment.setLatitude(d != null ? d.doubleValue() : 0.0d);
                directionMapFragment.setLongitude(d2 != null ? d2.doubleValue() : 0.0d);
                // LatLng is rebuilt from the getters after both setters run, so it holds the
                // values just stored.
                directionMapFragment.setLatLng(new LatLng(directionMapFragment.getLatitude(), directionMapFragment.getLongitude()));
                directionMapFragment.moveCamera(false);
                return Unit.INSTANCE;
            case 2:
                // Only the Composer is used; p1 is ignored, and a constant 1 passed through
                // updateChangedFlags serves as MoreScreen's changed flags.
                MoreScreenKt.MoreScreen((MoreViewModel) this.target, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;

            case 3:
                StoreDetailActivity storeDetailActivity = (StoreDetailActivity) this.target;
                Integer num2 = (Integer) p0;
                Integer num3 = (Integer) p1;
                ViewPager viewPager = null;
                // Sets a static flag on BaseMvpActivity, shared by every instance, before any view
                // work.
                BaseMvpActivity.sessionExpired = true;
                // The sub-category sheet is dismissed if present and the app bar collapsed before
                // the pager scrolls.
                BottomSheetDialogFragment bottomSheetDialogFragment = storeDetailActivity.getSubCategoryBottomSheet();
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                }
                ActivityStoreDetailBinding activityStoreDetailBinding = storeDetailActivity.getBinding();
                if (activityStoreDetailBinding != null) {
                    activityStoreDetailBinding.appBarLayout.setExpanded(false);
                }
                StoreDetailViewPager storeDetailViewPager = storeDetailActivity.getStoreViewPager();
                if (storeDetailViewPager != null) {
                    ActivityStoreDetailBinding activityStoreDetailBinding2 = storeDetailActivity.getBinding();
                    if (activityStoreDetailBinding2 != null) {
                        // If the binding is missing, scrollToCategory still runs but receives a
                        // null ViewPager.
                        viewPager = activityStoreDetailBinding2.viewPager;
                    }
                    storeDetailViewPager.scrollToCategory(viewPager, num2, num3);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 3 lands here, passing an Integer and a Boolean to the
                // holder's favourite callback.
                SubCategoryListViewHolder subCategoryListViewHolder = (SubCategoryListViewHolder) this.target;
                Integer num4 = (Integer) p0;
                Boolean bool = (Boolean) p1;
                subCategoryListViewHolder.getFavProduct().invoke(num4, bool);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes kind as given, unlike the MoreViewModel overload.
     */
    public MultiActionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
