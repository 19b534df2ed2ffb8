/*
 * Holds one vendor listing as an ActiveAndroid model, where only the fields marked @Column map to
 * columns of the Restaurant table. The unannotated fields (phones, AR settings, layouts, promo and
 * delivery messages, links) live only on the in-memory object and are not restored when a row is
 * read back. Static helpers select or delete rows by matching the restaurantId column, not the
 * model's own row id. Objects are filled either by the long constructors, which fold some raw
 * inputs into stored strings or booleans, or field by field through setters. The ifX methods turn
 * text flags into booleans.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.foodmandu.model.restaurant.RestaurantLayout;

import java.io.Serializable;
import java.util.List;

@Table(name = "Restaurant")
public class Restaurant extends Model implements Serializable {

    /**
     * Kept as text; the static lookup and delete helpers below both filter on this column.
     */
    @Column
    String restaurantId;

    @Column
    String rowNumber;
    @Column
    String name;

    @Column
    String shortName;

    @Column
    String address1;
    @Column
    String address2;
    String phone1;

    String phone2;
    @Column
    String cuisine;


    @Column
    String vendorImage;


    @Column
    String vendorLogo;

    @Column
    String minimumOrderAmount;
    @Column
    String serviceCharge;

    /**
     * Text flag rather than a boolean; ifIsVendorClosed interprets it.
     */
    @Column
    String isVendorClosed;

    @Column
    String closeNotice;

    @Column
    String hasDeal;

    @Column
    String dealDescription;

    /**
     * Latitude and longitude are plain doubles, so an unset coordinate reads as 0.0, not null.
     */
    @Column
    double latitude;
    @Column
    double longitude;

    @Column
    String description;

    @Column
    boolean isVatApplicable;

    @Column
    boolean isFavouriteVendor;

    /**
     * Filled by the constructors as start and end joined by " - ", e.g. "10:00" and "22:00" become
     * "10:00 - 22:00".
     */
    @Column
    String openingHours;

    /**
     * The constructors store the int argument as text, e.g. 1 becomes "1".
     */
    @Column
    String recurringOrderAvailability;

    @Column
    String recurringOrderMaxDate;

    @Column
    String recurringDays;
    @Column
    float rating;
    /**
     * The AR, multivendor and view fields are not columns; these initial values stand whenever a
     * constructor does not assign them, as in the no-argument and three-argument ones.
     */
    boolean allowAR = false;
    int radiusAR;
    boolean multivendor = false;
    String defaultView = "List";
    /**
     * Marked transient, so Java serialization skips it and a deserialized copy has null layouts;
     * it is also not a table column.
     */
    transient List<RestaurantLayout> layouts;


    /**
     * None of the fields from here to subMenuVisibility is persisted except distance, so they must
     * be set again after a row is loaded.
     */
    String itemAddWarning;
    String promoTitle;
    String promoText;
    boolean delivering;
    String notDeliveryMessage;
    String notDeliveryMessageColor;
    boolean allowSortByCategory;
    String beyoundHoursWarning;
    String sharelink;
    String weblink;
    /**
     * Distance is persisted while the related deliveryDistanceString below is not.
     */
    @Column
    String distance;
    String deliveryDistanceString;
    String deliveryTimeInfo;
    String subMenuVisibility;


    /**
     * ActiveAndroid creates objects for selected rows through a no-argument constructor, so this
     * must stay.
     */
    public Restaurant() {
    }

    /**
     * Removes every row whose restaurantId column equals the given value; if none match, nothing
     * is deleted.
     */
    public static void deleteRestaurant(int restaurant_id) {


        new Delete().from(Restaurant.class).where("restaurantId = ?", restaurant_id).execute();
    }

    public static List<Restaurant> getAll() {
        // Returns every stored row as a list, with only the @Column fields populated.
        return new Select().from(Restaurant.class).execute();
    }

    public static Restaurant searchByResturantId(String restaurant_id) {
        // Returns the first row whose restaurantId matches, or null when there is none.
        return new Select().from(Restaurant.class).where("restaurantId = ?", restaurant_id).executeSingle();
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getBeyoundHoursWarning() {
        return beyoundHoursWarning;
    }

    public String getCloseNotice() {
        return closeNotice;
    }

    public String getCuisine() {
        return cuisine;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public String getDeliveryDistanceString() {
        return deliveryDistanceString;
    }

    public String getDeliveryTimeInfo() {
        return deliveryTimeInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public String getHasDeal() {
        return hasDeal;
    }

    public String getIsVendorClosed() {
        return isVendorClosed;
    }

    public String getItemAddWarning() {
        return itemAddWarning;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<RestaurantLayout> getLayouts() {
        return layouts;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMinimumOrderAmount() {
        return minimumOrderAmount;
    }

    public String getName() {
        return name;
    }

    public String getNotDeliveryMessage() {
        return notDeliveryMessage;
    }

    public String getNotDeliveryMessageColor() {
        return notDeliveryMessageColor;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    public int getRadiusAR() {
        return radiusAR;
    }

    public float getRating() {
        return rating;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getSharelink() {
        return sharelink;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSubMenuVisibility() {
        return subMenuVisibility;
    }

    public String getVendorImage() {
        return vendorImage;
    }

    public String getVendorLogo() {
        return vendorLogo;
    }

    public String getWeblink() {
        return weblink;
    }

    public boolean ifIsVendorClosed() {
        // Compares without case, so "True" or "TRUE" give true, while null, "1" or "yes" give
        // false.
        return isVendorClosed != null && isVendorClosed.equalsIgnoreCase("true");
    }

    public boolean ifSubMenuVisible() {
        // Same rule as ifIsVendorClosed: only a case-insensitive "true" counts as visible, and
        // null means hidden.
        return subMenuVisibility != null && subMenuVisibility.equalsIgnoreCase("true");
    }

    public boolean isAllowAR() {
        return allowAR;
    }

    public boolean isAllowSortByCategory() {
        return allowSortByCategory;
    }

    public boolean isDelivering() {
        return delivering;
    }

    public boolean isFavouriteVendor() {
        return isFavouriteVendor;
    }

    public boolean isMultivendor() {
        return multivendor;
    }

    public boolean isVatApplicable() {
        return isVatApplicable;
    }


    public void setAddress1(String address1) {

        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAllowSortByCategory(boolean allowSortByCategory) {
        this.allowSortByCategory = allowSortByCategory;
    }

    public void setBeyoundHoursWarning(String beyoundHoursWarning) {
        this.beyoundHoursWarning = beyoundHoursWarning;
    }

    public void setCuisine(String cuisine) {

        this.cuisine = cuisine;
    }

    public void setDeliveryTimeInfo(String deliveryTimeInfo) {
        this.deliveryTimeInfo = deliveryTimeInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The setter name drops the "is" prefix of the field it writes.
     */
    public void setFavouriteVendor(boolean favouriteVendor) {
        isFavouriteVendor = favouriteVendor;
    }

    public void setItemAddWarning(String itemAddWarning) {
        this.itemAddWarning = itemAddWarning;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMinimumOrderAmount(String minimumOrderAmount) {
        this.minimumOrderAmount = minimumOrderAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningHours(String openingHours) {

        this.openingHours = openingHours;
    }
    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setPromoTitle(String promoTitle) {
        this.promoTitle = promoTitle;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRecurringDays(String recurringDays) {
        this.recurringDays = recurringDays;
    }

    public void setRecurringOrderAvailability(String recurringOrderAvailability) {
        this.recurringOrderAvailability = recurringOrderAvailability;
    }

    public void setRecurringOrderMaxDate(String recurringOrderMaxDate) {
        this.recurringOrderMaxDate = recurringOrderMaxDate;
    }

    public void setRestaurantId(String restaurantId) {

        this.restaurantId = restaurantId;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSubMenuVisibility(String subMenuVisibility) {
        this.subMenuVisibility = subMenuVisibility;
    }

    /**
     * Writes isVatApplicable; like setFavouriteVendor, the name omits the field's "is" prefix.
     */
    public void setVatApplicable(boolean vatApplicable) {
        isVatApplicable = vatApplicable;
    }

    public void setVendorImage(String vendorImage) {
        this.vendorImage = vendorImage;
    }

    public void setVendorLogo(String vendorLogo) {
        this.vendorLogo = vendorLogo;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }

    /**
     * Builds a full object from raw values: a nonzero isFavouriteVendor becomes true (2 gives
     * true, 0 gives false), the two opening-hour strings are joined into openingHours, and the
     * recurring availability int is stored as text. address2, rowNumber, serviceCharge, rating and
     * isVatApplicable are not parameters and must be set afterwards through setters.
     */
    public Restaurant(String restaurantId, String name, String shortName, String address1, String cuisine, String vendorImage, String vendorLogo,
                      String minimumOrderAmount, String isVendorClosed, String closeNotice, String hasDeal,
                      String dealDescription, double latitude, double longitude, String description, int isFavouriteVendor,
                      String openingHoursStart, String openingHoursEnd, int recurringOrderAvailability,
                      String recurringOrderMaxDate, String recurringDays, boolean allowAR, int radiusAR, boolean multivendor,
                      String phone1, String phone2, List<RestaurantLayout> layouts,
                      String weblink, String sharelink,
                      String itemAddWarning, String promoTitle, String promoText, boolean delivering,
                      String notDeliveryMessage,
                      String notDeliveryMessageColor,
                      boolean allowSortByCategory,
                      String beyoundHoursWarning, String distance, String deliveryDistanceString, String subMenuVisibility, String deliveryTimeInfo) {
        this.restaurantId = restaurantId;
        this.name = name;
        this.shortName = shortName;
        this.address1 = address1;
        this.cuisine = cuisine;
        this.vendorImage = vendorImage;
        this.vendorLogo = vendorLogo;
        this.minimumOrderAmount = minimumOrderAmount;
        this.isVendorClosed = isVendorClosed;
        this.closeNotice = closeNotice;
        this.hasDeal = hasDeal;
        this.dealDescription = dealDescription;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        // Any nonzero int counts as favourite, not only 1.
        this.isFavouriteVendor = isFavouriteVendor != 0;
        this.openingHours = openingHoursStart + " - " + openingHoursEnd;
        this.recurringOrderAvailability = recurringOrderAvailability + "";
        this.recurringOrderMaxDate = recurringOrderMaxDate;
        this.recurringDays = recurringDays;
        this.allowAR = allowAR;
        this.radiusAR = radiusAR;
        this.multivendor = multivendor;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.layouts = layouts;
        this.weblink = weblink;
        this.sharelink = sharelink;
        this.itemAddWarning = itemAddWarning;
        this.promoTitle = promoTitle;
        this.promoText = promoText;
        this.delivering = delivering;
        this.notDeliveryMessage = notDeliveryMessage;
        this.notDeliveryMessageColor = notDeliveryMessageColor;
        this.allowSortByCategory = allowSortByCategory;
        this.beyoundHoursWarning = beyoundHoursWarning;
        this.distance = distance;
        this.deliveryDistanceString = deliveryDistanceString;
        this.subMenuVisibility = subMenuVisibility;
        this.deliveryTimeInfo = deliveryTimeInfo;
    }

    /**
     * Private, so only reachable from inside this class; it applies the same favourite,
     * opening-hours and recurring conversions as the public full constructor for a smaller set of
     * inputs.
     */
    private Restaurant(String restaurantId, String name, String shortName, String address1,
                       String cuisine, String vendorImage, String vendorLogo, String minimumOrderAmount,
                       String isVendorClosed, double latitude, double longitude, int isFavouriteVendor, String openingHoursStart,
                       String openingHoursEnd, int recurringOrderAvailability, String recurringOrderMaxDate, String recurringDays) {
        this.restaurantId = restaurantId;
        this.name = name;
        this.shortName = shortName;
        this.address1 = address1;
        this.cuisine = cuisine;
        this.vendorImage = vendorImage;
        this.vendorLogo = vendorLogo;
        this.minimumOrderAmount = minimumOrderAmount;
        this.isVendorClosed = isVendorClosed;
        this.closeNotice = closeNotice;
        this.hasDeal = hasDeal;
        this.dealDescription = dealDescription;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        this.isFavouriteVendor = isFavouriteVendor != 0;
        this.openingHours = openingHoursStart + " - " + openingHoursEnd;
        this.recurringOrderAvailability = recurringOrderAvailability + "";
        this.recurringOrderMaxDate = recurringOrderMaxDate;
        this.recurringDays = recurringDays;
    }

    /**
     * Sets only id, name and first address; every other field keeps its Java default (null, 0,
     * false) or its initializer, such as defaultView "List".
     */
    public Restaurant(String restaurantId, String name, String address1) {
        this.restaurantId = restaurantId;
        this.name = name;
        this.address1 = address1;
    }
}
