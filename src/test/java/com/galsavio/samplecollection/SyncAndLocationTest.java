/*
 * Covers the daily sync that MainActivity schedules with WorkManager and the FusionBroadCast
 * location service that the sample form starts. scheduledSync reads the unique work SYNC_DATA back
 * and loads its WorkSpec, so interval, network constraint and backoff can be asserted. The sync
 * tests then run that work at once with startWork and judge its outcome by toasts and
 * SessionManager keys. The location tests feed fixes through Robolectric's ShadowLocationManager,
 * which the location client reads through LocationManager, and check which fixes end up in
 * latest_lat and latest_long.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.galsavio.samplecollection.Common.FusionBroadCast;
import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.SessionManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;

// Jobs 12 and 13: the daily sync worker and the location service
public class SyncAndLocationTest extends FormTestBase {

    // The sync MainActivity schedules, as WorkManager keeps it
    WorkSpec scheduledSync() throws Exception {
        // Exactly one entry under the unique name, carrying the tag mywork, is expected however
        // many times MainActivity has started.
        List<WorkInfo> work = WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("SYNC_DATA").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains("mywork"));
        String id = work.get(0).getId().toString();
        // WorkManager's database is read off the main thread
        return Executors.newSingleThreadExecutor().submit(
                () -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
    }

    @Test
    public void theMainScreenSchedulesTheDailySyncWhichRefreshesLabsAndHospitals() throws Exception {
        signIn(USER, PASSWORD);
        Robolectric.buildActivity(MainActivity.class).setup();
        WorkSpec sync = scheduledSync();
        // One day is 86,400,000 ms; retries back off linearly, starting from 10 s.
        assertEquals(TimeUnit.DAYS.toMillis(1), sync.intervalDuration);
        assertEquals(NetworkType.CONNECTED, sync.constraints.getRequiredNetworkType());
        assertEquals(BackoffPolicy.LINEAR, sync.backoffPolicy);
        assertEquals(10000L, sync.backoffDelayDuration);
        // A second MainActivity must leave the same work id, so scheduling keeps the existing work
        // rather than replacing it with new work.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(sync.id, scheduledSync().id);

        // startWork runs the worker now instead of after a day; on success it toasts and stores
        // the lab and hospital lists as strings in the session.
        WorkManagerImpl.getInstance(app).startWork(sync.id);
        waitForToast("all offline data updated");
        SessionManager session = new SessionManager(app);
        assertTrue(session.getString("LabName_str").contains("LAB_NAME"));
        assertTrue(session.getString("Hospital_str").contains("hospital_name"));
    }

    @Test
    public void theSyncSaysWhenTheServerCannotBeReached() throws Exception {
        signIn(USER, PASSWORD);
        Robolectric.buildActivity(MainActivity.class).setup();
        String server = System.getProperty(AppUtils.SERVER_SETTING);
        // The worker is pointed at an address where the request fails, and must report that with a
        // toast.
        System.setProperty(AppUtils.SERVER_SETTING, "http://127.0.0.1:9");
        try {
            WorkManagerImpl.getInstance(app).startWork(scheduledSync().id);
            waitForToast("unable to get data from server");
        } finally {
            System.setProperty(AppUtils.SERVER_SETTING, server);
        }
    }

    @Test
    public void anEndedSessionStopsTheSync() throws Exception {
        signIn(USER, PASSWORD);
        Robolectric.buildActivity(MainActivity.class).setup();
        // A token the server will not accept makes the sync clear the session, which the emptied
        // username shows.
        new SessionManager(app).putString("MoAp_token", "ended");
        WorkManagerImpl.getInstance(app).startWork(scheduledSync().id);
        waitFor(() -> new SessionManager(app).getString("MoAp_Username").isEmpty());
    }

    static Location fix(double latitude, double longitude, float accuracy) {
        // Time and elapsed-realtime stamps are set because LocationManager treats a Location
        // without them as incomplete.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void theFormStartsTheLocationServiceWhichSavesAccurateFixesForTheForm() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        // Opening the form starts FusionBroadCast; Robolectric only records that intent, so the
        // service is built from it here.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FusionBroadCast.class.getName(), start.getComponent().getClassName());
        ShadowLocationManager device = shadowOf(app.getSystemService(LocationManager.class));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This fix is in place before the service is created, so the first latitude saved comes
        // from the last known location.
        device.simulateLocation(fix(16.5, 80.6, 10));

        ServiceController<FusionBroadCast> service = Robolectric.buildService(FusionBroadCast.class, start).create();
        assertEquals(Service.START_STICKY, service.get().onStartCommand(start, 0, 1));
        SessionManager session = new SessionManager(app);
        assertEquals("16.5", session.getString("latest_lat"));

        // A newer fix with 50 m accuracy replaces the saved one and is announced by a broadcast
        // with action DATA.
        device.simulateLocation(fix(16.51, 80.64, 50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("16.51", session.getString("latest_lat"));
        assertEquals("80.64", session.getString("latest_long"));
        assertEquals("DATA", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        // the next fix, one update interval later: only its accuracy keeps it out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        device.simulateLocation(fix(17.0, 81.0, 51));
        shadowOf(Looper.getMainLooper()).idle();
        // 50 m was kept and 51 m is refused, so the accuracy cut-off lies at 50 m.
        assertEquals("16.51", session.getString("latest_lat"));

        // Submit copies the latest saved fix into the form's latitude and longitude.
        click(form.findViewById(R.id.BtnSubmit));
        assertEquals("16.51", form.latitude);
        assertEquals("80.64", form.longitude);
        service.destroy();
    }

    @Test
    public void withoutLocationPermissionTheServiceStopsItself() {
        // Without fine-location permission, onStartCommand returns START_NOT_STICKY and the
        // service stops itself, so it is not restarted.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<FusionBroadCast> service = Robolectric.buildService(FusionBroadCast.class).create();
        assertEquals(Service.START_NOT_STICKY, service.get().onStartCommand(new Intent(), 0, 1));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
