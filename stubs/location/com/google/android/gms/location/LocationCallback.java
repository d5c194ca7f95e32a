// Stand-in for Google Play services' LocationCallback: receives the fixes a client delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {
    /**
     * Abstract here, where Play services gives an empty default.
     */
    public abstract void onLocationResult(LocationResult result);
}
