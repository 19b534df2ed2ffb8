/*
 * Two-argument Kotlin callback for CartFragment whose behaviour is picked by the type fixed at
 * construction. Type 0 flips the selected food's favourite flag and asks the presenter to send an
 * "Add" or "Remove" FavouriteItem. Every other type builds a FoodCart for a quantity change and
 * sends it, or opens the login screen when the user is logged out. Both paths hide the fragment's
 * progress first and pass their request through runIfViewAttached as a PresenterViewAction, tagged
 * 23 for favourites and 22 for cart updates. Each path returns Unit.INSTANCE, the value Kotlin
 * expects from a Unit-returning lambda.
 */
package R;

import android.content.Intent;

import app.shoppingcart.PresenterViewAction;

import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.app.foodmandu.model.Food;
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem;
import com.app.foodmandu.model.response.shoppingCarts.FoodCart;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.login.LoginActivity;
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet;
import com.app.foodmandu.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CartItemChangeHandler implements Function2 {


   public final int type;

   public final CartFragment fragment;

   public CartItemChangeHandler(CartFragment cartFragment, int i) {
      this.type = i;
      this.fragment = cartFragment;
   }

   @Override
   public Object invoke(Object integerI, Object b) {
      switch (type){
         case 0:
            Integer isFav = (Integer) integerI;
            // A null Boolean here throws NullPointerException on unboxing.
            boolean isInvoked = ((Boolean)b).booleanValue();
            CartFragment cartFragment = fragment;
            cartFragment.hideProgress();
            FavouriteItem favouriteItem = new FavouriteItem();
            favouriteItem.setVendorId(cartFragment.restaurantId);
            // With no selected food, String.valueOf receives null, so the product id becomes the
            // text "null".
            favouriteItem.setProductId(String.valueOf(cartFragment.selectedFood != null ? cartFragment.selectedFood.getFoodId() : null));
            // When logged out or offline, nothing beyond hiding progress happens: the flag, the
            // sheet icon and the request are all left untouched.
            if (Util.isLoggedIn()) {
               if (Util.isNetworkConnected(cartFragment.requireActivity())) {
                  cartFragment.hideProgress();
                  Food food = cartFragment.selectedFood;
                  // Toggle the favourite state and send the matching action
                  if (food != null && food.isFavourite()) {
                     food = cartFragment.selectedFood;
                     if (food != null) {
                        food.setFavourite(false);
                     }

                     // The model flag is cleared first, and the sheet icon is set to match, so the
                     // fragment shows the new state alongside the Remove request.
                     favouriteItem.setAction("Remove");
                     CartFragmentPresenter presenter = (CartFragmentPresenter) cartFragment.getPresenter();
                     presenter.runIfViewAttached(new PresenterViewAction(presenter, favouriteItem, 23));
                     StoreEditCartBottomSheet sheet = cartFragment.editCartSheet;
                     if (sheet != null) {
                        sheet.setFavouriteIcon(false);
                     }
                  } else {
                     food = cartFragment.selectedFood;
                     if (food != null) {
                        food.setFavourite(true);
                     }

                     favouriteItem.setAction("Add");
                     CartFragmentPresenter presenter = (CartFragmentPresenter) cartFragment.getPresenter();
                     presenter.runIfViewAttached(new PresenterViewAction(presenter, favouriteItem, 23));
                     StoreEditCartBottomSheet sheet = cartFragment.editCartSheet;
                     if (sheet != null) {
                        sheet.setFavouriteIcon(true);
                     }
                  }
               }

            }

            return Unit.INSTANCE;
         default:
            Integer foodId = (Integer) integerI;
            String quantity = (String) b;
            CartFragment cartFragment1 = fragment;
            cartFragment1.hideProgress();
            // The raw quantity text is stored on the fragment before it is parsed below.
            cartFragment1.quantity = quantity;
            FoodCart foodCart = new FoodCart();
            // A null restaurantId gives a null vendor id, while non-numeric text makes
            // Integer.parseInt throw NumberFormatException.
            foodCart.setVendorId(cartFragment1.restaurantId!=null?Integer.parseInt(cartFragment1.restaurantId):null);
            foodCart.setProductId(String.valueOf(foodId));
            // A null quantity becomes 0.0f and "2" becomes 2.0f; non-numeric text throws
            // NumberFormatException.
            foodCart.setQuantity(Float.valueOf(quantity == null ? "0" : quantity));
            if (Util.isLoggedIn()) {
               CartFragmentPresenter presenter = (CartFragmentPresenter) cartFragment1.getPresenter();
               presenter.runIfViewAttached(new PresenterViewAction(presenter, foodCart, 22));
            } else {
               // A logged-out user gets the session marked expired, the global progress dismissed
               // and LoginActivity opened, and no cart request is sent.
               BaseMvpActivity.sessionExpired = true;
               Util.dismissProgress();
               cartFragment1.startActivity(new Intent(cartFragment1.getActivity(), LoginActivity.class));
            }


            return Unit.INSTANCE;
      }
   }
}
