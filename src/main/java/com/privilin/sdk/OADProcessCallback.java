package com.privilin.sdk;

/**
 * Progress of a firmware update (OAD); sizes and offsets are in bytes.
 */
public interface OADProcessCallback {
	void onProcessCallback(int total, int sent, int percent);

	void onOADSuccess(int total, int sent);

	void onOADFailed(int total, int offset, int code, String message);
}
