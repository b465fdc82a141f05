/*
 * Describes one multi-ID device: device-wide fields such as address, versions, battery, sensors
 * and lock state; a cell layout saying which ID each broadcast cell sends; and beaconList, with
 * one PriviLin per ID. clone copies the fields shallowly, then gives the copy a fresh list that
 * holds the same PriviLin objects. Adding or removing IDs on a copy therefore leaves the original
 * alone, while editing a listed beacon shows in both. setBeaconList stores the caller's list
 * itself, and getBeaconList hands back whatever list is stored.
 */
package com.privilin.sdk.locate;

import com.privilin.sdk.config.LightSensorThreshold;
import com.privilin.sdk.config.PriviLinCellsSituation;

import java.util.ArrayList;
import java.util.List;

/**
 * A device broadcasting up to three iBeacon IDs; beaconList holds one PriviLin per ID. Unknown
 * fields keep the same placeholders as PriviLin.
 */
public class PriviLinMultiIDs implements Cloneable {
	private String deviceAddress = "FALSE_DEVICE_ADDRESS";
	private String deviceName = "Unknown";
	private long timestampMillisecond = 0;
	private int hardwareVersion = -1;
	private int firmwareVersionMajor = -1;
	private int firmwareVersionMinor = -1;
	private int intervalMillisecond = -1;
	private int battery = -1;
	/**
	 * 100 marks an unknown temperature, as in PriviLin.
	 */
	private int temperature = 100;
	private int temperatureUpdateSecond = -1;
	private int ledState = -1;
	private int isLocked = -1;
	private int isEncrypted = -1;
	private int isSeekcyBeacon = -1;
	private String key = "";
	private int lightState = -1;
	private int lightValue = -1;
	private int lightUpdateSecond = -1;
	private int darkIntervalMillisencond = -1;
	/**
	 * The shared instance for 255, meaning no threshold is known.
	 */
	private LightSensorThreshold lightThreshold = LightSensorThreshold.DARK_LEVEL_FALSE;
	/**
	 * Null until a cell layout is set, so readers must check for null; clone shares this object
	 * between the original and the copy.
	 */
	private PriviLinCellsSituation cellsSituation = null;
	/**
	 * Starts empty and stays non-null unless setBeaconList is given null.
	 */
	private List<PriviLin> beaconList = new ArrayList<PriviLin>();

	public PriviLinMultiIDs() {
	}

	public PriviLinMultiIDs(String deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	/** A copy with its own beacon list (the beacons themselves are shared). */
	@Override
	public PriviLinMultiIDs clone() {
		// super.clone works because the class implements Cloneable; it copies every field by
		// value, including the cellsSituation and beaconList references.
		try {
			PriviLinMultiIDs copy = (PriviLinMultiIDs) super.clone();
			// Without this line the copy and the original would share one list, so adding an ID to
			// one would add it to both.
			copy.beaconList = new ArrayList<PriviLin>(beaconList);
			return copy;
		} catch (CloneNotSupportedException e) {
			// This cannot happen while the class implements Cloneable; it is wrapped so that clone
			// need not declare the checked exception.
			throw new IllegalStateException(e);
		}
	}

	/** The live list: changes through it change this device. */
	public List<PriviLin> getBeaconList() { return beaconList; }
	/**
	 * Stores the given list as is, so later changes to the caller's list show here; clone still
	 * copies it into a new ArrayList, whatever list type was passed in.
	 */
	public void setBeaconList(List<PriviLin> beaconList) { this.beaconList = beaconList; }
	/**
	 * Appends to whatever list is stored: an unmodifiable list throws
	 * UnsupportedOperationException, and a null list throws NullPointerException.
	 */
	public void addBeaconList(PriviLin beacon) { beaconList.add(beacon); }
	public String getDeviceAddress() { return deviceAddress; }
	public void setDeviceAddress(String deviceAddress) { this.deviceAddress = deviceAddress; }
	public String getDeviceName() { return deviceName; }
	public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
	public long getTimestampMillisecond() { return timestampMillisecond; }
	public void setTimestampMillisecond(long timestamp) { this.timestampMillisecond = timestamp; }
	public int getHardwareVersion() { return hardwareVersion; }
	public void setHardwareVersion(int version) { this.hardwareVersion = version; }
	public int getFirmwareVersionMajor() { return firmwareVersionMajor; }
	public void setFirmwareVersionMajor(int version) { this.firmwareVersionMajor = version; }
	public int getFirmwareVersionMinor() { return firmwareVersionMinor; }
	public void setFirmwareVersionMinor(int version) { this.firmwareVersionMinor = version; }
	public int getIntervalMillisecond() { return intervalMillisecond; }
	public void setIntervalMillisecond(int interval) { this.intervalMillisecond = interval; }
	public int getBattery() { return battery; }
	public void setBattery(int battery) { this.battery = battery; }
	public int getTemperature() { return temperature; }
	public void setTemperature(int temperature) { this.temperature = temperature; }
	public int getTemperatureUpdateSecond() { return temperatureUpdateSecond; }
	public void setTemperatureUpdateSecond(int second) { this.temperatureUpdateSecond = second; }
	public int getLedState() { return ledState; }
	public void setLedState(int ledState) { this.ledState = ledState; }
	public int isLocked() { return isLocked; }
	public void setLocked(int isLocked) { this.isLocked = isLocked; }
	public int isEncrypted() { return isEncrypted; }
	public void setEncrypted(int isEncrypted) { this.isEncrypted = isEncrypted; }
	/** 1 marks a multi-ID frame; BeaconCache then merges it here instead of the plain map. */
	public int isSeekcyBeacon() { return isSeekcyBeacon; }
	public void setSeekcyBeacon(int isSeekcyBeacon) { this.isSeekcyBeacon = isSeekcyBeacon; }
	/** The passkey used to unlock a locked device. */
	public String getKey() { return key; }
	public void setLightState(int lightState) { this.lightState = lightState; }
	public void setLightValue(int lightValue) { this.lightValue = lightValue; }
	public void setLightUpdateSecond(int second) { this.lightUpdateSecond = second; }
	public void setDarkIntervalMillisencond(int interval) { this.darkIntervalMillisencond = interval; }
	public void setLightThreshold(LightSensorThreshold threshold) { this.lightThreshold = threshold; }
	/**
	 * Stores and returns the same object, with no copy, so edits to the returned cells change this
	 * device.
	 */
	public PriviLinCellsSituation getCellsSituation() { return cellsSituation; }
	public void setCellsSituation(PriviLinCellsSituation cells) { this.cellsSituation = cells; }
}
