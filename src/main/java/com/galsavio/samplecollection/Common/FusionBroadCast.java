/*
 * Runs fused location tracking as a service that can be both started and bound. onCreate builds
 * the client, the callback and an 8-second high-accuracy request. Each start first checks
 * fine-location permission, then saves the last known fix and subscribes to periodic updates.
 * saveLocation writes only fixes with 50 m accuracy or better into SessionManager. onDestroy
 * unsubscribes the callback, and broadcastLocation can send a fix out as string extras.
 */
package com.galsavio.samplecollection.Common;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.galsavio.samplecollection.utils.SessionManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class FusionBroadCast extends Service
{
    /**
     * Returned to every binding client, but LocalBinder declares no members, so binding exposes
     * nothing beyond the binder object.
     */
    public final IBinder binder = new LocalBinder();

    public FusedLocationProviderClient locationClient;
    public LocationCallback locationListener;
    public LocationRequest locationRequest;

    public SessionManager prefs;

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        prefs = new SessionManager(getApplicationContext());
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The callback is given this service instance rather than the application context.
        locationListener = new ServiceLocationListener(FusionBroadCast.this);


        // Updates are asked for every 8000 ms, accepted as often as every 5000 ms, with the
        // high-accuracy priority.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(8000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        // Swiping the app's task away stops the service, which leads to onDestroy removing the
        // location updates.
        this.stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, final int flags, int startId)
    {
        int isFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (isFineLocationPermission != PackageManager.PERMISSION_GRANTED)
        {
            // Without permission the service stops, and START_NOT_STICKY keeps the system from
            // recreating it.
            stopSelf();
            return START_NOT_STICKY;
        }

        if (ContextCompat.checkSelfPermission(FusionBroadCast.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
        {
            // The result is null when no fix is cached yet, and that case is skipped.
            locationClient.getLastLocation().addOnCompleteListener(task ->
            {
                if (task.isSuccessful() && task.getResult() != null)
                {
                    final Location location = task.getResult();
                    saveLocation(location);
                }
            });
        }

        if (ContextCompat.checkSelfPermission(FusionBroadCast.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
        {
            // onStartCommand runs on the main thread, so Looper.myLooper() delivers callbacks
            // there.
            locationClient.requestLocationUpdates(locationRequest, locationListener, Looper.myLooper());
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        locationClient.removeLocationUpdates(locationListener).addOnCompleteListener(task ->
        {
        });
    }

    // Hands a location fix from the location callback over to this service
    public static void forwardLocation(FusionBroadCast service, Location location)
    {
        service.saveLocation(location);
    }

    private void saveLocation(Location location)
    {
        // Accuracy is a radius in metres: a fix at 35.2 is stored, while one at 80 leaves the
        // previous values untouched.
        if (location.getAccuracy() <= 50.0)
        {
            prefs.putString("latest_lat", String.valueOf(location.getLatitude()));
            prefs.putString("latest_long", String.valueOf(location.getLongitude()));
        }
    }

    public class LocalBinder extends Binder
    {
    }

    public static void broadcastLocation(FusionBroadCast service, Location location)
    {
        // A null fix sends nothing; coordinates and accuracy travel as strings under the action
        // "DATA".
        if (location != null)
        {
            try
            {
                Intent intent = new Intent();
                intent.setAction("DATA");
                intent.putExtra("Lat", "" + location.getLatitude());
                intent.putExtra("Lon", "" + location.getLongitude());
                intent.putExtra("Accuracy", "" + location.getAccuracy());
                service.sendBroadcast(intent);
            }
            catch (Exception e)
            {
                e.toString();
            }
        }
    }
}
