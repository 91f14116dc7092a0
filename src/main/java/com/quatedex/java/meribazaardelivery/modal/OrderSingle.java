package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order's detail as the server sends it; status is false for an order that is not the
 * driver's.
 */
public class OrderSingle {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("data")
    @Expose
    private OrderSingleData orderSingleData;

    public Boolean getStatus() {
        return status;
    }

    public OrderSingleData getOrderSingleData() {
        return orderSingleData;
    }
}
