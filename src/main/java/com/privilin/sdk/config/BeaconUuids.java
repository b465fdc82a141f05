package com.privilin.sdk.config;

/**
 * GATT UUIDs of the beacon's configuration service, lowercase as UUID.toString() gives them.
 * BeaconConfigurator rewrites them after service discovery. #1 command/status, #2 header,
 * #3-#5 UUID/major/minor of IDs 1-3, #6 no data, #7 name, #8 LED, #9 light, #10 temperature.
 */
public final class BeaconUuids {
	public static String SERVICE_UUID = "0783b03e-8535-b5a0-7140-a304d2495cb0";
	public static String CHARACTERISTIC_1 = "0783b03e-8535-b5a0-7140-a304d2495cb1";
	public static String CHARACTERISTIC_2 = "0783b03e-8535-b5a0-7140-a304d2495cb2";
	public static String CHARACTERISTIC_3 = "0783b03e-8535-b5a0-7140-a304d2495cb3";
	public static String CHARACTERISTIC_4 = "0783b03e-8535-b5a0-7140-a304d2495cb4";
	public static String CHARACTERISTIC_5 = "0783b03e-8535-b5a0-7140-a304d2495cb5";
	public static String CHARACTERISTIC_6 = "0783b03e-8535-b5a0-7140-a304d2495cb6";
	public static String CHARACTERISTIC_7 = "0783b03e-8535-b5a0-7140-a304d2495cb7";
	public static String CHARACTERISTIC_8 = "0783b03e-8535-b5a0-7140-a304d2495cb9";
	public static String CHARACTERISTIC_9 = "0783b03e-8535-b5a0-7140-a304d2495cba";
	public static String CHARACTERISTIC_10 = "0783b03e-8535-b5a0-7140-a304d2495cbc";

	private BeaconUuids() {
	}
}
