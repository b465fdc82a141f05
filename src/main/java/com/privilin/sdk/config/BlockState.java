package com.privilin.sdk.config;

/** Position of a firmware transfer: byte offset, next block and block count. */
final class BlockState {
	final PrivilinOadProcess owner;
	int offset = 0;
	short blockIndex = 0;
	short blockCount = 0;

	BlockState(PrivilinOadProcess owner) {
		this.owner = owner;
	}
}
