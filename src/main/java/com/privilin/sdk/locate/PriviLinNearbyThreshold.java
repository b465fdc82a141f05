package com.privilin.sdk.locate;

/**
 * How near a beacon must be to count as "nearby", relative to the phone's measured power:
 * 1 m, 3 m, middle (18 dB below), far (-100 dBm). DEFAULT turns the nearby list off.
 */
public enum PriviLinNearbyThreshold {
	DEFAULT, NEAR_1_METER, NEAR_3_METER, MIDDLE, FAR
}
