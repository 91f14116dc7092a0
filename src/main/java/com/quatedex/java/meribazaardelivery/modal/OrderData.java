package com.quatedex.java.meribazaardelivery.modal;

/**
 * One row of the driver's order list. The server sends the same order fields as an order's
 * header, so this reads them through OrderSingleDetail.
 */
public class OrderData extends OrderSingleDetail {
}
