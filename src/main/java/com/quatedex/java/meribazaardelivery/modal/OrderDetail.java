/*
 * Gson model of one ordered product line: its order link, quantity, amounts, dates and status,
 * plus the product's name, picture and price. It implements Serializable so a whole instance can
 * be written with Java serialization, for example into an Android Intent extra or Bundle.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, and String is itself Serializable, so serializing an instance needs no
 * custom handling.
 */
public class OrderDetail implements Serializable {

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
     * Quantity and both amount fields are strings, so any arithmetic needs parsing first. For
     * example, Integer.parseInt("3") gives 3, and a non-numeric value throws
     * NumberFormatException.
     */
    @SerializedName("orders_product_qty")
    @Expose
    private String ordersProductQty;

    /**
     * This comes from the "orders_product_amount" key, while productAmount comes from
     * "product_amount". They are separate values and neither is derived from the other here.
     */
    @SerializedName("orders_product_amount")
    @Expose
    private String ordersProductAmount;

    /**
     * Both date fields are plain strings; no date parsing or format check happens in this class.
     */
    @SerializedName("orders_products_buy_date")
    @Expose
    private String ordersProductsBuyDate;

    @SerializedName("orders_cart_date")
    @Expose
    private String ordersCartDate;

    @SerializedName("orders_products_status")
    @Expose
    private String ordersProductsStatus;

    /**
     * Holds the "product_pic" value exactly as received; nothing here joins it to an image base
     * address.
     */
    @SerializedName("product_pic")
    @Expose
    private String productPic;



    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_amount")
    @Expose
    private String productAmount;





    /**
     * The getters and setters only store and return the field. They do no validation, so a null
     * value passes through unchanged.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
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

    public String getOrdersProductsBuyDate() {
        return ordersProductsBuyDate;
    }

    public void setOrdersProductsBuyDate(String ordersProductsBuyDate) {
        this.ordersProductsBuyDate = ordersProductsBuyDate;
    }

    public String getOrdersCartDate() {
        return ordersCartDate;
    }

    public void setOrdersCartDate(String ordersCartDate) {
        this.ordersCartDate = ordersCartDate;
    }

    public String getOrdersProductsStatus() {
        return ordersProductsStatus;
    }

    public void setOrdersProductsStatus(String ordersProductsStatus) {
        this.ordersProductsStatus = ordersProductsStatus;
    }


}
