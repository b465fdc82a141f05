/*
 * Sorts PriviLin beacons by descending push weight, comparing the second argument's weight against
 * the first's.
 */
package com.privilin.sdk.locate;

import java.util.Comparator;

/** Highest push weight first. */
final class PushWeightComparator implements Comparator<Object> {
	PushWeightComparator(NearbyBeaconFilter filter) {
	}

	@Override
	public int compare(Object a, Object b) {
		return Float.compare(((PriviLin) b).getPushWeight(), ((PriviLin) a).getPushWeight());
	}
}
