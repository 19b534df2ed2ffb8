/*
 * Single-argument Kotlin callback that forwards an Rx result or error to a CartFragmentView,
 * choosing the view calls by the type fixed at construction. Types 0, 3, 5 and 8 take success
 * values (food items, lists, a GeneralSuccessResponse). Types 1, 2, 4, 6, 7 and 9, and any type
 * with no case of its own, take a Throwable. Every branch returns Unit.INSTANCE.
 */
package R;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.model.restaurant.FoodItemsDto;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartViewCallback implements Function1 {

   public final int type;

   public final CartFragmentView mView;

   public CartViewCallback(CartFragmentView cartFragmentView, int i) {
      this.type = i;
      this.mView = cartFragmentView;
   }

   @Override
   public Object invoke(Object i) {
      switch (type){
         case 0:
            FoodItemsDto itemsDto = (FoodItemsDto) i;
            mView.showFoodItems(itemsDto);
            break;
         case 1:
            Throwable throwable = (Throwable) i;
            mView.showProgress();
            mView.showMessage(throwable.getMessage());
            break;
         // Type 2 is the error handler that CartFlatMapViewAction subscribes with.
         case 2:
            Throwable throwable1 = (Throwable) i;
            mView.showError(throwable1.getMessage());
            break;
         case 3:
            List list = (List) i;
            mView.hideDialog();
            break;
         case 4:
            Throwable th = (Throwable) i;
            mView.hideDialog();
            mView.showProgress();
            break;
         case 5:
            List list1 = (List) i;
            // Any list, empty or not, switches the view to its empty-cart state.
            mView.showEmptyCart();
            break;
         case 6:
            Throwable t = (Throwable) i;
            break;
         case 7:
            Throwable t1 = (Throwable) i;
            t1.getMessage();
            mView.onCartItemUpdated();
            mView.showProgress();

            break;
         case 8:
            GeneralSuccessResponse object = (GeneralSuccessResponse) i;
            mView.makeFoodFavouriteUnFavouriteSuccess(object);
            mView.showProgress();
            break;
         case 9:
            Throwable t2 = (Throwable) i;
            t2.getMessage();
            mView.refreshCart();
            mView.showProgress();
            break;
         // Negative types and those above 9 all land here, showing the message through
         // showMessage4.
         default:
            Throwable t3 = (Throwable) i;
            mView.showMessage4(t3.getMessage());
            mView.showProgress();
            break;
      }


      return Unit.INSTANCE;
   }

}
