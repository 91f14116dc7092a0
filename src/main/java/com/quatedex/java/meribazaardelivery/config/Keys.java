/*
 * Collects the string keys the app shares: the preference file name and the names of values saved
 * in it, the JSON field names read from server replies, the parameter names sent in requests, and
 * the extra names used to pass order data between screens.
 */
package com.quatedex.java.meribazaardelivery.config;

public class Keys {


    //SharedPreference
    public static final String SHARED_PREFERENCE_NAME = "app_shared_pref";
    /**
     * The stored key is "user_id", not "driver_id". Changing this string would leave driver IDs
     * saved under the old key unreadable.
     */
    public static final String SHARED_DRIVER_ID = "user_id";
    public static final String SHARED_MOBILE_NUMBER = "user_mobile_number";
    public static final String SHARED_ZONE_ID = "zone_id";

    //Response case
    public static final String KEY_STATUS = "status";
    public static final String KEY_MSG = "msg";
    public static final String KEY_DATA = "data";
    public static final String KEY_DRIVER_ID = "driver_id";




    public static final String REQUEST_KEY_DEVICE_ID = "device_id";
    public static final String REQUEST_KEY_DEVICE_TYPE = "device_type";
    public static final String REQUEST_KEY_DEVICE_MODEL = "device_model";
    public static final String REQUEST_KEY_DEVICE_NAME = "device_name";
    public static final String REQUEST_KEY_FCM_TOKEN = "fcm_token";

    public static final String REQUEST_KEY_MOBILE_NO = "mobile_no";

    public static final String REQUEST_KEY_DRIVER_ID = "driver_id";
    public static final String REQUEST_KEY_ORDER_STATUS = "order_status";
    public static final String REQUEST_KEY_CANCELLATION_REASON = "cancellation_reason";

    public static final String REQUEST_KEY_LOCATION = "location";
    /**
     * This holds the same string as SHARED_ZONE_ID, but the two are separate constants, so editing
     * one leaves the other unchanged.
     */
    public static final String REQUEST_KEY_ZONE_ID = "zone_id";
    public static final String REQUEST_KEY_LATITUDE = "latitude";
    public static final String REQUEST_KEY_LONGITUDE = "longitude";

    public static final String REQUEST_KEY_ORDER_DATE = "order_date";
    public static final String REQUEST_KEY_ORDER_DELIVERY_DATE = "order_delivery_date";
    public static final String REQUEST_KEY_ORDER_ID = "order_id";
    public static final String REQUEST_KEY_CUSTOMER_ID = "customer_id";

    public static final String INTENT_PARSE_ORDER_LIST = "intent_parse_order_list";
    public static final String INTENT_PARSE_ORDER_DETAIL = "intent_parse_order_detail";
    public static final String INTENT_PARSE_ORDER_NUMBER = "intent_parse_order_number";
}
