package com.privilin.sdk;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;
import com.privilin.sdk.locate.SKYRegion;

import java.util.List;

/**
 * Ranging results of one scan tick, called on the scan timer thread. Each call is made only with
 * a non-empty list; the region is the one given to startRangingBeacons (null = all beacons).
 */
public interface RangingBeaconsListener {
	void onRangedBeacons(SKYRegion region, List<PriviLin> beacons);

	void onRangedBeaconsMultiIDs(SKYRegion region, List<PriviLinMultiIDs> beacons);

	void onRangedNearbyBeacons(SKYRegion region, List<PriviLin> beacons);
}
