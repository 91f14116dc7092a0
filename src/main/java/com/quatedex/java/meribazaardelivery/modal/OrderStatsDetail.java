/*
 * Carries five order totals, from total_pending through total_cancel, read from one JSON object.
 * Each is kept as a String and exposed by plain accessors, with no totals computed here.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatsDetail {
    /**
     * Counts arrive as strings. Integer.parseInt("3") gives 3, but null, empty or non-numeric text
     * throws NumberFormatException, so guard each value before summing them.
     */
    @SerializedName("total_pending")
    @Expose
    private String totalPending;
    @SerializedName("total_inprocess")
    @Expose
    private String totalInprocess;
    @SerializedName("total_outof_delivery")
    @Expose
    private String totalOutofDelivery;
    @SerializedName("total_complete")
    @Expose
    private String totalComplete;
    @SerializedName("total_cancel")
    @Expose
    private String totalCancel;

    public String getTotalPending() {
        return totalPending;
    }

    public void setTotalPending(String totalPending) {
        this.totalPending = totalPending;
    }

    public String getTotalInprocess() {
        return totalInprocess;
    }

    public void setTotalInprocess(String totalInprocess) {
        this.totalInprocess = totalInprocess;
    }

    public String getTotalOutofDelivery() {
        return totalOutofDelivery;
    }

    public void setTotalOutofDelivery(String totalOutofDelivery) {
        this.totalOutofDelivery = totalOutofDelivery;
    }

    public String getTotalComplete() {
        return totalComplete;
    }

    public void setTotalComplete(String totalComplete) {
        this.totalComplete = totalComplete;
    }

    /**
     * Returns the raw string. A JSON number 4 is stored as "4", so callers see text whether the
     * server sent a number or a string.
     */
    public String getTotalCancel() {
        return totalCancel;
    }

    public void setTotalCancel(String totalCancel) {
        this.totalCancel = totalCancel;
    }


}
