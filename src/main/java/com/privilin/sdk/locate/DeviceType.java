package com.privilin.sdk.locate;

/** Kind of device a frame came from: a plain beacon or a foot ring. */
public enum DeviceType {
	DEVICE_TYPE_BEACON, DEVICE_TYPE_FOOT_RING
}
