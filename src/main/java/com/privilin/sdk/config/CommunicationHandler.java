/*
 * Delivers connect and configuration results to the caller's listeners. The connect and
 * write-config tasks post Messages whose what code picks the callback. This Handler uses the
 * implicit no-argument Handler constructor, so it runs those callbacks on the looper of the thread
 * that constructed it. Nothing is delivered while the communication's running flag is false.
 */
package com.privilin.sdk.config;

import android.os.Handler;
import android.os.Message;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;

final class CommunicationHandler extends Handler {
    private PriviLinCommunication communication;

    CommunicationHandler(final PriviLinCommunication communication) {
        this.communication = communication;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (!communication.running) {
            return;
        }
        switch (msg.what) {
            case 1:
                // arg1 tells which connect task posted: 3 comes from ConnectMultiIDsTask and 4
                // from ConnectBeaconTask; any other arg1 is dropped.
                if (msg.arg1 == 3) {
                    PriviLinMultiIDs beacon = this.communication.configurator.getMultiBeacon();
                    this.communication.listener.onConnectedSuccess(beacon);
                } else if (msg.arg1 == 4) {
                    PriviLin beacon = this.communication.configurator.getBeacon();
                    this.communication.listener.onConnectedSuccess(beacon);
                }
                break;
            case 2:
                // A connect failure clears the connect state before the listener is called.
                PriviLinCommunication.updateConnectState(this.communication, false);
                PriviLinConfigException exception = new PriviLinConfigException();
                // The listener gets whatever msg.obj holds; the tasks set it to an exception
                // carrying the nonzero result code, and a non-exception object would throw
                // ClassCastException here.
                exception = (PriviLinConfigException) msg.obj;
                this.communication.listener.onConnectedFailed(exception);
                break;
            case 5:
                this.communication.configListener.onConfigSuccess();
                break;
            case 6:
                PriviLinConfigException e = new PriviLinConfigException();
                e = (PriviLinConfigException) msg.obj;
                this.communication.configListener.onConfigFailed(e);
                break;
            case 7:
                PriviLinCommunication.updateConnectState(this.communication, false);
                this.communication.listener.onDisconnected();
                break;
        }
        super.handleMessage(msg);
    }
}
