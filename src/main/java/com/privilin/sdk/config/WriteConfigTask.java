/*
 * Single-beacon counterpart of WriteConfigMultiIDsTask. configureBeacon's result is posted to
 * mHandler as what 5 when it is zero, which reaches configListener.onConfigSuccess. Otherwise it
 * is posted as what 6 with the code in a PriviLinConfigException, which reaches onConfigFailed.
 */
package com.privilin.sdk.config;

import android.os.Message;

final class WriteConfigTask implements Runnable {
    private final PriviLinConfig config;
    private PriviLinCommunication communication;

    WriteConfigTask(final PriviLinCommunication communication, final PriviLinConfig config) {
        this.communication = communication;
        this.config = config;
    }

    @Override
    public final void run() {
        int i = this.communication.configurator.configureBeacon(this.config);
        if (i == 0) {
            Message msg = new Message();
            msg.what = 5;
            this.communication.mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 6;
            PriviLinConfigException exception = new PriviLinConfigException();
            // For example, a return of 3 reaches onConfigFailed as an exception given code 3
            // through setCode.
            exception.setCode(i);
            msg.obj = exception;
            this.communication.mHandler.sendMessage(msg);
        }
    }
}
