package com.privilin.sdk.config;

import java.io.Serializable;

/**
 * A light sensor dark threshold, as the unsigned byte the beacon uses. One instance per value, so
 * thresholds compare with ==; DARK_LEVEL_FALSE (255) means "not set".
 */
public final class LightSensorThreshold implements Serializable {
	private static final LightSensorThreshold[] VALUES = new LightSensorThreshold[256];
	public static final LightSensorThreshold DARK_LEVEL_FALSE = getThreshold(255);
	private final int value;

	private LightSensorThreshold(int value) {
		this.value = value;
	}

	public static synchronized LightSensorThreshold getThreshold(int value) {
		int i = value & 0xff;
		if (VALUES[i] == null) {
			VALUES[i] = new LightSensorThreshold(i);
		}
		return VALUES[i];
	}

	public static int getThreshold(LightSensorThreshold threshold) {
		return threshold.value;
	}

	private Object readResolve() {
		return getThreshold(value);
	}
}
