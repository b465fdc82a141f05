/*
 * Runs on a timer for a manager object; on each tick it takes fresh snapshots from the shared
 * cache and hands them to the manager's ranging listener. The whole cache is used when no ranging
 * region is set. It is also used when the region is the monitor identifier's catch-all region with
 * every field at its wildcard value. Any other region filters the snapshots. The RSSI history
 * first passes through the manager's nearby filter, and each callback fires only for a non-empty
 * result.
 */
package com.privilin.sdk.locate;

import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * 
 * 从缓存中取数据的任务类，负责执行从缓存中拿数据，返回beacon列表
 * 
 */
final class RangingTask extends TimerTask {

    private PriviLinManager beaconManager;

    private List beaconSnapshot = null;

    private List multiIDSnapshot = null;

    private List nearbyBeacons = null;

    private Map rssiHistory = null;

    private RangingTask(PriviLinManager beaconManager) {
        this.beaconManager = beaconManager;
    }

    /**
     * The byte argument is ignored.
     */
    RangingTask(PriviLinManager beaconManager, byte b) {
        this(beaconManager);
    }

    @Override
    public final void run() {
        // While ranging is off, ticks do nothing and keep the previous snapshots.
        if (!beaconManager.isRanging) {
            return;
        }

        // Clearing the previous lists also empties the lists handed to the listener on the last
        // tick, since they are the same objects.
        if (this.beaconSnapshot != null) {
            this.beaconSnapshot.clear();
        }
        this.beaconSnapshot = null;

        if (this.multiIDSnapshot != null) {
            this.multiIDSnapshot.clear();
        }
        this.multiIDSnapshot = null;

        if (this.nearbyBeacons != null) {
            this.nearbyBeacons.clear();
        }
        this.nearbyBeacons = null;

        if (this.rssiHistory != null) {
            this.rssiHistory.clear();
        }
        this.rssiHistory = null;

        if (beaconManager.rangingRegion == null) {
        	this.beaconSnapshot = BeaconCache.getInstance().getBeaconList();
            this.multiIDSnapshot = BeaconCache.getInstance().getMultiIDBeaconList();
            this.rssiHistory = BeaconCache.getInstance().getRssiHistory();
        } else if (beaconManager.rangingRegion.getIdentifier().equals("com.privilin.sdk.monitor")
                && beaconManager.rangingRegion.getDeviceAddress().equals("FALSE_DEVICE_ADDRESS")
                && beaconManager.rangingRegion.getProximityUUID().equals("FALSE_PROXIMITY_UUID")
                && beaconManager.rangingRegion.getMajor() == -1
                && beaconManager.rangingRegion.getMinor() == -1) {
        	this.beaconSnapshot = BeaconCache.getInstance().getBeaconList();
            this.multiIDSnapshot = BeaconCache.getInstance().getMultiIDBeaconList();
            this.rssiHistory = BeaconCache.getInstance().getRssiHistory();
        } else {
        	this.beaconSnapshot = BeaconCache.getInstance().getBeaconsInRegion(beaconManager.rangingRegion);
        	this.multiIDSnapshot = BeaconCache.getInstance().getMultiIDBeaconsInRegion(beaconManager.rangingRegion);
            this.rssiHistory =  BeaconCache.getInstance().getRssiHistoryInRegion(beaconManager.rangingRegion);
        }


		// Nearby beacons are reported before the plain and multi-ID lists, and an empty history
		// skips the nearby filter entirely.
		if (rssiHistory != null && rssiHistory.size() != 0) {
			this.nearbyBeacons = beaconManager.nearbyBeaconFilter.filterNearbyBeacons(rssiHistory);

			if (nearbyBeacons != null && nearbyBeacons.size() != 0) {
				beaconManager.rangingListener.onRangedNearbyBeacons(beaconManager.rangingRegion, nearbyBeacons);
			}
		}

		if (beaconSnapshot != null && beaconSnapshot.size() != 0) {
			beaconManager.rangingListener.onRangedBeacons(beaconManager.rangingRegion, this.beaconSnapshot);
		}

		if (multiIDSnapshot != null && multiIDSnapshot.size() != 0) {
			beaconManager.rangingListener.onRangedBeaconsMultiIDs(beaconManager.rangingRegion, multiIDSnapshot);
		}
    }
}
