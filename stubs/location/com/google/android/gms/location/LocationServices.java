// Stand-in for Google Play services' location API (com.google.android.gms.location), which cannot be had here:
// only the members the app calls, handing on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
