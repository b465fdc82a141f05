package com.privilin.sdk;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.SKYRegion;

import java.util.List;

/**
 * Region enter/exit events, called on the scan timer thread with all beacons seen in that tick.
 */
public interface MonitoringBeaconsListener {
	void onEnteredRegion(SKYRegion region, List<PriviLin> beacons);

	void onExitedRegion(SKYRegion region, List<PriviLin> beacons);
}
