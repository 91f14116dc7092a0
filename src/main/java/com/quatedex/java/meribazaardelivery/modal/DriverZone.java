package com.quatedex.java.meribazaardelivery.modal;

/**
 * The driver's zone, held by the route adapter. Nothing reads it yet, so it carries no fields.
 */
public class DriverZone {
}
