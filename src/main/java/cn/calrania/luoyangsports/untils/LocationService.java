/*
 * Keeps high-accuracy location updates running for the life of the service and pushes the most
 * recent result to one registered callback every five seconds. locationListener writes each result
 * into lastLocation, and a Timer thread reads that field on its own schedule, so the callback gets
 * whatever arrived last, which may be null or a failed result. Good fixes are also copied as
 * strings into a message for a private looper thread. onStartCommand takes a wake lock, which
 * onDestroy releases while also shutting down the client and the timer.
 */
package cn.calrania.luoyangsports.untils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Timer;
import java.util.TimerTask;

public class LocationService extends Service {
    private static final String TAG = "LocationService";
    /**
     * One listener slot; setCallback replaces it, and refreshTask reads it from the timer thread,
     * so a callback set later is picked up on the next tick.
     */
    private LocationService.LocationCallback callback;
    private Timer timer;

    public void setCallback(LocationService.LocationCallback callback) {
        this.callback = callback;
    }
    private Double longitude;
    private Double latitude;


    AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    private LocationService.LocationServiceBinder binder = new LocationService.LocationServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("=====onBind=====");
        return binder;
    }

    @Override
    public void onDestroy() {
        System.out.println("=========onDestroy======");
        timer.cancel();
        if (locationClient != null) {
            // Updates are stopped before the client is destroyed; the null check covers a service
            // torn down before onCreate built the client.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        releaseWakeLock();
        super.onDestroy();
    }


    public LocationService() {
        this.timer = new Timer();
    }

    /**
     * Runs on the timer thread, not the main thread, and passes lastLocation unchecked, so the
     * first run usually delivers null.
     */
    TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onLocation(lastLocation);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // No delay and a 5000 ms period: the callback fires at 0 s, 5 s, 10 s and so on,
        // independent of the 1000 ms location interval, so newer fixes overwrite older ones
        // between ticks and only the latest is delivered.
        this.timer.schedule(this.refreshTask, 0L, 5000L);
        Log.i(TAG, "start LocationService!");
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(false);
        locationOption.setGpsFirst(true);                        //设置首次返回定位信息的时候 GPS优先
        locationOption.setInterval(1000);                     //每秒请求一次定位
        locationOption.setSensorEnable(true);                   //允许返回手机实时方向
        locationOption.setLocationCacheEnable(false);
        locationOption.setOnceLocation(false);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        startLocation();
        // The client starts before this thread, so early fixes can find handler still null and are
        // not forwarded.
        looperThread.start();
    }

    volatile Handler handler = null;
    Thread looperThread = new Thread() {
        @Override
        public void run() {
            // Looper.prepare must come before the Handler is built, since the Handler binds to the
            // looper of the thread that creates it.
            Looper.prepare();
            handler = new Handler(){
                @Override
                public void dispatchMessage(Message msg) {
                    Bundle bundle=msg.getData();
                    switch (msg.what){
                        case 1:
                            String macaddress =readMacAddress();
                            String name =bundle.getString("longitude");
                            String address =bundle.getString("latitude");
                            String workers =bundle.getString("timestr");
                            break;
                    }
                }
            };
            Looper.loop();
        }
    };

    private AMapLocation lastLocation = null;

    /**
     * 定位监听
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Stored before the checks, so failed results also reach the callback on its next
            // tick.
            lastLocation = amapLocation;
            if(amapLocation == null){
                Log.i(TAG,"amapLocation is null!");
            }else {
                // Only error code 0 counts as a fix; any other code is logged and nothing is
                // forwarded.
                if(amapLocation.getErrorCode() == 0){
                    longitude = amapLocation.getLongitude();
                    latitude=amapLocation.getLatitude();
                    String ll=String.valueOf(longitude);
                    String lll=String.valueOf(latitude);

                    Message msg=new Message();
                    Bundle bundle=new Bundle();
                    bundle.putString("longitude",ll);
                    bundle.putString("latitude",lll);
                    msg.setData(bundle);
                    msg.what=1;
                    // handler is assigned on looperThread; if that thread has not reached its
                    // Handler yet, the message is skipped.
                    Handler h = handler;
                    if (h != null) {
                        h.sendMessage(msg);
                    }
                }else {
                    //定位失败
                    Log.i(TAG,"amapLocation has exception errorCode:"+amapLocation.getErrorCode());
                }
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG,"StartCommand LocationService!");
        // Runs on every start request, but acquireWakeLock only takes a lock when none is stored,
        // so repeated starts hold a single lock.
        this.acquireWakeLock();
        return super.onStartCommand(intent, flags, startId);
    }

    private PowerManager.WakeLock wakeLock;
    private void acquireWakeLock() {
        // A stored lock blocks a second one; releaseWakeLock clears the field so a later start can
        // take a new lock.
        if (null == this.wakeLock) {
            PowerManager pm = (PowerManager)this.getSystemService(POWER_SERVICE);
            this.wakeLock = pm.newWakeLock(536870913, this.getClass().getCanonicalName());
            if (null != this.wakeLock) {
                this.wakeLock.acquire();
            }
        }

    }

    public void startLocation(){
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Runs cat on the wlan0 address file and returns its first line trimmed, or null if no line is
     * read or an IOException occurs.
     */
    private String readMacAddress() {

        String result = null;

        // Starts non-null only so the loop condition passes once; the loop exits at the first line
        // read or at end of stream.
        String Mac = "";

        Process pp = null;

        LineNumberReader input = null;

        try {

            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");

            InputStreamReader ir = new InputStreamReader(pp.getInputStream());

            input = new LineNumberReader(ir);





            while (Mac != null) {

                Mac = input.readLine();

                if (Mac != null) {

                    result = Mac.trim();// 去空格

                    break;

                }



            }



        } catch (IOException ex) {

            ex.printStackTrace();
        } finally {
            // Runs whether or not reading succeeded, closing the reader and then ending the child
            // process; a close failure is ignored.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (pp != null) {
                pp.destroy();
            }

        }

        return result;

    }


    public class LocationServiceBinder extends Binder {
        public LocationServiceBinder() {
        }

        public LocationService getService() {
            return LocationService.this;
        }
    }

    public void logLocation(String name, String longitude, String accuracy, String extra) {
        Log.i(TAG, name + ";" + longitude + ";" + accuracy);

    }


    /**
     * Called on the timer thread every five seconds; the argument can be null or carry a nonzero
     * error code.
     */
    public interface LocationCallback {
        void onLocation(AMapLocation location);
    }
    private void releaseWakeLock() {
        if (null != this.wakeLock && this.wakeLock.isHeld()) {
            this.wakeLock.release();
            this.wakeLock = null;
        }

    }
}
