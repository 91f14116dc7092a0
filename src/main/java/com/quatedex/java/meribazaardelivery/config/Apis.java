/*
 * Holds the server address, the product image address, and the relative endpoint names. Each
 * endpoint name is joined to the server address to form a request URL, so the two parts must agree
 * on where the slash goes.
 */
package com.quatedex.java.meribazaardelivery.config;

public class Apis {
    /**
     * Ends with a slash, so an endpoint name written without a leading slash can be appended
     * directly. Adding a leading slash to an endpoint name would give a double slash.
     */
    public static final String BASE_URL = "https://shopapi.example/store/api/";
    public static final String IMAGE_BASE_URL = "https://shopapi.example/store/images/product/";


    public static final String URL_LOGIN_CHECK = "logindriver";
    public static final String URL_GET_DRIVER_ORDERS_LIST = "getdriverorderslist";
    public static final String URL_ORDER_CANCEL = "cancelorder";
    public static final String URL_CHECK_VERSION = "checkversion";
    public static final String URL_UPDATE_DRIVER_LOCATION = "updatedriverlocation";
    public static final String URL_GET_ORDER_LOCATION = "getcustomeraddress";
    public static final String URL_ORDER_COMPLETE = "ordercompleted";
    public static final String URL_GET_ORDER_DETAIL = "getorderdetails";
    public static final String URL_GET_PRODUCTS = "getproduct";
    public static final String URL_GET_TOTAL_ORDERS = "gettotalorders";

}
