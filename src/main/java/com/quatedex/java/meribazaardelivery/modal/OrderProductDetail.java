/*
 * Gson model of one product line in an order, with more fields than OrderDetail. Besides quantity,
 * amounts, dates, status and the product's name, picture and price, it carries a type ID, type
 * value, type amount and total amount. Implementing Serializable lets whole instances be written
 * with Java serialization.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serialization covers the whole object, including the Object-typed buy date, so whatever Gson
 * places there must also be Serializable. A JSON string or number becomes a String or Double, and
 * both qualify.
 */
public class OrderProductDetail implements Serializable {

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
    @SerializedName("orders_product_qty")
    @Expose
    private String ordersProductQty;
    /**
     * The three type fields are kept as strings and are not linked to one another here; nothing
     * checks that a type ID has a matching value or amount.
     */
    @SerializedName("orders_product_type_id")
    @Expose
    private String ordersProductTypeId;
    @SerializedName("orders_product_type_value")
    @Expose
    private String ordersProductTypeValue;
    @SerializedName("orders_product_type_amount")
    @Expose
    private String ordersProductTypeAmount;
    /**
     * The order amount, total amount, type amount and productAmount each come from a separate JSON
     * key and are stored as text. None is computed from another here, so any total must come from
     * the reply or be computed by the caller after parsing, for example Integer.parseInt("2")
     * gives 2.
     */
    @SerializedName("orders_product_amount")
    @Expose
    private String ordersProductAmount;
    @SerializedName("orders_product_total_amount")
    @Expose
    private String ordersProductTotalAmount;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string gives a
     * String, a number gives a Double, and a nested object gives a map. A JSON null or an absent
     * key leaves the field null, so callers must check the type before casting; casting a Double
     * to String throws ClassCastException.
     */
    @SerializedName("orders_products_buy_date")
    @Expose
    private Object ordersProductsBuyDate;
    /**
     * Unlike the buy date, the cart date is always a String.
     */
    @SerializedName("orders_cart_date")
    @Expose
    private String ordersCartDate;
    @SerializedName("orders_products_status")
    @Expose
    private String ordersProductsStatus;
    @SerializedName("product_pic")
    @Expose
    private String productPic;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_amount")
    @Expose
    private String productAmount;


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

    public String getOrdersProductTypeId() {
        return ordersProductTypeId;
    }

    public void setOrdersProductTypeId(String ordersProductTypeId) {
        this.ordersProductTypeId = ordersProductTypeId;
    }

    public String getOrdersProductTypeValue() {
        return ordersProductTypeValue;
    }

    public void setOrdersProductTypeValue(String ordersProductTypeValue) {
        this.ordersProductTypeValue = ordersProductTypeValue;
    }

    public String getOrdersProductTypeAmount() {
        return ordersProductTypeAmount;
    }

    public void setOrdersProductTypeAmount(String ordersProductTypeAmount) {
        this.ordersProductTypeAmount = ordersProductTypeAmount;
    }

    public String getOrdersProductAmount() {
        return ordersProductAmount;
    }

    public void setOrdersProductAmount(String ordersProductAmount) {
        this.ordersProductAmount = ordersProductAmount;
    }

    public String getOrdersProductTotalAmount() {
        return ordersProductTotalAmount;
    }

    public void setOrdersProductTotalAmount(String ordersProductTotalAmount) {
        this.ordersProductTotalAmount = ordersProductTotalAmount;
    }

    /**
     * Returns the raw Object that Gson stored, so it may be a String, a Double, a map or null.
     */
    public Object getOrdersProductsBuyDate() {
        return ordersProductsBuyDate;
    }

    public void setOrdersProductsBuyDate(Object ordersProductsBuyDate) {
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
