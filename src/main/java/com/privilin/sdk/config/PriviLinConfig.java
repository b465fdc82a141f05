/*
 * Carries the settings that one configuration write sends to a beacon. Each field starts at a
 * sentinel that marks it as not to be changed, and the getters hand the values out exactly as
 * stored, with no checks or conversion.
 */
package com.privilin.sdk.config;

import java.io.Serializable;

/**
 * Settings to write to one beacon (or one ID of a multi-ID beacon). Every field starts as
 * "unchanged": "FALSE_PROXIMITY_UUID", -1, 100 for measured power, power 127, DARK_LEVEL_FALSE,
 * name "Unknown", and 0 for the foot-ring fields.
 */
public class PriviLinConfig implements Serializable {
	private String proximityUUID = "FALSE_PROXIMITY_UUID";
	private int major = -1;
	private int minor = -1;
	/**
	 * getPower(127) always returns the one shared instance for code 127, so a check with ==
	 * against getPower(127) tells an untouched power from a chosen one.
	 */
	private PriviLinPower txpower = PriviLinPower.getPower(127);
	private int measuredPower = 100;
	private int intervalMillisecond = -1;
	private int isEncrypted = -1;
	private int isLocked = -1;
	/**
	 * Empty by default; whether the beacon is locked is carried by isLocked, not by this string.
	 */
	private String lockedKey = "";
	private String deviceName = "Unknown";
	private int ledState = -1;
	private int temperatureUpdateSecond = -1;
	private int lightState = -1;
	private int lightUpdateSecond = -1;
	private int darkIntervalMillisencond = -1;
	/**
	 * The shared instance for 255, so getLightThreshold() == LightSensorThreshold.DARK_LEVEL_FALSE
	 * tests whether a threshold was chosen.
	 */
	private LightSensorThreshold lightThreshold = LightSensorThreshold.DARK_LEVEL_FALSE;
	/**
	 * A plain boolean with no separate unchanged state; false by default.
	 */
	private boolean timeConfig = false;
	private int batteryLedState = 0;
	private int touchTestInterval = 0;
	private int broadcastPassageway = 0;
	private int alarmBroadcastIntervalMillisecond = 0;

	public String getProximityUUID() { return proximityUUID; }
	public int getMajor() { return major; }
	public int getMinor() { return minor; }
	public PriviLinPower getTxpower() { return txpower; }
	public int getMeasuredPower() { return measuredPower; }
	public int getIntervalMillisecond() { return intervalMillisecond; }
	/**
	 * Returns an int, not a boolean, so the -1 sentinel can sit beside the real flag values.
	 */
	public int isEncrypted() { return isEncrypted; }
	public int isLocked() { return isLocked; }
	public String getLockedKey() { return lockedKey; }
	public String getDeviceName() { return deviceName; }
	public int getLedState() { return ledState; }
	public int getTemperatureUpdateSecond() { return temperatureUpdateSecond; }
	public int getLightState() { return lightState; }
	public int getLightUpdateSecond() { return lightUpdateSecond; }
	public int getDarkIntervalMillisencond() { return darkIntervalMillisencond; }
	public LightSensorThreshold getLightThreshold() { return lightThreshold; }
	public boolean isTimeConfig() { return timeConfig; }
	public int getBatteryLedState() { return batteryLedState; }
	public int getTouchTestInterval() { return touchTestInterval; }
	public int getBroadcastPassageway() { return broadcastPassageway; }
	public int getAlarmBroadcastIntervalMillisecond() { return alarmBroadcastIntervalMillisecond; }
}
