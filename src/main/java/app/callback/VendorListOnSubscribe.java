/*
 * Builds the paged vendor list request each time a Single is subscribed. Location, paging, sort
 * order, search text, category and the two filter flags become request params, with IsFavorite
 * fixed to false. The call to "Vendor/GetVendors1" then goes through ensureLoggedIn, with a
 * CategoryListRepositorySortCategoryListByRelevanceClosure1x1 callback holding the emitter.
 */
package app.callback;

import com.app.foodmandu.apiInterface.RequestParams;
import com.app.foodmandu.feature.shared.repository.CategoryListRepositorySortCategoryListByRelevanceClosure1x1;
import com.app.foodmandu.network.PrivoMexRestClient;

import app.network.async.GetRetryMessageHandler;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class VendorListOnSubscribe implements SingleOnSubscribe {
    /**
     * The boxed Double and Integer fields are unboxed in subscribe, so latitude, longitude,
     * pageNo, pageSize and sortBy must not be null there.
     */
    public final Double latitude;
    public final Double longitude;
    public final boolean ratingFilter;
    public final String searchBy;
    public final boolean showOpenOnly;
    public final int vendorLayoutCategoryId;
    public final Integer pageNo;
    public final Integer pageSize;
    public final Integer sortBy;

    public VendorListOnSubscribe(Double latitude, Double longitude, Integer pageNo, Integer pageSize, Integer sortBy,
            String searchBy, int vendorLayoutCategoryId, boolean showOpenOnly, boolean ratingFilter) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.sortBy = sortBy;
        this.searchBy = searchBy;
        this.vendorLayoutCategoryId = vendorLayoutCategoryId;
        this.showOpenOnly = showOpenOnly;
        this.ratingFilter = ratingFilter;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        RequestParams requestParams = new RequestParams();
        // Keys are sent exactly as spelled, with mixed casing such as "LocationLat" and
        // "search_by"; renaming one changes the request the server receives.
        requestParams.put("IsFavorite", false);
        // A null boxed field throws NullPointerException here before any request is made, and
        // Single.create passes an exception thrown from subscribe to the emitter as an error.
        requestParams.put("LocationLat", this.latitude.doubleValue());
        requestParams.put("LocationLng", this.longitude.doubleValue());
        requestParams.put("PageNo", this.pageNo.intValue());
        requestParams.put("PageSize", this.pageSize.intValue());
        requestParams.put("SortBy", this.sortBy.intValue());
        requestParams.put("search_by", this.searchBy);
        requestParams.put("VendorLayoutCategoryId", this.vendorLayoutCategoryId);
        requestParams.put("showOpenOnly", this.showOpenOnly);
        requestParams.put("ratingFilter", this.ratingFilter);
        CategoryListRepositorySortCategoryListByRelevanceClosure1x1 callback = new CategoryListRepositorySortCategoryListByRelevanceClosure1x1(singleEmitter);
        // This method never signals the emitter itself; the outcome reaches the subscriber only
        // through the callback.
        PrivoMexRestClient.ensureLoggedIn(new GetRetryMessageHandler(null, callback, requestParams, "Vendor/GetVendors1"));
    }
}
