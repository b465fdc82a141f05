package com.privilin.sdk.locate;

/** A beacon under test by the nearby filter, with its newest sample and push result. */
final class BeaconCandidate {
	private final PriviLin beacon;
	private int matchType;
	private int pushResult;

	BeaconCandidate(NearbyBeaconFilter filter, PriviLin beacon) {
		this.beacon = beacon;
	}

	PriviLin getBeacon() { return beacon; }
	int getRssi() { return beacon.getRssi(); }
	int getMatchType() { return matchType; }
	void setMatchType(int matchType) { this.matchType = matchType; }
	int getPushResult() { return pushResult; }
	void setPushResult(int pushResult) { this.pushResult = pushResult; }
	/** The weight is stored on the beacon, so the copies the filter returns carry it. */
	void setPushWeight(float weight) { beacon.setPushWeight(weight); }
}
