package com.privilin.sdk.config;

import android.content.Context;

import com.privilin.sdk.OADProcessCallback;
import com.privilin.sdk.locate.SDKInitializer;
import com.privilin.sdk.locate.PriviLin;

/**
 * Runs one OAD-related task at a time on a background thread and reports progress through
 * oadProcessCallback.
 */
public class PriviLinOAD {
	private Context context;
	private Object lock = new Object();
	boolean running = false;
	private boolean ready = false;
	PrivilinOadProcess oadSession;

	OADProcessCallback oadProcessCallback;
	
	public PriviLinOAD(Context context) {
		this.context = context;
		// Initializes the SDK so the language flag and other state are ready before any task runs.
		SDKInitializer.init(context);
	}

	/**
	 * Does nothing to a session if no task has been started.
	 */
	public void disconnect() {
		running = false;
		if (oadSession != null) {
			oadSession.disconnect();
		}
	}

	/**
	 * Returns false without starting a thread if a task is running. The session is replaced only
	 * when a new task starts, so a rejected call leaves the running task's session in place.
	 */
	public boolean oadProcess(PriviLin beacon, String password) {
		synchronized (lock) {
			if (running) {
				return false;
			}
			oadSession = new PrivilinOadProcess(context);
			new Thread(new OADProcessTask(this, beacon, password)).start();
			return true;
		}
	}
	
	public boolean setBeaconMode(PriviLin beacon, String password) {
		synchronized (lock) {
			if (running) {
				return false;
			}
			oadSession = new PrivilinOadProcess(context);
			new Thread(new SetBeaconModeTask(this, beacon, password)).start();
			return true;
		}
	}
	
	public boolean setOADMode(PriviLin beacon, String password) {
		synchronized (lock) {
			if (running) {
				return false;
			}
			oadSession = new PrivilinOadProcess(context);
			new Thread(new SetOADModeTask(this, beacon, password)).start();
			return true;
		}
	}

	/**
	 * Set this before starting a task so that early progress is not missed.
	 */
	public void setOnOADProcessCallback(OADProcessCallback oadProcessCallback) {
		this.oadProcessCallback = oadProcessCallback;
	}
}
