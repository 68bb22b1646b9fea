package com.google.android.gms.common;

/**
 * Part of the Play services stand-in (see GoogleApiAvailability).
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}
