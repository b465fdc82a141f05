/*
 * Runs on a timer for a manager object and reports region entry and exit. Each tick it snapshots
 * the fresh plain and multi-ID beacons from the shared cache and asks the manager's region monitor
 * for events. It then calls the monitoring listener once per region entered or exited. The
 * monitor's returned events and the regions list it fills are read as parallel lists, where index
 * i of one pairs with index i of the other. Every callback receives the same combined list: the
 * plain beacons followed by all multi-ID sub-beacons.
 */
package com.privilin.sdk.locate;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 
 * 查看监测区域状态的任务类，负责执行从缓存中拿数据，返回状态结果
 * 
 */
final class RegionMonitorTask extends TimerTask {

    private PriviLinManager beaconManager;

    private List beaconSnapshot = null;

    private List multiIDSnapshot = null;

    /**
     * Reused across ticks and cleared at the start of each, so a listener that keeps this list
     * sees it change on the next tick.
     */
    private List allBeacons = new ArrayList();

    private List regionEvents = new ArrayList();

    private List regions = new ArrayList();

    private RegionMonitorTask(PriviLinManager beaconManager) {
        this.beaconManager = beaconManager;
    }

    /**
     * The byte argument is ignored.
     */
    RegionMonitorTask(PriviLinManager beaconManager, byte b) {
        this(beaconManager);
    }

    @Override
    public final void run() {
        // While monitoring is off, ticks do nothing.
        if (!beaconManager.isMonitoring) {
            return;
        }

        if (this.beaconSnapshot != null) {
            this.beaconSnapshot.clear();
        }
        this.beaconSnapshot = null;
        if (this.multiIDSnapshot != null) {
            this.multiIDSnapshot.clear();
        }
        this.multiIDSnapshot = null;
        if (this.allBeacons != null) {
            this.allBeacons.clear();
        }

        if (this.regionEvents != null) {
            this.regionEvents.clear();
        }

        if (this.regions != null) {
            // regions is cleared and then passed to collectRegionEvents, which is expected to fill
            // it in step with the returned events.
            this.regions.clear();
        }

        // Whole-cache snapshots, not filtered by region; region matching is left to the monitor.
        this.beaconSnapshot = BeaconCache.getInstance().getBeaconList();
        this.multiIDSnapshot = BeaconCache.getInstance().getMultiIDBeaconList();
        this.allBeacons.addAll(this.beaconSnapshot);
        this.regionEvents = beaconManager.regionMonitor.collectRegionEvents(beaconSnapshot, multiIDSnapshot, regions);
        // Sub-beacons of each multi-ID group are appended after the plain beacons.
        for (int i = 0; i < this.multiIDSnapshot.size(); i++) {
            for (int j = 0; j < ((PriviLinMultiIDs)this.multiIDSnapshot.get(i)).getBeaconList().size(); j++) {
                this.allBeacons.add((PriviLin)((PriviLinMultiIDs)this.multiIDSnapshot.get(i)).getBeaconList().get(j));
            }
        }

        // No events, no regions, or lists of different lengths mean nothing is reported for this
        // tick.
        if (this.regionEvents == null || this.regionEvents.size() == 0 || this.regions == null
                || this.regions.size() == 0 || this.regions.size() != this.regionEvents.size()) {
            return;
        }

        for (int i = 0; i < this.regions.size(); i++) {
            // Events other than enter or exit produce no callback.
            if ((Integer)regionEvents.get(i) == RegionMonitor.enterState) {
                beaconManager.monitoringListener.onEnteredRegion((SKYRegion)this.regions.get(i),
                        this.allBeacons);
            } else if ((Integer)this.regionEvents.get(i) == RegionMonitor.exitState) {
                beaconManager.monitoringListener.onExitedRegion((SKYRegion)this.regions.get(i),
                        this.allBeacons);
            }
        }
    }
}
