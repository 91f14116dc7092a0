/*
 * Wraps a stats response as a Boolean status flag plus the OrderStatsDetail entries read from the
 * "data" key.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderStats {

    /**
     * This is a boxed Boolean and is null when the key is absent, so if (getStatus()) would throw
     * NullPointerException. Boolean.TRUE.equals avoids that.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * This stays null, not empty, when "data" is missing.
     */
    @SerializedName("data")
    @Expose
    private List<OrderStatsDetail> orderStatsDetailList = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<OrderStatsDetail> getOrderStatsDetailList() {
        return orderStatsDetailList;
    }

    public void setOrderStatsDetailList(List<OrderStatsDetail> orderStatsDetailList) {
        this.orderStatsDetailList = orderStatsDetailList;
    }
}
