/*
 * Serializable holder of configuration values: three PriviLinConfig entries plus shared values
 * such as name, interval, lock state and key, light, LED and temperature settings, and reset and
 * time flags. Every other constructor chains through the no-argument one, so the three entries
 * exist before any other field is set. Apart from the cellsSituation handling, each setter stores
 * its argument and each getter returns the field as it is.
 */
package com.privilin.sdk.config;

import java.io.Serializable;

public class PriviLinConfigMultiIDs implements Serializable {
	private String deviceName = "Unknown";
	/**
	 * Integer settings start at -1 and stay there until a constructor or setter assigns them; the
	 * class checks no ranges.
	 */
	private int isLocked = -1;
	private int intervalMillisecond = -1;
	private String lockedKey = "";
	private int darkIntervalMillisencond = -1;
	private int lightUpdateSecond = -1;
	private LightSensorThreshold lightThreshold = LightSensorThreshold.DARK_LEVEL_FALSE;
	private int lightState = -1;
	private int ledState = -1;
	private int temperatureUpdateSecond = -1;
	private boolean reset = false;
	private boolean setTime = false;

	private PriviLinCellsSituation cellsSituation = null;
	/**
	 * Fixed at three slots, indexes 0 to 2, which setConfigBeaconsID1 to setConfigBeaconsID3 write
	 * in that order.
	 */
	private PriviLinConfig[] configBeacons = new PriviLinConfig[3];
	
	/**
	 * Fills every slot with a new PriviLinConfig, so getConfigBeacons() holds no null entries
	 * unless a setter later stores null.
	 */
	public PriviLinConfigMultiIDs() {
		configBeacons[0] = new PriviLinConfig();
		configBeacons[1] = new PriviLinConfig();
		configBeacons[2] = new PriviLinConfig();
	}
	
	public PriviLinConfigMultiIDs(String deviceName) {
		this();
		this.deviceName = deviceName;
	}
	
	public PriviLinConfigMultiIDs(int intervalMillisecond) {
		this();
		this.intervalMillisecond = intervalMillisecond;
	}
	
	public PriviLinConfigMultiIDs(String lockedKey, int intervalMillisecond) {
		this();
		this.lockedKey = lockedKey;
		this.intervalMillisecond = intervalMillisecond;
	}
	
	/**
	 * this() leaves cellsSituation null, so the test below is true. The field is therefore built
	 * by passing the argument to the PriviLinCellsSituation(PriviLinCellsSituation) constructor,
	 * not by keeping the caller's reference.
	 */
	public PriviLinConfigMultiIDs(PriviLinCellsSituation cellsSituation) {
		this();
		if (this.cellsSituation == null) {
			this.cellsSituation = new PriviLinCellsSituation(cellsSituation);
		}
		else {
			this.cellsSituation = cellsSituation;
		}
	}
	
	/**
	 * Handles cellsSituation the same way as the single-argument constructor, after storing the
	 * key.
	 */
	public PriviLinConfigMultiIDs(String lockedKey, PriviLinCellsSituation cellsSituation) {
		this();
		this.lockedKey = lockedKey;
		if (this.cellsSituation == null) {
			this.cellsSituation = new PriviLinCellsSituation(cellsSituation);
		}
		else {
			this.cellsSituation = cellsSituation;
		}
	}

	public PriviLinConfigMultiIDs(String deviceName, int intervalMillisecond, int isLocked, PriviLinCellsSituation cellsSituation) {
		this();
		this.deviceName = deviceName;
		this.intervalMillisecond = intervalMillisecond;
		this.isLocked = isLocked;
		if (this.cellsSituation == null) {
			this.cellsSituation = new PriviLinCellsSituation(cellsSituation);
		}
		else {
			this.cellsSituation = cellsSituation;
		}
	}
	
	/**
	 * lockedKey comes before deviceName, and both are Strings, so swapped arguments still compile.
	 * The four-argument constructor instead starts with deviceName.
	 */
	public PriviLinConfigMultiIDs(String lockedKey, String deviceName, int intervalMillisecond, int isLocked, PriviLinCellsSituation cellsSituation) {
		this();
		this.lockedKey = lockedKey;
		this.deviceName = deviceName;
		this.intervalMillisecond = intervalMillisecond;
		this.isLocked = isLocked;
		if (this.cellsSituation == null) {
			this.cellsSituation = new PriviLinCellsSituation(cellsSituation);
		}
		else {
			this.cellsSituation = cellsSituation;
		}
	}

	public PriviLinCellsSituation getCellsSituation() {
		return cellsSituation;
	}

	/**
	 * Returns the internal array rather than a copy, so writes to its elements change this object.
	 */
	public PriviLinConfig[] getConfigBeacons() {
		return configBeacons;
	}

	public int getDarkIntervalMillisencond() {
		return darkIntervalMillisencond;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public int getIntervalMillisecond() {
		return intervalMillisecond;
	}

	public int getIsLocked() {
		return isLocked;
	}

	public int getLedState() {
		return ledState;
	}

	public int getLightState() {
		return lightState;
	}

	public LightSensorThreshold getLightThreshold() {
		return lightThreshold;
	}

	public int getLightUpdateSecond() {
		return lightUpdateSecond;
	}

	public String getLockedKey() {
		return lockedKey;
	}

	public int getTemperatureUpdateSecond() {
		return temperatureUpdateSecond;
	}

	/**
	 * Reads the same field as getIsLocked(); setIsLocked and setLocked both write that field.
	 */
	public int isLocked() {
		return isLocked;
	}

	public boolean isReset() {
		return reset;
	}

	public boolean isSetTime() {
		return setTime;
	}

	/**
	 * Behaves by state. While cellsSituation is null, the argument goes to the
	 * PriviLinCellsSituation constructor; once a value is present, the argument reference itself
	 * is stored. For example, on an object from the no-argument constructor, a first call with A
	 * builds a new instance from A. A second call with B stores B directly, so later changes to B
	 * show through here.
	 */
	public void setCellsSituation(PriviLinCellsSituation cellsSituation) {
		if (this.cellsSituation == null) {
			this.cellsSituation = new PriviLinCellsSituation(cellsSituation);
		}
		else {
			this.cellsSituation = cellsSituation;
		}
	}

	public void setConfigBeaconsID1(PriviLinConfig configBeacon) {
		this.configBeacons[0] = configBeacon;
	}
	
	public void setConfigBeaconsID2(PriviLinConfig configBeacon) {
		this.configBeacons[1] = configBeacon;
	}
	
	public void setConfigBeaconsID3(PriviLinConfig configBeacon) {
		this.configBeacons[2] = configBeacon;
	}

	public void setDarkIntervalMillisencond(int darkIntervalMillisencond) {
		this.darkIntervalMillisencond = darkIntervalMillisencond;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setIntervalMillisecond(int intervalMillisecond) {
		this.intervalMillisecond = intervalMillisecond;
	}

	public void setIsLocked(int isLocked) {
		this.isLocked = isLocked;
	}

	public void setLedState(int ledState) {
		this.ledState = ledState;
	}

	public void setLightState(int lightState) {
		this.lightState = lightState;
	}

	public void setLightThreshold(LightSensorThreshold lightThreshold) {
		this.lightThreshold = lightThreshold;
	}

	public void setLightUpdateSecond(int lightUpdateSecond) {
		this.lightUpdateSecond = lightUpdateSecond;
	}

	public void setLocked(int isLocked) {
		this.isLocked = isLocked;
	}
	
	public void setLockedKey(String lockedKey) {
		this.lockedKey = lockedKey;
	}
	
	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public void setSetTime(boolean setTime) {
		this.setTime = setTime;
	}

	public void setTemperatureUpdateSecond(int temperatureUpdateSecond) {
		this.temperatureUpdateSecond = temperatureUpdateSecond;
	}

}
