/*
 * Groups a zone name with the OrderZoneLocation entries under "zone_location". This forms the
 * outer level of a zone, location and orders nesting.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderZone {

    @SerializedName("zone")
    @Expose
    private String zone;
    /**
     * This is null rather than empty when the key is absent, so guard it before iterating.
     */
    @SerializedName("zone_location")
    @Expose
    private List<OrderZoneLocation> orderZoneLocationList = null;

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public List<OrderZoneLocation> getOrderZoneLocationList() {
        return orderZoneLocationList;
    }

    public void setOrderZoneLocationList(List<OrderZoneLocation> orderZoneLocationList) {
        this.orderZoneLocationList = orderZoneLocationList;
    }
}
