/*
 * Gson model that splits one reply into two lists: order details from "order_detail" and product
 * lines from "order_product_detail".
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSingleData {

    /**
     * Each list stays null when its key is absent and is empty when the JSON array is empty, so
     * callers must handle both cases.
     */
    @SerializedName("order_detail")
    @Expose
    private List<OrderSingleDetail> orderSingleDetailList = null;
    @SerializedName("order_product_detail")
    @Expose
    private List<OrderSingleProduct> orderSingleProductList = null;

    public List<OrderSingleDetail> getOrderSingleDetailList() {
        return orderSingleDetailList;
    }

    public void setOrderSingleDetailList(List<OrderSingleDetail> orderSingleDetailList) {
        this.orderSingleDetailList = orderSingleDetailList;
    }

    public List<OrderSingleProduct> getOrderSingleProductList() {
        return orderSingleProductList;
    }

    public void setOrderSingleProductList(List<OrderSingleProduct> orderSingleProductList) {
        this.orderSingleProductList = orderSingleProductList;
    }

}
