/*
 * Gson model of one zone location: an ID, a time value, an address, a location name, and a
 * latitude and longitude, all kept as the strings the JSON supplies.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverZoneLocationDetail {

    /**
     * The ID is a String, so compare it with equals, not ==.
     */
    @SerializedName("zone_location_id")
    @Expose
    private String zoneLocationId;
    /**
     * Kept as a raw string; no time format is parsed or checked here.
     */
    @SerializedName("zone_root_time")
    @Expose
    private String zoneRootTime;
    @SerializedName("zone_address_location")
    @Expose
    private String zoneAddressLocation;
    @SerializedName("zone_location")
    @Expose
    private String zoneLocation;
    /**
     * Coordinates arrive as text, so map or distance code needs Double.parseDouble. For example,
     * "28.61" gives 28.61, while a null value throws NullPointerException and non-numeric text
     * throws NumberFormatException.
     */
    @SerializedName("zone_latitude")
    @Expose
    private String zoneLatitude;
    @SerializedName("zone_longitude")
    @Expose
    private String zoneLongitude;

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

}
