/*
 * Gets location fixes on a repeating cycle: a background loop starts the location client every
 * intervalSeconds, and locationListener stops the client again after each successful fix, so each
 * cycle yields roughly one good fix. Every result, good or not, is stored in lastLocation, and a
 * Timer pushes it to one registered callback every five seconds. Good fixes are also copied as
 * strings into a message for a private looper thread. onCreate sets up the timer and client and
 * requests a first fix; onStartCommand takes a wake lock and starts the cycle once; onDestroy
 * undoes both.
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

public class LocationService1 extends Service {
    private static final String TAG = "LocationService";
    private LocationService1.LocationService1Callback callback;
    private Timer timer;
    private AMapLocation cachedLocation;
    public void setCallback(LocationService1.LocationService1Callback callback) {
        this.callback = callback;
    }
    private Double longitude;
    private Double latitude;
    private boolean enabled = true;
    /**
     * Built lazily by startLoop and nulled by stopLoop, so a restart gets a fresh Timer, since a
     * cancelled one cannot schedule again.
     */
    private Timer loopTimer = null;
    private TimerTask loopTask = null;
    /**
     * Set by startLoop and cleared by stopLoop; onStartCommand checks it to avoid a second loop,
     * and the loop task checks it after each sleep to know when to exit.
     */
    private boolean looping = false;
    /**
     * Read on every pass, so a change applies after the current sleep; the loop sleeps
     * intervalSeconds * 1000 ms, which is 300000 ms for the default.
     */
    public int intervalSeconds =300;//定时时间单位秒
    /**
     * The loop calls startLocation only while this field holds "1"; other values skip the start,
     * but the loop keeps sleeping and checking.
     */
    public String locationFlag ="1";//1代表可以定位

    AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    private LocationService1.LocationService1Binder binder = new LocationService1.LocationService1Binder();

    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("=====onBind=====");
        return binder;
    }


    public LocationService1() {
        this.timer = new Timer();
    }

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
        // No delay and a 5000 ms period, so the callback runs at 0 s, 5 s, 10 s and onward,
        // whether or not the client is currently started.
        this.timer.schedule(this.refreshTask, 0L, 5000L);
        Log.i(TAG, "start LocationService!");
        locationClient = new AMapLocationClient(getApplication());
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
        // This first request is stopped by the listener after the first good fix; if the service
        // is only bound and never started, no loop runs, so no later fix is requested.
        startLocation();
        looperThread.start();
    }

    volatile Handler handler = null;
    Thread looperThread = new Thread() {
        @Override
        public void run() {
            // Looper.prepare must come before the Handler is created, since the Handler binds to
            // the looper of its creating thread.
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
            // Stored before the checks, so null and failed results also reach the callback on its
            // next tick.
            lastLocation = amapLocation;
            if(amapLocation == null){
                Log.i(TAG,"amapLocation is null!");
            }else {
                // Only error code 0 is a fix; other codes are logged, nothing is sent, and the
                // client keeps running until a fix arrives.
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
                    // Calls stopLocation after each good fix; the loop later calls startLocation
                    // on this same client.
                    if (locationClient.isStarted()) locationClient.stopLocation();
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
        this.acquireWakeLock();
        // Keeps repeated start requests from scheduling loopTask a second time, which Timer
        // rejects with IllegalStateException.
        if (!looping) startLoop();
        return super.onStartCommand(intent, flags, startId);
    }

    private PowerManager.WakeLock wakeLock;
    private void acquireWakeLock() {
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
     * Runs cat on the wlan0 address file and returns its first line trimmed, or null if nothing is
     * read or an IOException occurs.
     */
    private String readMacAddress() {

        String result = null;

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        releaseWakeLock();
        if (looping) stopLoop();
        this.timer.cancel();
    }

    public void logLocation(String name, String longitude, String accuracy, String extra) {
        Log.i(TAG, name + ";" + longitude + ";" + accuracy);

    }


    public interface LocationService1Callback {
        void onLocation(AMapLocation location);
    }

    /**
     * Runs the cycle as one task that is scheduled once with no delay and loops internally: start
     * the client, sleep intervalSeconds, then exit if looping is false. With 300, starts happen at
     * 0 s, 300 s, 600 s and so on.
     */
    private void startLoop() {
        this.looping = true;
        if (null == this.loopTimer) this.loopTimer = new Timer();

        if (null == this.loopTask) {
            this.loopTask = new TimerTask() {
                public void run() {
                    while (true) {
                        try {
                            if (locationFlag=="1"){
                                locationClient.startLocation();
                            }
                            Thread.sleep(LocationService1.this.intervalSeconds * 1000);
                            // Checked only after the sleep, so stopping takes effect up to
                            // intervalSeconds later.
                            if (!LocationService1.this.looping) break;
                        } catch (InterruptedException e) {
                            // An interrupt during the sleep ends the task without another start.
                            return;
                        }
                    }
                }
            };
        }

        if (null != this.loopTimer && null != this.loopTask) this.loopTimer.schedule(this.loopTask, 0L);
    }

    private void releaseWakeLock() {
        if (null != this.wakeLock && this.wakeLock.isHeld()) {
            this.wakeLock.release();
            this.wakeLock = null;
        }

    }


    private void stopLoop() {
        // Cancelling prevents future runs but does not interrupt a pass already running; clearing
        // looping below is what ends that pass when it wakes.
        if (null != this.loopTimer) {
            this.loopTimer.cancel();
            this.loopTimer = null;
        }

        if (null != this.loopTask) {
            this.loopTask.cancel();
            this.loopTask = null;
        }

        this.looping = false;
    }
    public class LocationService1Binder extends Binder {
        public LocationService1Binder() {
        }

        public LocationService1 getService() {
            return LocationService1.this;
        }
    }

}
