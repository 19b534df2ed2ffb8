/*
 * Handles callbacks from the cart checkout screen, with the constructor's action code choosing one
 * of three flows that all read and write fields of the same CartCheckoutFragment. Code 0 turns a
 * product ID and quantity text into a FoodCart and queues it on the presenter, or sends a
 * logged-out user to login. Code 1 flips the current food's favourite flag and queues an Add or
 * Remove FavouriteItem. Any other code stores the coupon result and then runs a chain of checks
 * before building a CartUserDetail and queuing the order through the presenter. Every path returns
 * Unit.INSTANCE, so callers get no result value.
 */
package app.cart.actions;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.callback.RepositoryCallSubscriber;
import app.shoppingcart.PresenterViewAction;

import com.app.foodmandu.databinding.CartCheckoutFragmentBinding;
import com.app.foodmandu.enums.OrderType;
import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.app.foodmandu.model.CartUserDetail;
import com.app.foodmandu.model.Food;
import com.app.foodmandu.model.Restaurant;
import com.app.foodmandu.model.UserAddressDetail;
import com.app.foodmandu.model.deliveryDateTime.AvailableDate;
import com.app.foodmandu.model.deliveryDateTime.TimeSlot;
import com.app.foodmandu.model.event.UserLocationData;
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem;
import com.app.foodmandu.model.response.shoppingCarts.FoodCart;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.login.LoginActivity;
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.CartCheckoutDeliverToAdapter;
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet;
import com.app.foodmandu.util.Util;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartCheckoutCallback2 implements Function2 {
    /**
     * Fixed at construction; selects which switch branch invoke runs, where 0 and 1 have their own
     * flows and every other value falls to the checkout flow.
     */
    public final int action;
    /**
     * Shared state for every branch: its restaurant, food, addresses, selection indexes and
     * presenter are read here, and selectedQuantity, selectedAddress, userDetail and the coupon
     * fields are written back.
     */
    public final CartCheckoutFragment fragment;

    public CartCheckoutCallback2(CartCheckoutFragment cartCheckoutFragment, int i) {
        this.action = i;
        this.fragment = cartCheckoutFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        String str;
        switch (this.action) {
            case 0:
                Integer num = (Integer) obj;
                String str2 = (String) obj2;
                this.fragment.hideProgress();
                this.fragment.selectedQuantity = str2;
                // Builds the cart line to send; the vendor ID stays null when no restaurant or
                // restaurant ID is set.
                FoodCart foodCart2 = new FoodCart();
                Integer vendorId = null;
                Restaurant restaurant = this.fragment.restaurant;
                if (!(restaurant == null || (str = restaurant.getRestaurantId()) == null)) {
                    // Expects the restaurant ID to be numeric text, for example "42" becomes 42.
                    vendorId = Integer.parseInt(str);
                }
                foodCart2.setVendorId(vendorId);
                foodCart2.setProductId(String.valueOf(num));
                String str3 = str2;
                // A null quantity is sent as "0", so Float.valueOf yields 0.0; "3" yields 3.0.
                if (str3 == null) {
                    str3 = "0";
                }
                foodCart2.setQuantity(Float.valueOf(str3));
                if (Util.isLoggedIn()) {
                    CartCheckoutPresenter cartCheckoutPresenter = (CartCheckoutPresenter) this.fragment.getPresenter();
                    // getClass() acts as a null check, so a null presenter throws
                    // NullPointerException before the action is queued.
                    cartCheckoutPresenter.getClass();
                    cartCheckoutPresenter.runIfViewAttached(new PresenterViewAction(cartCheckoutPresenter, foodCart2, 19));
                } else {
                    // Logged-out path: the flag is set, the progress indicator is dismissed and
                    // the login screen is opened instead of updating the cart.
                    BaseMvpActivity.sessionExpired = true;
                    Util.dismissProgress();
                    FragmentActivity currentActivity = this.fragment.getActivity();
                    this.fragment.startActivity(new Intent(currentActivity, LoginActivity.class));
                }
                return Unit.INSTANCE;
            case 1:
                Integer num2 = (Integer) obj;
                Boolean bool = (Boolean) obj2;
                // Only a null check on the Boolean; whether to add or remove is taken from the
                // food's current favourite state, not from this value.
                bool.getClass();
                this.fragment.hideProgress();
                FavouriteItem favouriteItem = new FavouriteItem();
                Restaurant restaurant2 = this.fragment.restaurant;
                // Vendor and product IDs come from the fragment's current restaurant and food, not
                // from the Integer argument.
                favouriteItem.setVendorId(restaurant2 != null ? restaurant2.getRestaurantId() : null);
                Food food = this.fragment.food;
                favouriteItem.setProductId(String.valueOf(food != null ? Integer.valueOf(food.getFoodId()) : null));
                // When logged out or offline, nothing is sent and the favourite state is left
                // unchanged.
                if (Util.isLoggedIn() && Util.isNetworkConnected(this.fragment.requireActivity())) {
                    this.fragment.hideProgress();
                    Food food2 = this.fragment.food;
                    // Toggle the favourite state of the selected food
                    if (food2 != null && food2.isFavourite()) {
                        // The local flag is set before the request is queued, so the screen
                        // reflects the new state at once.
                        Food food3 = this.fragment.food;
                        if (food3 != null) {
                            food3.setFavourite(false);
                        }
                        favouriteItem.setAction("Remove");
                        CartCheckoutPresenter cartCheckoutPresenter2 = (CartCheckoutPresenter) this.fragment.getPresenter();
                        cartCheckoutPresenter2.getClass();
                        cartCheckoutPresenter2.runIfViewAttached(new PresenterViewAction(cartCheckoutPresenter2, favouriteItem, 20));
                        StoreEditCartBottomSheet editCartSheet = this.fragment.editCartSheet;
                        // The edit sheet may not be open, so its icon is only updated when it
                        // exists.
                        if (editCartSheet != null) {
                            editCartSheet.setFavouriteIcon(false);
                        }
                    } else {
                        Food food4 = this.fragment.food;
                        if (food4 != null) {
                            food4.setFavourite(true);
                        }
                        favouriteItem.setAction("Add");
                        CartCheckoutPresenter cartCheckoutPresenter3 = (CartCheckoutPresenter) this.fragment.getPresenter();
                        cartCheckoutPresenter3.getClass();
                        cartCheckoutPresenter3.runIfViewAttached(new PresenterViewAction(cartCheckoutPresenter3, favouriteItem, 20));
                        StoreEditCartBottomSheet editCartSheet2 = this.fragment.editCartSheet;
                        if (editCartSheet2 != null) {
                            editCartSheet2.setFavouriteIcon(true);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Boolean success = (Boolean) obj;
                String str4 = (String) obj2;
                // The coupon outcome is recorded before any check, so it is kept even when the
                // checkout stops early.
                this.fragment.couponSuccess = success;
                this.fragment.couponMessage = str4;
                if (Util.isNetworkConnected(this.fragment.getContext())) {
                    // Acts as a stop flag: it stays 1 unless a selected address is found, and any
                    // nonzero value ends the flow at the return below.
                    int i = 1;
                    if (!Util.isLoggedIn()) {
                        // A logged-out user is taken back one screen rather than sent to login.
                        FragmentActivity activity = this.fragment.getActivity();
                        FragmentManager supportFragmentManager;
                        if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null)) {
                            supportFragmentManager.popBackStack();
                        }
                    } else {
                        CartCheckoutFragmentBinding binding = this.fragment.binding;
                        // An empty cart list, or a missing binding (counted as 0 children), is
                        // treated as data that did not load: a toast is shown and the page is
                        // reloaded.
                        if (!((binding != null ? binding.cartRecycler.getChildCount() : 0) > 0)) {
                            Toast.makeText(this.fragment.getContext(), "Cannot fetch address. Reloading...", Toast.LENGTH_SHORT).show();
                            this.fragment.hideProgress();
                            CartCheckoutPresenter cartCheckoutPresenter4 = (CartCheckoutPresenter) this.fragment.getPresenter();
                            int pageIndex = this.fragment.pageIndex;
                            Integer pageSize = this.fragment.pageSize;
                            // A null page size is passed as 0.
                            int size = pageSize != null ? pageSize.intValue() : 0;
                            cartCheckoutPresenter4.getClass();
                            cartCheckoutPresenter4.runIfViewAttached(new CheckoutLoadAction(cartCheckoutPresenter4, pageIndex, size));
                        } else {
                            // With saved addresses, the adapter's selected position picks the
                            // address; -1 means nothing is selected and leaves it null, which
                            // shows a message and stops.
                            if (this.fragment.addresses.size() > 0) {
                                CartCheckoutDeliverToAdapter cartCheckoutDeliverToAdapter = this.fragment.deliverToAdapter;
                                if (cartCheckoutDeliverToAdapter != null) {
                                    Integer num3 = cartCheckoutDeliverToAdapter.selectedPosition;
                                    if (num3 != null && num3.intValue() == -1) {
                                        obj3 = null;
                                    } else {
                                        ArrayList userAddressDetails = cartCheckoutDeliverToAdapter.userAddressDetails;
                                        Integer num4 = cartCheckoutDeliverToAdapter.selectedPosition;
                                        obj3 = userAddressDetails.get(num4 != null ? num4.intValue() : -1);
                                    }
                                } else {
                                    obj3 = null;
                                }
                                this.fragment.selectedAddress = (UserAddressDetail) obj3;
                                if (obj3 != null) {
                                    i = 0;
                                } else {
                                    // Shows a string resource message; the stop flag stays 1, so
                                    // the method returns next.
                                    this.fragment.showMessage(this.fragment.getString(2132018298));
                                }
                            } else {
                                // With no saved addresses, the address picker flow is started and
                                // the stop flag stays 1.
                                this.fragment.onAddressSelected(null, 1);
                            }
                            if (i != 0) {
                                return Unit.INSTANCE;
                            }
                            // Only home delivery and pickup continue; any other order type shows a
                            // snackbar and stops.
                            if (this.fragment.orderType == OrderType.HOMEDELIVERY || this.fragment.orderType == OrderType.PICKUP) {
                                // Home delivery needs a known delivery zone; pickup skips that
                                // check.
                                if (this.fragment.deliveryZone != null || this.fragment.orderType == OrderType.PICKUP) {
                                    UserLocationData userLocationData;
                                    UserLocationData userLocationData2;
                                    UserLocationData locationData;
                                    UserAddressDetail address = this.fragment.selectedAddress;
                                    // Latitude and longitude must both be above 0.0; a missing
                                    // location counts as 0.0 and fails. For example 12.5 and 3.0
                                    // pass, while 12.5 and 0.0 show a snackbar and reopen the same
                                    // address for editing.
                                    if (!(((address == null || (userLocationData2 = address.getUserLocationData()) == null) ? 0.0d : userLocationData2.getLatitude()) <= 0.0d)) {
                                        UserAddressDetail address2 = this.fragment.selectedAddress;
                                        if (!(((address2 == null || (userLocationData = address2.getUserLocationData()) == null) ? 0.0d : userLocationData.getLongitude()) <= 0.0d)) {
                                            ArrayList timeSlots = this.fragment.timeSlots;
                                            ArrayList availableDates = this.fragment.availableDates;
                                            UserAddressDetail address3 = this.fragment.selectedAddress;
                                            String shippingAddressId = address3 != null ? address3.getShippingAddressId() : null;
                                            // A missing shipping address ID is sent as "0";
                                            // otherwise the address's own ID is used.
                                            if (shippingAddressId == null) {
                                                shippingAddressId = "0";
                                            } else {
                                                UserAddressDetail address4 = this.fragment.selectedAddress;
                                                shippingAddressId = address4 != null ? address4.getShippingAddressId() : null;
                                            }
                                            UserAddressDetail address5 = this.fragment.selectedAddress;
                                            String firstName = address5 != null ? address5.getFirstName() : null;
                                            UserAddressDetail address6 = this.fragment.selectedAddress;
                                            String lastName = address6 != null ? address6.getLastName() : null;
                                            UserAddressDetail address7 = this.fragment.selectedAddress;
                                            String organisation = address7 != null ? address7.getOrganisation() : null;
                                            UserAddressDetail address8 = this.fragment.selectedAddress;
                                            String userAddress = (address8 == null || (locationData = address8.getUserLocationData()) == null) ? null : locationData.getUserAddress();
                                            UserAddressDetail address9 = this.fragment.selectedAddress;
                                            double latitude = (address9 == null || (userLocationData2 = address9.getUserLocationData()) == null) ? 0.0d : userLocationData2.getLatitude();
                                            UserAddressDetail address10 = this.fragment.selectedAddress;
                                            double longitude = (address10 == null || (userLocationData = address10.getUserLocationData()) == null) ? 0.0d : userLocationData.getLongitude();
                                            UserAddressDetail address11 = this.fragment.selectedAddress;
                                            String addressDirection = address11 != null ? address11.getAddressDirection() : null;
                                            UserAddressDetail address12 = this.fragment.selectedAddress;
                                            String phone1 = address12 != null ? address12.getPhone1() : null;
                                            UserAddressDetail address13 = this.fragment.selectedAddress;
                                            String phone2 = address13 != null ? address13.getPhone2() : null;
                                            // The selected date and time slot indexes must be
                                            // within availableDates and timeSlots, or get throws
                                            // IndexOutOfBoundsException.
                                            String value = ((AvailableDate) availableDates.get(this.fragment.selectedDateIndex)).getValue();
                                            String name = ((TimeSlot) timeSlots.get(this.fragment.selectedTimeSlotIndex)).getName();
                                            String value2 = ((TimeSlot) timeSlots.get(this.fragment.selectedTimeSlotIndex)).getValue();
                                            UserAddressDetail address14 = this.fragment.selectedAddress;
                                            String addressTitle = address14 != null ? address14.getAddressTitle() : null;
                                            String dateName = ((AvailableDate) availableDates.get(this.fragment.selectedDateIndex)).getName();
                                            // Fields are passed by position; the fourth is null
                                            // and three further fields are empty strings, with the
                                            // date name last.
                                            this.fragment.userDetail = new CartUserDetail(shippingAddressId, firstName, lastName, null, organisation, userAddress, latitude, longitude, addressDirection, phone1, phone2, value, name, value2, "", "", "", addressTitle, dateName);
                                            CartCheckoutFragment cartCheckoutFragment2 = this.fragment;
                                            // When the user has not changed delivery days, a
                                            // default is set: the loop runs for 1 through 7,
                                            // giving "0,0,0,0,0,0,0," and the trailing comma is
                                            // trimmed to leave seven zeros.
                                            if (!cartCheckoutFragment2.deliveryDaysChanged) {
                                                StringBuilder sb = new StringBuilder();
                                                for (int i2 = 1; i2 < 8; i2++) {
                                                    sb.append("0,");
                                                }
                                                String substring = sb.substring(0, sb.length() - 1);
                                                StringBuilder sb2 = new StringBuilder(substring);
                                                CartUserDetail userDetail = cartCheckoutFragment2.userDetail;
                                                if (userDetail != null) {
                                                    userDetail.setDeliverydays(sb2.toString());
                                                }
                                            }
                                            CartCheckoutPresenter cartCheckoutPresenter5 = (CartCheckoutPresenter) this.fragment.getPresenter();
                                            // Here a null presenter is skipped quietly rather than
                                            // throwing, unlike the getClass() checks in the other
                                            // branches.
                                            if (cartCheckoutPresenter5 != null) {
                                                Context context3 = this.fragment.getContext();
                                                CartUserDetail currentUserDetail = this.fragment.userDetail;
                                                OrderType orderType = this.fragment.orderType;
                                                Restaurant restaurant3 = this.fragment.restaurant;
                                                String remarks = this.fragment.remarks;
                                                // Passes order type, user detail, restaurant,
                                                // context, remarks and presenter to the subscriber,
                                                // which runs through runIfViewAttached.
                                                cartCheckoutPresenter5.runIfViewAttached(new RepositoryCallSubscriber(orderType, currentUserDetail, restaurant3, context3, remarks, cartCheckoutPresenter5));
                                            }
                                            return Unit.INSTANCE;
                                        }
                                        // Also reached when latitude passed but longitude did not;
                                        // both failures show the same snackbar and reopen the
                                        // address.
                                        this.fragment.showSnackbar(this.fragment.getString(2132017596));
                                        this.fragment.onAddressSelected(this.fragment.selectedAddress, 0);
                                    } else {
                                        this.fragment.showSnackbar(this.fragment.getString(2132017596));
                                        this.fragment.onAddressSelected(this.fragment.selectedAddress, 0);
                                    }
                                } else {
                                    CartCheckoutFragment cartCheckoutFragment3 = this.fragment;
                                    cartCheckoutFragment3.showSnackbar(cartCheckoutFragment3.getString(2132017367));
                                }
                            } else {
                                CartCheckoutFragment cartCheckoutFragment4 = this.fragment;
                                cartCheckoutFragment4.showSnackbar(cartCheckoutFragment4.getString(2132018359));
                            }
                        }
                    }
                } else {
                    // Offline at checkout: only the no-internet dialog is shown, after the coupon
                    // fields were stored.
                    FragmentActivity activity2 = this.fragment.getActivity();
                    Util.showNoInternetDialog(activity2);
                }
                return Unit.INSTANCE;
        }
    }
}
