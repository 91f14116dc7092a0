/*
 * Holds one order's header record as Gson reads it from a JSON object. Each private field is bound
 * to one snake_case key by @SerializedName, and getters and setters expose it with no checks or
 * conversion. Ids, amounts, coordinates and dates are all kept as Strings, so callers parse what
 * they need and handle null where a key was absent or sent as JSON null. Gson fills fields by
 * reflection rather than through the setters, so the setters only matter for code that builds or
 * edits an instance by hand.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSingleDetail {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * This comes from a different key than orderId, and nothing here links or compares the two.
     */
    @SerializedName("customer_order_id")
    @Expose
    private String customerOrderId;
    @SerializedName("customer_order_customerid")
    @Expose
    private String customerOrderCustomerid;
    /**
     * The address id and the address parts below are copied as sent and are never combined into
     * one address string here.
     */
    @SerializedName("customer_address_id")
    @Expose
    private String customerAddressId;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_email")
    @Expose
    private String customerEmail;
    @SerializedName("customer_mobileno")
    @Expose
    private String customerMobileno;
    @SerializedName("customer_house_no")
    @Expose
    private String customerHouseNo;
    @SerializedName("customer_land_mark")
    @Expose
    private String customerLandMark;
    @SerializedName("customer_address")
    @Expose
    private String customerAddress;
    /**
     * Coordinates arrive as text. Double.parseDouble throws NumberFormatException on blank or
     * non-numeric text and NullPointerException on null, so check before parsing.
     */
    @SerializedName("customer_latitude")
    @Expose
    private String customerLatitude;
    @SerializedName("customer_longitude")
    @Expose
    private String customerLongitude;
    @SerializedName("customer_main_address")
    @Expose
    private String customerMainAddress;
    /**
     * Compare these ids with equals, not ==, because each parsed string is a separate object.
     */
    @SerializedName("customer_zone_id")
    @Expose
    private String customerZoneId;
    @SerializedName("customer_zone_location_id")
    @Expose
    private String customerZoneLocationId;
    /**
     * Money stays as text: "250.00" stays "250.00", and a JSON number 250.5 becomes "250.5".
     * Nothing here adds the delivery charge to the total or checks the final amount, so any sum or
     * rounding is left to the caller.
     */
    @SerializedName("order_total_amount")
    @Expose
    private String orderTotalAmount;
    @SerializedName("order_delivery_charge")
    @Expose
    private String orderDeliveryCharge;
    @SerializedName("order_final_amount")
    @Expose
    private String orderFinalAmount;
    @SerializedName("order_give_back_amount")
    @Expose
    private String orderGiveBackAmount;
    /**
     * Payment mode and status are free text, and the class defines no allowed values.
     */
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    /**
     * Both payment reference ids are stored as received and are null when the response omits them.
     * Nothing here requires them for any payment mode.
     */
    @SerializedName("paytm_transtionin_id")
    @Expose
    private String paytmTranstioninId;
    @SerializedName("paytm_order_id")
    @Expose
    private String paytmOrderId;
    /**
     * Dates are unparsed strings with no format fixed here. Sorting them as strings gives date
     * order only if the server's format allows it.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("order_status_date")
    @Expose
    private String orderStatusDate;
    @SerializedName("order_delivery_date")
    @Expose
    private String orderDeliveryDate;
    @SerializedName("order_completed_date")
    @Expose
    private String orderCompletedDate;
    /**
     * Status is a String rather than an enum, so an unknown value from the server is kept as is
     * and does not fail the parse.
     */
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    /**
     * Cancellation fields are not cleared or changed when orderStatus is set.
     */
    @SerializedName("order_cancel_for")
    @Expose
    private String orderCancelFor;
    @SerializedName("cancellation_reason")
    @Expose
    private String cancellationReason;

    /**
     * Getters return the stored reference directly. A key missing from the JSON gives null here,
     * not an empty string.
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Setters bypass deserialization, so a check added to one would not run on parsed responses.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustomerOrderId() {
        return customerOrderId;
    }

    public void setCustomerOrderId(String customerOrderId) {
        this.customerOrderId = customerOrderId;
    }

    public String getCustomerOrderCustomerid() {
        return customerOrderCustomerid;
    }

    public void setCustomerOrderCustomerid(String customerOrderCustomerid) {
        this.customerOrderCustomerid = customerOrderCustomerid;
    }

    public String getCustomerAddressId() {
        return customerAddressId;
    }

    public void setCustomerAddressId(String customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerMobileno() {
        return customerMobileno;
    }

    public void setCustomerMobileno(String customerMobileno) {
        this.customerMobileno = customerMobileno;
    }

    public String getCustomerHouseNo() {
        return customerHouseNo;
    }

    public void setCustomerHouseNo(String customerHouseNo) {
        this.customerHouseNo = customerHouseNo;
    }

    public String getCustomerLandMark() {
        return customerLandMark;
    }

    public void setCustomerLandMark(String customerLandMark) {
        this.customerLandMark = customerLandMark;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerLatitude() {
        return customerLatitude;
    }

    public void setCustomerLatitude(String customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public String getCustomerLongitude() {
        return customerLongitude;
    }

    public void setCustomerLongitude(String customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public String getCustomerMainAddress() {
        return customerMainAddress;
    }

    public void setCustomerMainAddress(String customerMainAddress) {
        this.customerMainAddress = customerMainAddress;
    }

    public String getCustomerZoneId() {
        return customerZoneId;
    }

    public void setCustomerZoneId(String customerZoneId) {
        this.customerZoneId = customerZoneId;
    }

    public String getCustomerZoneLocationId() {
        return customerZoneLocationId;
    }

    public void setCustomerZoneLocationId(String customerZoneLocationId) {
        this.customerZoneLocationId = customerZoneLocationId;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getOrderDeliveryCharge() {
        return orderDeliveryCharge;
    }

    public void setOrderDeliveryCharge(String orderDeliveryCharge) {
        this.orderDeliveryCharge = orderDeliveryCharge;
    }

    public String getOrderFinalAmount() {
        return orderFinalAmount;
    }

    public void setOrderFinalAmount(String orderFinalAmount) {
        this.orderFinalAmount = orderFinalAmount;
    }

    public String getOrderGiveBackAmount() {
        return orderGiveBackAmount;
    }

    public void setOrderGiveBackAmount(String orderGiveBackAmount) {
        this.orderGiveBackAmount = orderGiveBackAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaytmTranstioninId() {
        return paytmTranstioninId;
    }

    public void setPaytmTranstioninId(String paytmTranstioninId) {
        this.paytmTranstioninId = paytmTranstioninId;
    }

    public String getPaytmOrderId() {
        return paytmOrderId;
    }

    public void setPaytmOrderId(String paytmOrderId) {
        this.paytmOrderId = paytmOrderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderStatusDate() {
        return orderStatusDate;
    }

    public void setOrderStatusDate(String orderStatusDate) {
        this.orderStatusDate = orderStatusDate;
    }

    public String getOrderDeliveryDate() {
        return orderDeliveryDate;
    }

    public void setOrderDeliveryDate(String orderDeliveryDate) {
        this.orderDeliveryDate = orderDeliveryDate;
    }

    public String getOrderCompletedDate() {
        return orderCompletedDate;
    }

    public void setOrderCompletedDate(String orderCompletedDate) {
        this.orderCompletedDate = orderCompletedDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderCancelFor() {
        return orderCancelFor;
    }

    public void setOrderCancelFor(String orderCancelFor) {
        this.orderCancelFor = orderCancelFor;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    /**
     * On serialization the value is written under cancellation_reason. Null fields are left out
     * unless the Gson instance uses serializeNulls.
     */
    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }
}
