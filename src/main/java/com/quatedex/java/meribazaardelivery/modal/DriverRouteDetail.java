package com.quatedex.java.meribazaardelivery.modal;

/**
 * One route of the driver, listed on the zone selection screen. Nothing fetches routes yet, so it
 * carries no fields.
 */
public class DriverRouteDetail {
}
