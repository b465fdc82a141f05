package com.privilin.sdk.locate;

import java.util.Arrays;

/**
 * A region to range or monitor: a beacon belongs to it when every set field matches. A null
 * field is left open and stored as its placeholder ("FALSE_DEVICE_ADDRESS",
 * "FALSE_PROXIMITY_UUID", -1). The UUID is kept uppercase, as parsed beacon UUIDs are.
 */
public class SKYRegion {
	private final String identifier;
	private final String deviceAddress;
	private final String proximityUUID;
	private final int major;
	private final int minor;

	public SKYRegion(String identifier, String deviceAddress, String proximityUUID, Integer major, Integer minor) {
		this.identifier = identifier;
		this.deviceAddress = deviceAddress == null ? "FALSE_DEVICE_ADDRESS" : deviceAddress.toUpperCase();
		this.proximityUUID = proximityUUID == null ? "FALSE_PROXIMITY_UUID" : proximityUUID.toUpperCase();
		this.major = major == null ? -1 : major;
		this.minor = minor == null ? -1 : minor;
	}

	public SKYRegion(SKYRegion other) {
		this.identifier = other.identifier;
		this.deviceAddress = other.deviceAddress;
		this.proximityUUID = other.proximityUUID;
		this.major = other.major;
		this.minor = other.minor;
	}

	public String getIdentifier() { return identifier; }
	public String getDeviceAddress() { return deviceAddress; }
	public String getProximityUUID() { return proximityUUID; }
	public int getMajor() { return major; }
	public int getMinor() { return minor; }

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SKYRegion)) {
			return false;
		}
		SKYRegion r = (SKYRegion) o;
		return (identifier == null ? r.identifier == null : identifier.equals(r.identifier))
				&& deviceAddress.equals(r.deviceAddress) && proximityUUID.equals(r.proximityUUID)
				&& major == r.major && minor == r.minor;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { identifier, deviceAddress, proximityUUID, major, minor });
	}
}
