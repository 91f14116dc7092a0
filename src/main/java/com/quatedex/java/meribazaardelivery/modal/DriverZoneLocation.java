/*
 * Gson model pairing a zone name with the list of locations read from the "zone_location" array.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverZoneLocation {


    @SerializedName("zone")
    @Expose
    private String zone;
    /**
     * The list is null, not empty, when the "zone_location" key is absent, so callers iterating it
     * must check for null first.
     */
    @SerializedName("zone_location")
    @Expose
    private List<DriverZoneLocationDetail> driverZoneLocationDetailList = null;

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public List<DriverZoneLocationDetail> getDriverZoneLocationDetailList() {
        return driverZoneLocationDetailList;
    }

    public void setDriverZoneLocationDetailList(List<DriverZoneLocationDetail> driverZoneLocationDetailList) {
        this.driverZoneLocationDetailList = driverZoneLocationDetailList;
    }

}
