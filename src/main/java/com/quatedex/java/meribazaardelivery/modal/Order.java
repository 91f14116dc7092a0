package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The driver's order list as the server sends it.
 */
public class Order {

    @SerializedName("data")
    @Expose
    private List<OrderData> orderDataList = null;

    public List<OrderData> getOrderDataList() {
        return orderDataList;
    }
}
