/*
 * Holds everything known about one beacon, whether it was filled by scan parsing or by a GATT
 * read, as plain fields with setters. Each field starts at a sentinel so readers can tell an
 * unknown value from a real reading. The copy constructor copies every instance field declared in
 * this class by reflection, and clone goes through it. Copies are shallow: strings, the power and
 * threshold instances and the DeviceType are shared, not duplicated.
 */
package com.privilin.sdk.locate;

import com.privilin.sdk.config.LightSensorThreshold;
import com.privilin.sdk.config.PriviLinPower;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * One beacon as parsed from a scan record or read over GATT. Unknown fields keep their
 * placeholders: "FALSE_..." strings, -1, and 100 for measured power and temperature.
 */
public class PriviLin {
	/**
	 * Both addresses start at the same placeholder; setDeviceAddressDecrypt fills the second one
	 * on its own, so the two can differ.
	 */
	private String deviceAddress = "FALSE_DEVICE_ADDRESS";
	private String deviceAddressDecrypt = "FALSE_DEVICE_ADDRESS";
	private String deviceName = "Unknown";
	private String proximityUUID = "FALSE_PROXIMITY_UUID";
	private int major = -1;
	private int minor = -1;
	/**
	 * 0 until a scan sets it; CandidateRssiComparator sorts candidates by this value, strongest
	 * first.
	 */
	private int rssi = 0;
	private int measuredPower = 100;
	private float distance = -1;
	private long timestampMillisecond = 0;
	private int battery = -1;
	private int temperature = 100;
	private int hardwareVersion = -1;
	private int firmwareVersionMajor = -1;
	private int firmwareVersionMinor = -1;
	/**
	 * isOAD is an int flag kept as reported, separate from the boolean oadMode below; each has its
	 * own setter and neither updates the other.
	 */
	private int isOAD = -1;
	private boolean oadMode = false;
	private int isEncrypted = -1;
	private int isLocked = -1;
	private int isSeekcyBeacon = -1;
	private String key = "";
	/**
	 * The shared instance for code 127, which stands for unknown power; compare it with ==.
	 */
	private PriviLinPower txpower = PriviLinPower.getPower(127);
	private int intervalMillisecond = -1;
	private long iBeaconDate = 0;
	private String deviceModel = "";
	/**
	 * A beacon unless a parser sets the foot-ring type.
	 */
	private DeviceType deviceType = DeviceType.DEVICE_TYPE_BEACON;
	/**
	 * The shared instance for 255, meaning no threshold is known.
	 */
	private LightSensorThreshold lightThreshold = LightSensorThreshold.DARK_LEVEL_FALSE;
	private int ledState = -1;
	private int lightState = -1;
	private int lightValue = -1;
	private int lightUpdateSecond = -1;
	private int darkIntervalMillisencond = -1;
	private int temperatureUpdateSecond = -1;
	/** Relative push weight (0..1) set by the nearby filter. */
	private float pushWeight = 0;
	// Foot-ring fields.
	private int batteryLedState, alarmBroadcastCounter, touchTestInterval, broadcastPassageway,
			alarmBroadcastIntervalMillisecond, eventType, triggerNum, antennaNum, broadcastCounter,
			antennaCounter, tamperAlarmCounter, touchAlarmCounter;
	/**
	 * Declared long; it is the only foot-ring counter wider than int, and setTriggerCounter takes
	 * a long to match.
	 */
	private long triggerCounter;

	/**
	 * Leaves every field at its placeholder.
	 */
	public PriviLin() {
	}

	/**
	 * Only the address is set; everything else keeps its placeholder, deviceAddressDecrypt
	 * included.
	 */
	public PriviLin(String deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	/** Copies every field. */
	public PriviLin(PriviLin other) {
		// getDeclaredFields lists this class's own fields, private ones included, but no
		// superclass or subclass fields, so a subclass's extra fields are not copied.
		for (Field f : PriviLin.class.getDeclaredFields()) {
			// Static fields are skipped so that a copy never writes class-wide state.
			if (!Modifier.isStatic(f.getModifiers())) {
				try {
					// No setAccessible is needed because the call runs inside PriviLin, the
					// declaring class; a null other makes f.get throw NullPointerException.
					f.set(this, f.get(other));
				} catch (IllegalAccessException e) {
					// The access check passes inside the declaring class, so this is not expected;
					// it is wrapped unchecked so the constructor need not declare it.
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/**
	 * PriviLin does not implement Cloneable and Object.clone is never reached; this override
	 * widens access to public and the return type to PriviLin, and goes through the copy
	 * constructor.
	 */
	@Override
	public PriviLin clone() {
		return new PriviLin(this);
	}

	public String getDeviceAddress() { return deviceAddress; }
	public void setDeviceAddress(String deviceAddress) { this.deviceAddress = deviceAddress; }
	public String getDeviceAddressDecrypt() { return deviceAddressDecrypt; }
	public void setDeviceAddressDecrypt(String address) { this.deviceAddressDecrypt = address; }
	public String getDeviceName() { return deviceName; }
	public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
	public String getProximityUUID() { return proximityUUID; }
	public void setProximityUUID(String proximityUUID) { this.proximityUUID = proximityUUID; }
	public int getMajor() { return major; }
	public void setMajor(int major) { this.major = major; }
	public int getMinor() { return minor; }
	public void setMinor(int minor) { this.minor = minor; }
	public int getRssi() { return rssi; }
	public void setRssi(int rssi) { this.rssi = rssi; }
	public int getMeasuredPower() { return measuredPower; }
	public void setMeasuredPower(int measuredPower) { this.measuredPower = measuredPower; }
	public float getDistance() { return distance; }
	public void setDistance(float distance) { this.distance = distance; }
	public long getTimestampMillisecond() { return timestampMillisecond; }
	public void setTimestampMillisecond(long timestamp) { this.timestampMillisecond = timestamp; }
	public int getBattery() { return battery; }
	public void setBattery(int battery) { this.battery = battery; }
	public void setTemperature(int temperature) { this.temperature = temperature; }
	public int getHardwareVersion() { return hardwareVersion; }
	public void setHardwareVersion(int version) { this.hardwareVersion = version; }
	public int getFirmwareVersionMajor() { return firmwareVersionMajor; }
	public void setFirmwareVersionMajor(int version) { this.firmwareVersionMajor = version; }
	public int getFirmwareVersionMinor() { return firmwareVersionMinor; }
	public void setFirmwareVersionMinor(int version) { this.firmwareVersionMinor = version; }
	public int getIsOAD() { return isOAD; }
	public void setIsOAD(int isOAD) { this.isOAD = isOAD; }
	/**
	 * A boolean mode flag, set independently of the int isOAD.
	 */
	public boolean isOADMode() { return oadMode; }
	public void setOADMode(boolean oadMode) { this.oadMode = oadMode; }
	public int isEncrypted() { return isEncrypted; }
	public void setEncrypted(int isEncrypted) { this.isEncrypted = isEncrypted; }
	public int isLocked() { return isLocked; }
	public void setLocked(int isLocked) { this.isLocked = isLocked; }
	public void setSeekcyBeacon(int isSeekcyBeacon) { this.isSeekcyBeacon = isSeekcyBeacon; }
	/** The passkey used to unlock a locked beacon. */
	public String getKey() { return key; }
	public void setTxpower(PriviLinPower txpower) { this.txpower = txpower; }
	public void setIntervalMillisecond(int interval) { this.intervalMillisecond = interval; }
	public void setiBeaconDate(long date) { this.iBeaconDate = date; }
	public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
	public void setDeviceType(DeviceType deviceType) { this.deviceType = deviceType; }
	public void setLightThreshold(LightSensorThreshold threshold) { this.lightThreshold = threshold; }
	public void setLedState(int ledState) { this.ledState = ledState; }
	public void setLightState(int lightState) { this.lightState = lightState; }
	public void setLightValue(int lightValue) { this.lightValue = lightValue; }
	public void setLightUpdateSecond(int second) { this.lightUpdateSecond = second; }
	public void setDarkIntervalMillisencond(int interval) { this.darkIntervalMillisencond = interval; }
	public void setTemperatureUpdateSecond(int second) { this.temperatureUpdateSecond = second; }
	/**
	 * Package-private, so only locate-package code such as BeaconCandidate writes it; because the
	 * weight lives on the beacon, copies made by the copy constructor carry it.
	 */
	float getPushWeight() { return pushWeight; }
	void setPushWeight(float pushWeight) { this.pushWeight = pushWeight; }
	public void setBatteryLedState(int v) { this.batteryLedState = v; }
	public void setAlarmBroadcastCounter(int v) { this.alarmBroadcastCounter = v; }
	public void setTouchTestInterval(int v) { this.touchTestInterval = v; }
	public void setBroadcastPassageway(int v) { this.broadcastPassageway = v; }
	public void setAlarmBroadcastIntervalMillisecond(int v) { this.alarmBroadcastIntervalMillisecond = v; }
	public void setEventType(int v) { this.eventType = v; }
	public void setTriggerNum(int v) { this.triggerNum = v; }
	public void setAntennaNum(int v) { this.antennaNum = v; }
	public void setTriggerCounter(long v) { this.triggerCounter = v; }
	public void setBroadcastCounter(int v) { this.broadcastCounter = v; }
	public void setAntennaCounter(int v) { this.antennaCounter = v; }
	public void setTamperAlarmCounter(int v) { this.tamperAlarmCounter = v; }
	public void setTouchAlarmCounter(int v) { this.touchAlarmCounter = v; }
}
