/*
 * Works like ConnectBeaconTask but for a PriviLinMultiIDs, through connectMultiBeacons. Success is
 * posted as what 1 with arg1 3, which makes CommunicationHandler fetch getMultiBeacon instead of
 * getBeacon.
 */
package com.privilin.sdk.config;

import android.os.Message;

import com.privilin.sdk.locate.PriviLinMultiIDs;

final class ConnectMultiIDsTask implements Runnable {
    private final PriviLinMultiIDs multiIDs;
    private PriviLinCommunication communication;

    ConnectMultiIDsTask(final PriviLinCommunication communication, final PriviLinMultiIDs multiIDs) {
        this.communication = communication;
        this.multiIDs = multiIDs;
    }

    @Override
    public final void run() {
        // i is zero on success; for example, a return of 5 sets connected to false and posts what
        // 2 with an exception whose code is 5.
        int i = this.communication.configurator.connectMultiBeacons(this.multiIDs);
        if (i == 0) {
            this.communication.connected = true;
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 3;
            if (this.communication.running) {
                this.communication.mHandler.sendMessage(msg);
            }
        } else {
            this.communication.connected = false;
            Message msg = new Message();
            msg.what = 2;
            PriviLinConfigException exception = new PriviLinConfigException();
            exception.setCode(i);
            msg.obj = exception;
            // Posting is skipped once running is false, though connected has already been cleared.
            if (this.communication.running) {
                this.communication.mHandler.sendMessage(msg);
            }
        }
    }
}
