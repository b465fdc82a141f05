package com.privilin.sdk.locate;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.privilin.sdk.MonitoringBeaconsListener;
import com.privilin.sdk.RangingBeaconsListener;
import com.privilin.sdk.ScanServiceStateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Entry point of the beacon SDK, used through getInstance(). startScanService starts the BLE scan
 * and a timer; every tick parses the received packets into the cache, drops stale ones, and runs
 * ranging and region monitoring. The class is also the scan service that callers bind to, so it
 * shows as running while a scan is on (it needs a service entry in the manifest).
 */
public final class PriviLinManager extends Service {

	/** Monitoring region used for null: every field open. */
	private static final SKYRegion ALL_REGION = new SKYRegion("com.privilin.sdk.monitor", null, null, null, null);

	private static PriviLinManager instance = null;

	boolean isRanging = false;
	SKYRegion rangingRegion = null;
	NearbyBeaconFilter nearbyBeaconFilter = new NearbyBeaconFilter();
	RangingBeaconsListener rangingListener = null;

	boolean isMonitoring = false;
	RegionMonitor regionMonitor = new RegionMonitor();
	MonitoringBeaconsListener monitoringListener = null;

	private Context context;
	private int scanTimerInterval = 1000;
	private Timer timer = null;
	private final RangingTask rangingTask = new RangingTask(this, (byte) 0);
	private final RegionMonitorTask regionMonitorTask = new RegionMonitorTask(this, (byte) 0);
	private final List<ServiceConnection> connections = new ArrayList<ServiceConnection>();
	private boolean decryptScan = false;

	public static synchronized PriviLinManager getInstance() {
		if (instance == null) {
			instance = new PriviLinManager();
		}
		return instance;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new Binder();
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
		SDKInitializer.init(context);
	}

	/**
	 * Starts scanning (if not yet running) and reports the service to the callback. Each call binds
	 * once more, so every callback passed gets its own onServiceConnected.
	 */
	public synchronized void startScanService(final ScanServiceStateCallback callback) {
		BeaconScanner.getInstance().initialize(context);
		BeaconScanner.getInstance().start();
		if (timer == null) {
			timer = new Timer("PriviLinScan", true);
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					tick();
				}
			}, scanTimerInterval, scanTimerInterval);
		}
		ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				callback.onServiceConnected();
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				callback.onServiceDisconnected();
			}
		};
		if (context.bindService(new Intent(context, PriviLinManager.class), connection, Context.BIND_AUTO_CREATE)) {
			connections.add(connection);
		} else {
			// The service could not be bound; the scan runs in this process all the same.
			callback.onServiceConnected();
		}
	}

	public synchronized void stopScanService() {
		BeaconScanner.getInstance().stop();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		for (ServiceConnection connection : connections) {
			context.unbindService(connection);
		}
		connections.clear();
	}

	/** One scan tick. A task runs only while its listener is set. */
	void tick() {
		// Scanning starts late when Bluetooth was off at startScanService.
		if (!BeaconScanner.getInstance().isScanning()) {
			BeaconScanner.getInstance().start();
		}
		BeaconCache.getInstance().processScanResults();
		BeaconCache.getInstance().purgeExpired();
		if (rangingListener != null) {
			rangingTask.run();
		}
		if (monitoringListener != null) {
			regionMonitorTask.run();
		}
	}

	/** Ranges the beacons of the region, or all beacons for null. */
	public void startRangingBeacons(SKYRegion region) {
		rangingRegion = region;
		isRanging = true;
	}

	/** Null monitors every beacon. Starting a region again keeps a single entry for it. */
	public void startMonitoringBeacons(SKYRegion region) {
		SKYRegion r = region == null ? ALL_REGION : region;
		regionMonitor.removeRegion(r);
		regionMonitor.addRegion(r);
		isMonitoring = regionMonitor.regionCount() > 0;
	}

	public void stopMonitoringBeacons(SKYRegion region) {
		regionMonitor.removeRegion(region == null ? ALL_REGION : region);
		isMonitoring = regionMonitor.regionCount() > 0;
	}

	public void setRangingBeaconsListener(RangingBeaconsListener listener) {
		rangingListener = listener;
	}

	public void setMonitoringBeaconsListener(MonitoringBeaconsListener listener) {
		monitoringListener = listener;
	}

	/** Period of the scan tick; takes effect at the next startScanService. */
	public void setScanTimerIntervalMillisecond(int millisecond) {
		scanTimerInterval = millisecond;
	}

	/** The phone's RSSI at 1 m, the base of the nearby threshold. */
	public void setPhoneMeasuredPower(int measuredPower) {
		nearbyBeaconFilter.setPhoneMeasuredPower(measuredPower);
	}

	public void setNearbyTriggerThreshold(PriviLinNearbyThreshold threshold) {
		nearbyBeaconFilter.setThreshold(threshold);
	}

	/** Whether encrypted frames of the newest model are decrypted; off. */
	public boolean isDecryptScan() {
		return decryptScan;
	}
}
