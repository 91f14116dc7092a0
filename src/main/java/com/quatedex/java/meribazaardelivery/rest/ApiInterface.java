/*
 * Declares each server call as a Retrofit method returning a Call that callers enqueue. Each
 * @Field names the form key a parameter is sent under, and Retrofit leaves a null argument out of
 * the body. All four getOrders overloads post to the same path. The overload chosen at compile
 * time decides which optional filters, date and status, are sent along with the driver id.
 */
package com.quatedex.java.meribazaardelivery.rest;

import com.google.gson.JsonObject;
import com.quatedex.java.meribazaardelivery.config.Apis;
import com.quatedex.java.meribazaardelivery.config.Keys;
import com.quatedex.java.meribazaardelivery.modal.Order;
import com.quatedex.java.meribazaardelivery.modal.OrderSingle;
import com.quatedex.java.meribazaardelivery.modal.OrderStats;
import com.quatedex.java.meribazaardelivery.modal.OrderZone;
import com.quatedex.java.meribazaardelivery.modal.Stock;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shop API: each call is a form-encoded POST to the base URL plus its Apis path.
 */
public interface ApiInterface {

    /**
     * The answer is read as a raw JsonObject. LoginActivity reads its "status", "msg" and "data"
     * keys by hand.
     */
    @FormUrlEncoded
    @POST(Apis.URL_LOGIN_CHECK)
    Call<JsonObject> loginDriver(@Field(Keys.REQUEST_KEY_MOBILE_NO) String mobileNo,
                                 @Field(Keys.REQUEST_KEY_DEVICE_ID) String deviceId,
                                 @Field(Keys.REQUEST_KEY_DEVICE_TYPE) int deviceType,
                                 @Field(Keys.REQUEST_KEY_DEVICE_MODEL) String deviceModel,
                                 @Field(Keys.REQUEST_KEY_DEVICE_NAME) String deviceName,
                                 @Field(Keys.REQUEST_KEY_FCM_TOKEN) String fcmToken);

    @FormUrlEncoded
    @POST(Apis.URL_CHECK_VERSION)
    Call<JsonObject> checkVersion(@Field(Keys.REQUEST_KEY_DEVICE_TYPE) int deviceType,
                                  @Field(Keys.REQUEST_KEY_FCM_TOKEN) String fcmToken,
                                  @Field(Keys.REQUEST_KEY_DEVICE_ID) String deviceId,
                                  @Field(Keys.REQUEST_KEY_DEVICE_NAME) String deviceName,
                                  @Field(Keys.REQUEST_KEY_DEVICE_MODEL) String deviceModel);

    @FormUrlEncoded
    @POST(Apis.URL_GET_TOTAL_ORDERS)
    Call<OrderStats> getTotalOrders(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId);

    /**
     * Sends only the driver id, with no date or status filter.
     */
    @FormUrlEncoded
    @POST(Apis.URL_GET_DRIVER_ORDERS_LIST)
    Call<Order> getOrders(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId);

    @FormUrlEncoded
    @POST(Apis.URL_GET_DRIVER_ORDERS_LIST)
    Call<Order> getOrders(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId,
                          @Field(Keys.REQUEST_KEY_ORDER_DATE) String orderDate);

    /**
     * The status is sent as a number, whereas the date in the other overloads is text.
     */
    @FormUrlEncoded
    @POST(Apis.URL_GET_DRIVER_ORDERS_LIST)
    Call<Order> getOrders(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId,
                          @Field(Keys.REQUEST_KEY_ORDER_STATUS) int orderStatus);

    @FormUrlEncoded
    @POST(Apis.URL_GET_DRIVER_ORDERS_LIST)
    Call<Order> getOrders(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId,
                          @Field(Keys.REQUEST_KEY_ORDER_DATE) String orderDate,
                          @Field(Keys.REQUEST_KEY_ORDER_STATUS) int orderStatus);

    /**
     * The order id is text here, while the driver id is an int.
     */
    @FormUrlEncoded
    @POST(Apis.URL_GET_ORDER_DETAIL)
    Call<OrderSingle> getOrderDetail(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId,
                                     @Field(Keys.REQUEST_KEY_ORDER_ID) String orderId);

    /**
     * Only the order id is sent; no driver id goes with it.
     */
    @FormUrlEncoded
    @POST(Apis.URL_ORDER_COMPLETE)
    Call<JsonObject> orderComplete(@Field(Keys.REQUEST_KEY_ORDER_ID) String orderId);

    @FormUrlEncoded
    @POST(Apis.URL_ORDER_CANCEL)
    Call<JsonObject> orderCancel(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId,
                                 @Field(Keys.REQUEST_KEY_CUSTOMER_ID) String customerId,
                                 @Field(Keys.REQUEST_KEY_ORDER_ID) String orderId,
                                 @Field(Keys.REQUEST_KEY_CANCELLATION_REASON) String cancellationReason);

    /**
     * Takes no fields, so it is a POST with an empty body.
     */
    @POST(Apis.URL_GET_PRODUCTS)
    Call<Stock> getProducts();

    /**
     * Latitude and longitude are sent as their decimal text form in the form body.
     */
    @FormUrlEncoded
    @POST(Apis.URL_UPDATE_DRIVER_LOCATION)
    Call<JsonObject> updateDriverLocation(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId,
                                          @Field(Keys.REQUEST_KEY_LATITUDE) double latitude,
                                          @Field(Keys.REQUEST_KEY_LONGITUDE) double longitude);

    /**
     * The answer is a JSON array at the top level, one element per zone. DashboardActivity
     * flattens it into orders.
     */
    @FormUrlEncoded
    @POST(Apis.URL_GET_ORDER_LOCATION)
    Call<List<OrderZone>> getOrderZones(@Field(Keys.REQUEST_KEY_DRIVER_ID) int driverId);
}
