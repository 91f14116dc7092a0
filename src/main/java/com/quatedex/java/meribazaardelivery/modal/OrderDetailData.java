/*
 * Gson model of one ordered product: its order link, quantity, amount and a single date, plus the
 * product's name and picture. It mirrors OrderDetail's keys but reads its date from
 * "orders_products_date" and has no cart date, status or product price.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance be written with Java serialization. Every field is a String, so no
 * field needs special handling.
 */
public class OrderDetailData implements Serializable {

    @SerializedName("orders_productsid")
    @Expose
    private String ordersProductsid;

    @SerializedName("orders_products_order_id")
    @Expose
    private String ordersProductsOrderId;

    @SerializedName("orders_products_cid")
    @Expose
    private String ordersProductsCid;

    @SerializedName("orders_product_id")
    @Expose
    private String ordersProductId;

    /**
     * Quantity and amount are text, so code doing arithmetic must parse them. For example,
     * Double.parseDouble("120.50") gives 120.5, and null or non-numeric text throws.
     */
    @SerializedName("orders_product_qty")
    @Expose
    private String ordersProductQty;

    @SerializedName("orders_product_amount")
    @Expose
    private String ordersProductAmount;

    /**
     * This key differs from OrderDetail's "orders_products_buy_date". A reply that uses that other
     * key leaves this field null.
     */
    @SerializedName("orders_products_date")
    @Expose
    private String ordersProductsDate;

    @SerializedName("product_pic")
    @Expose
    private String productPic;

    /**
     * A missing "product_name" key leaves the field null, and the getter returns that null
     * unchanged.
     */
    @SerializedName("product_name")
    @Expose
    private String productName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getOrdersProductsid() {
        return ordersProductsid;
    }

    public void setOrdersProductsid(String ordersProductsid) {
        this.ordersProductsid = ordersProductsid;
    }

    public String getOrdersProductsOrderId() {
        return ordersProductsOrderId;
    }

    public void setOrdersProductsOrderId(String ordersProductsOrderId) {
        this.ordersProductsOrderId = ordersProductsOrderId;
    }

    public String getOrdersProductsCid() {
        return ordersProductsCid;
    }

    public void setOrdersProductsCid(String ordersProductsCid) {
        this.ordersProductsCid = ordersProductsCid;
    }

    public String getOrdersProductId() {
        return ordersProductId;
    }

    public void setOrdersProductId(String ordersProductId) {
        this.ordersProductId = ordersProductId;
    }

    public String getOrdersProductQty() {
        return ordersProductQty;
    }

    public void setOrdersProductQty(String ordersProductQty) {
        this.ordersProductQty = ordersProductQty;
    }

    public String getOrdersProductAmount() {
        return ordersProductAmount;
    }

    public void setOrdersProductAmount(String ordersProductAmount) {
        this.ordersProductAmount = ordersProductAmount;
    }

    public String getOrdersProductsDate() {
        return ordersProductsDate;
    }

    public void setOrdersProductsDate(String ordersProductsDate) {
        this.ordersProductsDate = ordersProductsDate;
    }

}
