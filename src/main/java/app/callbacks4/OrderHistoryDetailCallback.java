/*
 * Maps the results and errors of the order detail request chains onto OrderHistoryDetailView
 * calls. invoke dispatches on the mode fixed at construction, casts its argument to the type that
 * mode expects, calls a private handler and returns Unit.INSTANCE, as Kotlin's Function1 requires.
 * Every handler except the one for mode 8 hides progress first. The detail success handler turns
 * each ShoppingCartItem into a Food before handing the order to the view.
 */
package app.callbacks4;

import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView;
import com.app.foodmandu.model.Food;
import com.app.foodmandu.model.response.EmptyMessageResponse;
import com.app.foodmandu.model.response.OrderHistoryDetailResponse;
import com.app.foodmandu.model.response.orderHistoryDetail.ShoppingCartItem;
import com.app.foodmandu.model.response.reOrder.ReorderResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Result callbacks for the order detail screen; the mode picks the handler
public final class OrderHistoryDetailCallback implements Function1 {
    public final int mode;
    public final OrderHistoryDetailView view;

    public OrderHistoryDetailCallback(OrderHistoryDetailView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public Object invoke(Object p1) {
        // Modes 1, 3, 5 and 8 expect success values; modes 0, 2, 4, 6, 7, 9, 10 and any other
        // value expect a Throwable. An argument of another type throws ClassCastException.
        switch (mode) {
            case 0:
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            case 1:
                invoke((OrderHistoryDetailResponse) p1);
                return Unit.INSTANCE;
            case 2:
                handleDetailError((Throwable) p1);
                return Unit.INSTANCE;
            case 3:
                invoke((ReorderResponse) p1);
                return Unit.INSTANCE;
            case 4:
                handleReorderError((Throwable) p1);
                return Unit.INSTANCE;
            case 5:
                // firstOrNull gives null for an empty list, and the handler ignores its argument,
                // so an empty list still reports success.
                invoke((EmptyMessageResponse) CollectionsKt.firstOrNull((List) p1));
                return Unit.INSTANCE;
            case 6:
                handleActionError((Throwable) p1);
                return Unit.INSTANCE;
            case 7:
                handleSilentError((Throwable) p1);
                return Unit.INSTANCE;
            case 8:
                invoke((List) p1);
                return Unit.INSTANCE;
            case 9:
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            case 10:
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            default:
                handleError((Throwable) p1);
                return Unit.INSTANCE;
        }
    }

    private void handleError(Throwable error) {
        // getMessage can return null, and that null is passed to showMessage as is.
        String message = error.getMessage();
        view.hideProgress();
        view.showMessage(message);
    }

    private void handleActionError(Throwable error) {
        OrderHistoryDetailView mView = view;
        mView.hideProgress();
        mView.onActionError();
    }

    private void handleSilentError(Throwable error) {
        OrderHistoryDetailView mView = view;
        mView.hideProgress();
    }

    private void invoke(EmptyMessageResponse v) {
        OrderHistoryDetailView mView = view;
        mView.hideProgress();
        mView.onActionSuccess();
    }

    private void invoke(ReorderResponse response) {
        OrderHistoryDetailView mView = view;
        mView.hideProgress();
        // The cart id is taken from the response when there is one, and a null response passes
        // null to onReorderSuccess.
        Integer cartId = response != null ? response.getCartId() : null;
        if (response != null) response.getVendorId();
        mView.onReorderSuccess(cartId);
    }

    private void handleReorderError(Throwable error) {
        OrderHistoryDetailView mView = view;
        mView.hideProgress();
        mView.onReorderError(error.getMessage());
    }

    /**
     * Progress stays visible here, because this handler only calls onItemsLoaded.
     */
    private void invoke(List it) {
        view.onItemsLoaded();
    }

    private void handleDetailError(Throwable error) {
        OrderHistoryDetailView mView = view;
        mView.hideProgress();
        // The view receives error.toString(), which holds the exception's class name and its
        // message, while handleError shows the message alone.
        error.printStackTrace();
        mView.onOrderDetailFailed();
        mView.showMessage(error.toString());
    }

    private void invoke(OrderHistoryDetailResponse response) {
        OrderHistoryDetailView mView = view;
        mView.hideProgress();
        // A null response hides progress but shows neither the order nor the status section.
        if (response != null) {
            ArrayList cartList = new ArrayList();
            // getFoodList must be non-null here. An empty list skips the loop, and the order is
            // still shown with an empty cart.
            if (!response.getFoodList().isEmpty()) {
                for (ShoppingCartItem orderFood : response.getFoodList()) {
                    int productId = orderFood.getProductId();
                    String name = orderFood.getName();
                    double price = orderFood.getPrice();
                    float quantity = orderFood.getQuantity();
                    String description = orderFood.getDescription();
                    double amount = orderFood.getAmount();
                    String attributesXml = orderFood.getAttributesXml();
                    int deliveryTargetId = orderFood.getProductDeliveryTargetId();
                    // The vendor id is turned into its decimal text, so 12 becomes "12".
                    String vendorId = String.valueOf(orderFood.getVendorid());
                    int oldQuantity = orderFood.getOldQuantity();
                    float oldAmount = orderFood.getOldAmount();
                    String mDescription = orderFood.getMDescription();
                    String state = orderFood.getState();
                    // Wrapping one Food in listOf and calling addAll adds exactly one Food per
                    // item, in the response's order.
                    cartList.addAll(CollectionsKt.listOf(new Food(productId, name, price, description, quantity, attributesXml, amount, vendorId, deliveryTargetId, oldQuantity, oldAmount, mDescription, state)));
                }
            }
            mView.showOrderDetail(response.getOrder(), cartList, response.getTotals(), response.getOrderStatus(), response.getCancelOrder(), response.getCustomerSupport(), response.getCancelTip());
            // getOrderStatus must be non-null here; a null status list hides the status section
            // instead of showing it.
            if (response.getOrderStatus().getStatusList() != null) {
                mView.showOrderStatus(response.getOrderStatus());
            } else {
                mView.hideOrderStatus();
            }
        }
    }
}
