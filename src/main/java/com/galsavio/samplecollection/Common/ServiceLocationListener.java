/*
 * Receives batches of location fixes from the Google Play services location client and passes each
 * fix to the static helpers of FusionBroadCast.
 */
package com.galsavio.samplecollection.Common;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

// Hands every fix the location client delivers to the service, which saves and broadcasts it
public class ServiceLocationListener extends LocationCallback {
    private final FusionBroadCast service;

    public ServiceLocationListener(FusionBroadCast service) {
        this.service = service;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // One result can carry several fixes; each is forwarded before it is broadcast, in the
        // order the result lists them.
        for (Location location : result.getLocations()) {
            FusionBroadCast.forwardLocation(service, location);
            FusionBroadCast.broadcastLocation(service, location);
        }
    }
}
