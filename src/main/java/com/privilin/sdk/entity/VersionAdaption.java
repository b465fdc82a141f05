package com.privilin.sdk.entity;

/**
 * Feature tables by hardware version and firmware major.minor, as the SDK's configuration code
 * uses them: the models whose temperature and light characteristics it reads, the multi-ID
 * firmware (major 2, which the single-beacon header parser rejects, and hardware 3 with firmware
 * 3, which it configures as multi-ID), and the RTC model (hardware 0x14, the newest one, which also
 * gets the newer frame decryption).
 */
public final class VersionAdaption {

	private VersionAdaption() {
	}

	public static boolean isMultiIDsVersion(int hardware, int firmwareMajor) {
		return firmwareMajor == 2 || (hardware == 3 && firmwareMajor == 3);
	}

	public static boolean isTempteratureSensorContain(int hardware, int firmwareMajor, int firmwareMinor) {
		switch (hardware) {
		case 3:
			return (firmwareMajor == 1 && firmwareMinor <= 1) || firmwareMajor == 3;
		case 5:
		case 19:
			return firmwareMajor == 1 && firmwareMinor == 1;
		case 6:
			return firmwareMajor == 1 && firmwareMinor == 0;
		default:
			return false;
		}
	}

	public static boolean isLightSensorContain(int hardware, int firmwareMajor, int firmwareMinor) {
		return hardware == 3 && firmwareMajor == 1 && firmwareMinor <= 1;
	}

	public static boolean isS4LRRTC(int hardware, int firmwareMajor, int firmwareMinor) {
		return hardware == 0x14;
	}

	public static String getProductName(int hardware, int firmwareMajor, int firmwareMinor) {
		return (isS4LRRTC(hardware, firmwareMajor, firmwareMinor) ? "S4LRRTC" : "HW" + hardware) + " V"
				+ firmwareMajor + "." + firmwareMinor;
	}
}
