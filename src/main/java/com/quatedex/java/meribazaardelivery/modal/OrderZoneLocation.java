/*
 * Describes one location inside a zone, with its ids, names and coordinates as Strings. It also
 * carries the OrderDetail entries listed under "orders", which Gson fills in the same pass as the
 * enclosing OrderZone.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderZoneLocation {

    /**
     * The id is a string, so compare it with equals.
     */
    @SerializedName("zone_location_id")
    @Expose
    private String zoneLocationId;
    @SerializedName("zone_root_time")
    @Expose
    private String zoneRootTime;
    @SerializedName("zone_address_location")
    @Expose
    private String zoneAddressLocation;
    /**
     * The key zone_location holds a string here, while in OrderZone the same key holds a list.
     * Each class maps its own JSON object, so the two never clash.
     */
    @SerializedName("zone_location")
    @Expose
    private String zoneLocation;
    /**
     * Coordinates need Double.parseDouble before use, and that call throws on null or non-numeric
     * text.
     */
    @SerializedName("zone_latitude")
    @Expose
    private String zoneLatitude;
    @SerializedName("zone_longitude")
    @Expose
    private String zoneLongitude;
    /**
     * This is null when "orders" is missing and an empty list when it is sent as [], so callers
     * must handle both.
     */
    @SerializedName("orders")
    @Expose
    private List<OrderDetail> orderDetailList = null;

    public String getZoneLocationId() {
        return zoneLocationId;
    }

    public void setZoneLocationId(String zoneLocationId) {
        this.zoneLocationId = zoneLocationId;
    }

    public String getZoneRootTime() {
        return zoneRootTime;
    }

    public void setZoneRootTime(String zoneRootTime) {
        this.zoneRootTime = zoneRootTime;
    }

    public String getZoneAddressLocation() {
        return zoneAddressLocation;
    }

    public void setZoneAddressLocation(String zoneAddressLocation) {
        this.zoneAddressLocation = zoneAddressLocation;
    }

    public String getZoneLocation() {
        return zoneLocation;
    }

    public void setZoneLocation(String zoneLocation) {
        this.zoneLocation = zoneLocation;
    }

    public String getZoneLatitude() {
        return zoneLatitude;
    }

    public void setZoneLatitude(String zoneLatitude) {
        this.zoneLatitude = zoneLatitude;
    }

    public String getZoneLongitude() {
        return zoneLongitude;
    }

    public void setZoneLongitude(String zoneLongitude) {
        this.zoneLongitude = zoneLongitude;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it change this object.
     */
    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
