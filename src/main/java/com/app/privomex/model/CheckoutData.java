/*
 * Serializable result of a placed order: message type and texts, order number and id, an event
 * flag with its image url, recommendations and a store rating. All nine values go together to the
 * single constructor, and setters can later replace them one by one. There is no no-argument
 * constructor, so every instance starts from a full set of values.
 */
package com.app.foodmandu.model;

import com.app.foodmandu.model.checkOutRecommendation.RecommendationData;
import com.app.foodmandu.model.checkoutResponse.StoreRating;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the recommendation list and the store rating, so
 * RecommendationData, StoreRating and the concrete list class must be Serializable for it to
 * succeed.
 */
public class CheckoutData implements Serializable {

    private String msgType;

    private String msgText;

    private String msgText1;

    private String orderNumber;

    private String orderId;

    private boolean isEventAvailable;

    private String eventImageUrl;

    private List<RecommendationData> recommendationDataList;

    private StoreRating storeRating;

    /**
     * Stores the recommendation list reference as given, so later changes the caller makes to that
     * list show through getRecommendationDataList.
     */
    public CheckoutData(String msgType, String msgText, String msgText1, String orderNumber, String orderId, boolean isEventAvailable, String eventImageUrl, List<RecommendationData> recommendationDataList, StoreRating storeRating) {
        this.msgType = msgType;
        this.msgText = msgText;
        this.msgText1 = msgText1;
        this.orderNumber = orderNumber;
        this.orderId = orderId;
        this.isEventAvailable = isEventAvailable;
        this.eventImageUrl = eventImageUrl;
        this.recommendationDataList = recommendationDataList;
        this.storeRating = storeRating;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getMsgText1() {
        return msgText1;
    }

    public void setMsgText1(String msgText1) {
        this.msgText1 = msgText1;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isEventAvailable() {
        return isEventAvailable;
    }

    /**
     * The field is isEventAvailable and the parameter is eventAvailable, so the plain assignment
     * needs no this qualifier.
     */
    public void setEventAvailable(boolean eventAvailable) {
        isEventAvailable = eventAvailable;
    }

    public String getEventImageUrl() {
        return eventImageUrl;
    }

    public void setEventImageUrl(String eventImageUrl) {
        this.eventImageUrl = eventImageUrl;
    }

    public List<RecommendationData> getRecommendationDataList() {
        return recommendationDataList;
    }

    public void setRecommendationDataList(List<RecommendationData> recommendationDataList) {
        this.recommendationDataList = recommendationDataList;
    }

    public StoreRating getStoreRating() {
        return storeRating;
    }

    public void setStoreRating(StoreRating storeRating) {
        this.storeRating = storeRating;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
