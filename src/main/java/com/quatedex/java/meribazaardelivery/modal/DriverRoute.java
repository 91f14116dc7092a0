/*
 * Gson model of a reply whose "status" flag and "data" array are mapped onto a Boolean and a list
 * of DriverRouteDetail entries.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverRoute {

    /**
     * A boxed Boolean stays null when the reply lacks "status", and unboxing it in an if-test
     * would then throw NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<DriverRouteDetail> driverRouteDetailList = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<DriverRouteDetail> getDriverRouteDetailList() {
        return driverRouteDetailList;
    }

    public void setDriverRouteDetailList(List<DriverRouteDetail> driverRouteDetailList) {
        this.driverRouteDetailList = driverRouteDetailList;
    }

}
