/*
 * Holds one product line of an order as Gson maps it from a JSON object. Each field is tied to a
 * snake_case key and exposed through unchecked getters and setters. Quantity, prices and ids are
 * Strings, so any arithmetic needs parsing first. The buy date is typed Object, so its runtime
 * type follows the JSON token.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSingleProduct {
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
     * Quantity is text, e.g. "2". Nothing here multiplies it by an amount, and
     * ordersProductTotalAmount is stored as sent rather than derived.
     */
    @SerializedName("orders_product_qty")
    @Expose
    private String ordersProductQty;
    /**
     * The type id, value and amount arrive as three separate strings, and nothing here checks that
     * they agree.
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
    @SerializedName("orders_product_amount")
    @Expose
    private String ordersProductAmount;
    @SerializedName("orders_product_total_amount")
    @Expose
    private String ordersProductTotalAmount;
    /**
     * Because the field is declared as Object, Gson picks the runtime type from the JSON: a string
     * becomes String, a number becomes Double, an object becomes a LinkedTreeMap, an array becomes
     * an ArrayList, and null stays null.
     */
    @SerializedName("orders_products_buy_date")
    @Expose
    private Object ordersProductsBuyDate;
    @SerializedName("orders_products_status")
    @Expose
    private String ordersProductsStatus;
    @SerializedName("orders_cart_date")
    @Expose
    private String ordersCartDate;
    /**
     * The product name, amount and picture come from their own keys alongside the order-line
     * fields. productPic is only held as a string and is never loaded or checked here.
     */
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_amount")
    @Expose
    private String productAmount;
    @SerializedName("product_pic")
    @Expose
    private String productPic;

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
     * Check the result with instanceof before casting. Calling toString on a Double gives e.g.
     * "5.0" for a JSON 5.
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

    /**
     * Sets the status string only, and no other field changes with it.
     */
    public void setOrdersProductsStatus(String ordersProductsStatus) {
        this.ordersProductsStatus = ordersProductsStatus;
    }
}
