package com.privilin.sdk.utils;

import java.util.Calendar;

/**
 * Byte, hex, MAC and UUID conversions used by the packet codec and the cache. Byte arrays are
 * big-endian and hex text is uppercase. Nothing here throws on the arrays the scan path passes.
 */
public final class DataConvertUtils {

	private DataConvertUtils() {
	}

	/** Every age rule of the cache and the filters is measured with this clock. */
	public static long getCurrentTimestampMillisecond() {
		return System.currentTimeMillis();
	}

	/** The first 16 bytes as an 8-4-4-4-12 UUID string. */
	public static String byte16ToProximityUuidStr(byte[] data) {
		byte[] uuid = new byte[16];
		System.arraycopy(data, 0, uuid, 0, 16);
		String hex = bytesToHexString(uuid);
		return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
				+ hex.substring(16, 20) + "-" + hex.substring(20, 32);
	}

	/** Two bytes, big-endian and unsigned, e.g. 0x3F,0x00 gives 16128. */
	public static int byte2ToInt(byte[] data) {
		return ((data[0] & 0xff) << 8) | (data[1] & 0xff);
	}

	/** Up to four bytes, big-endian and unsigned; shorter arrays are read the same way. */
	public static long byte4ToInt(byte[] data) {
		long value = 0;
		for (int i = 0; i < data.length && i < 4; i++) {
			value = (value << 8) | (data[i] & 0xff);
		}
		return value;
	}

	public static String bytesToHexString(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	/** Hex text (no separators) to bytes; an odd trailing digit is ignored. */
	public static byte[] hexStringToByte(String hex) {
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return data;
	}

	/** Six bytes as "AA:BB:CC:DD:EE:FF". */
	public static String bytesToMacString(byte[] mac) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mac.length; i++) {
			sb.append(i == 0 ? "" : ":").append(String.format("%02X", mac[i] & 0xff));
		}
		return sb.toString();
	}

	public static byte[] macStringToBytes(String mac) {
		return hexStringToByte(mac.replace(":", ""));
	}

	/** The low 16 bits, big-endian. */
	public static byte[] intToByteArrayTwo(int value) {
		return new byte[] { (byte) (value >> 8), (byte) value };
	}

	/** A UUID string (dashes optional) to its 16 bytes. */
	public static byte[] proximityUuidToBytes(String uuid) {
		byte[] ret = new byte[16];
		byte[] data = hexStringToByte(uuid.replace("-", ""));
		System.arraycopy(data, 0, ret, 0, Math.min(16, data.length));
		return ret;
	}

	/** Local time as year (2 bytes), month, day, hour, minute, second. */
	public static byte[] getCurrentTimeBytes() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		return new byte[] { (byte) (year >> 8), (byte) year, (byte) (c.get(Calendar.MONTH) + 1),
				(byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
				(byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND) };
	}
}
