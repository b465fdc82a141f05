/*
 * Connects to a single beacon through the configurator on whatever thread runs this task and
 * records the outcome in connected. It posts the result to mHandler, either as what 1 with arg1 4
 * or as what 2 with the error code.
 */
package com.privilin.sdk.config;

import android.os.Message;

import com.privilin.sdk.locate.PriviLin;

final class ConnectBeaconTask implements Runnable {
    private final PriviLin beacon;
    private PriviLinCommunication communication;

    ConnectBeaconTask(final PriviLinCommunication communication, final PriviLin beacon) {
        this.communication = communication;
        this.beacon = beacon;
    }

    @Override
    public final void run() {
        int code = this.communication.configurator.connectBeacon(beacon);
        // Zero is success; any other return value becomes the exception's code.
        if (code == 0) {
            this.communication.connected = true;
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 4;
            // connected is updated either way, but the message is posted only while running is
            // true.
            if (this.communication.running) {
                this.communication.mHandler.sendMessage(msg);
            }
        } else {
            this.communication.connected = false;
            Message msg = new Message();
            msg.what = 2;
            PriviLinConfigException exception = new PriviLinConfigException();
            exception.setCode(code);
            msg.obj = exception;
            if (this.communication.running) {
                this.communication.mHandler.sendMessage(msg);
            }
        }
    }
}
