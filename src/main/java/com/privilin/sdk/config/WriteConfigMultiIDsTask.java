/*
 * Writes a multi-ID configuration through the configurator's configureMultiBeacons. It posts what
 * 5 on a zero result, or what 6 with an exception carrying the nonzero code.
 */
package com.privilin.sdk.config;

import android.os.Message;

final class WriteConfigMultiIDsTask implements Runnable {
    private final PriviLinConfigMultiIDs multiIDsConfig;
    private PriviLinCommunication communication;

    WriteConfigMultiIDsTask(final PriviLinCommunication communication, final PriviLinConfigMultiIDs multiIDsConfig) {
        this.communication = communication;
        this.multiIDsConfig = multiIDsConfig;
    }

    @Override
    public final void run() {
        int i = this.communication.configurator.configureMultiBeacons(this.multiIDsConfig);
        if (i == 0) {
            Message msg = new Message();
            msg.what = 5;
            // Unlike the connect tasks, this posts without checking running; CommunicationHandler
            // drops the message itself when running is false.
            this.communication.mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 6;
            PriviLinConfigException exception = new PriviLinConfigException();
            exception.setCode(i);
            msg.obj = exception;
            this.communication.mHandler.sendMessage(msg);
        }
    }
}
