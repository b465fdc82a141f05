// Stand-in for the beacon vendor's frame cipher (com.privilin.sdk.decryption.DecryptProcess), which
// can't be had: nothing is decrypted, the arrays are left as received.
package com.privilin.sdk.decryption;

/**
 * The vendor's decryption of encrypted beacon frames (UUID, major, minor and address bytes,
 * changed in place); callers read the values the beacon broadcast.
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
