/*
 * Holds nine broadcast cells, each naming which beacon ID it sends, plus a used-cell count that
 * callers set on their own; the count is stored, never worked out from the cells.
 */
package com.privilin.sdk.config;

import java.io.Serializable;

/** The nine broadcast cells of a multi-ID beacon and how many of them are used. */
public class PriviLinCellsSituation implements Serializable {
	/**
	 * Always nine slots; the nine-argument constructor stores its arguments as given, nulls
	 * included, while the copy constructor fills EMPTY when given null.
	 */
	private final PriviLinBroadcastID[] usedCellsSituation = new PriviLinBroadcastID[9];
	private int usedCellsNum = 0;

	public PriviLinCellsSituation(PriviLinBroadcastID c1, PriviLinBroadcastID c2, PriviLinBroadcastID c3,
			PriviLinBroadcastID c4, PriviLinBroadcastID c5, PriviLinBroadcastID c6, PriviLinBroadcastID c7,
			PriviLinBroadcastID c8, PriviLinBroadcastID c9) {
		PriviLinBroadcastID[] cells = { c1, c2, c3, c4, c5, c6, c7, c8, c9 };
		System.arraycopy(cells, 0, usedCellsSituation, 0, 9);
	}

	/** A copy; null gives nine empty cells. */
	public PriviLinCellsSituation(PriviLinCellsSituation other) {
		for (int i = 0; i < 9; i++) {
			usedCellsSituation[i] = other == null ? PriviLinBroadcastID.EMPTY : other.usedCellsSituation[i];
		}
		// The count is copied as stored, not recounted from the copied cells.
		usedCellsNum = other == null ? 0 : other.usedCellsNum;
	}

	/**
	 * Returns the internal array itself, so writing a cell through it changes this object, and
	 * changes every copy that shares the array.
	 */
	public PriviLinBroadcastID[] getUsedCellsSituation() {
		return usedCellsSituation;
	}

	public int getUsedCellsNum() {
		return usedCellsNum;
	}

	public void setUsedCellsNum(int usedCellsNum) {
		this.usedCellsNum = usedCellsNum;
	}
}
