/*
 * Orders BeaconCandidate objects by RSSI, strongest first.
 */
package com.privilin.sdk.locate;

import java.util.Comparator;

/** Strongest RSSI first. */
final class CandidateRssiComparator implements Comparator<Object> {
	CandidateRssiComparator(NearbyBeaconFilter filter) {
	}

	@Override
	public int compare(Object a, Object b) {
		// With a=-50 and b=-70, b-a is -20, so -50 sorts first.
		return ((BeaconCandidate) b).getRssi() - ((BeaconCandidate) a).getRssi();
	}
}
