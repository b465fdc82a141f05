package com.privilin.sdk.config;

/** Which of a multi-ID beacon's three IDs a broadcast cell sends; EMPTY for an unused cell. */
public enum PriviLinBroadcastID {
	ID1, ID2, ID3, EMPTY;

	/** 1 to 3 give the IDs; any other number is an empty cell. */
	public static PriviLinBroadcastID getBroadcastID(int id) {
		return id >= 1 && id <= 3 ? values()[id - 1] : EMPTY;
	}

	/** 1 to 3, or -1 for an empty cell. */
	public static int getInt(PriviLinBroadcastID id) {
		return id == null || id == EMPTY ? -1 : id.ordinal() + 1;
	}
}
