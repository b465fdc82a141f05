package com.privilin.sdk.config;

import android.os.Handler;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;

/**
 * State shared by the connect/configure tasks and CommunicationHandler: the configurator doing the
 * GATT work, the connection and running flags, the handler that delivers results, and the
 * listeners it delivers them to.
 */
public class PriviLinCommunication {
	BeaconConfigurator configurator;
	boolean connected = false;
	boolean running = false;
	Handler mHandler;
	ConnectListener listener;
	ConfigListener configListener;

	/** Outcome of connecting to a beacon. */
	public interface ConnectListener {
		void onConnectedSuccess(PriviLin beacon);

		void onConnectedSuccess(PriviLinMultiIDs beacon);

		void onConnectedFailed(PriviLinConfigException exception);

		void onDisconnected();
	}

	/** Outcome of writing a configuration. */
	public interface ConfigListener {
		void onConfigSuccess();

		void onConfigFailed(PriviLinConfigException exception);
	}

	static void updateConnectState(PriviLinCommunication communication, boolean connected) {
		communication.connected = connected;
	}
}
