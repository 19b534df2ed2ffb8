/*
 * Describes one day of a weekly opening schedule: the day's name and number, opening and closing
 * times kept as strings, and two flags for whether it is today and whether the vendor is closed.
 * Times are stored as given and are never parsed or compared here.
 */
package com.app.foodmandu.model;

public class TimeTable {
    private String day;
    private int dayOfWeek;
    private String openingTime;
    private String closingTime;
    private boolean isToday;
    private boolean isVendorClosed;

    public TimeTable(String day, int dayOfWeek, String openingTime, String closingTime, boolean isToday, boolean isVendorClosed) {
        this.day = day;
        this.dayOfWeek=dayOfWeek;
        this.openingTime = openingTime;
        this.closingTime=closingTime;
        this.isToday=isToday;
        this.isVendorClosed=isVendorClosed;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getDay() {
        return day;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    /**
     * The boolean getters keep the is prefix but their setters drop it, so the pairs are isToday
     * with setToday and isVendorClosed with setVendorClosed.
     */
    public boolean isToday() {
        return isToday;
    }

    public boolean isVendorClosed() {
        return isVendorClosed;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setVendorClosed(boolean vendorClosed) {
        isVendorClosed = vendorClosed;
    }
}
