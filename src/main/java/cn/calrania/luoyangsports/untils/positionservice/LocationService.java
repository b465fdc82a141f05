/*
 * Runs AMap continuous GPS-only location as a started service and turns every fix into an
 * app-local broadcast. onCreate registers the stop receiver and configures the client,
 * onStartCommand starts locating, each onLocationChanged callback becomes one broadcast, and
 * onDestroy unregisters the receiver and tears down the client. A stop broadcast leads to
 * stopSelf, which ends in onDestroy.
 */
package cn.calrania.luoyangsports.untils.positionservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Started service that keeps GPS locating during a run and broadcasts each fix as
 * "location_in_background" (extras result "1" = fix / "0" = failed, Longitude, Latitude).
 * It stops itself on the broadcast of Utils.getStopIntent().
 */
public class LocationService extends Service implements AMapLocationListener {

    public static final String ACTION_LOCATION = "location_in_background";

    private AMapLocationClient client;

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 33 and up a receiver flag is passed; RECEIVER_NOT_EXPORTED lets only this app's
        // own broadcasts reach the stop receiver.
        IntentFilter filter = new IntentFilter(Utils.STOP_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stopReceiver, filter);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Device_Sensors locates by GPS only, every 2000 ms, continuously, and with the cache off
        // so each broadcast is a fresh fix rather than a stored one.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        option.setInterval(2000);
        option.setOnceLocation(false);
        option.setLocationCacheEnable(false);
        client = new AMapLocationClient(getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated startService calls reach here again; the isStarted check keeps them from
        // restarting the client. START_STICKY asks the system to recreate the service after it is
        // killed.
        if (!client.isStarted()) client.startLocation();
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) return;
        Intent intent = new Intent(ACTION_LOCATION);
        // Limits delivery to receivers in this app. A failed fix is still broadcast, with result
        // "0" and whatever coordinates the location object holds.
        intent.setPackage(getPackageName());
        intent.putExtra("result", location.getErrorCode() == 0 ? "1" : "0");
        intent.putExtra("Longitude", String.valueOf(location.getLongitude()));
        intent.putExtra("Latitude", String.valueOf(location.getLatitude()));
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(stopReceiver);
        client.stopLocation();
        client.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
