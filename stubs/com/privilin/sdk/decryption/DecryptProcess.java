package com.privilin.sdk.decryption;

/**
 * Hook for the vendor's decryption of encrypted beacon frames (UUID, major, minor and address
 * bytes, changed in place). The cipher is not part of this project, so nothing is decrypted: the
 * arrays are left as received and callers read the values the beacon broadcast.
 */
public final class DecryptProcess {

	private DecryptProcess() {
	}

	public static void getUuidMajorMinor(byte[] uuid, byte[] major, byte[] extra) {
	}

	public static void getUuidMajorMinorV2(byte[] uuid, byte[] major, byte[] minor) {
	}

	public static void getUuidMajorMinorV3(byte[] uuid, byte[] major, byte[] minor) {
	}
}
