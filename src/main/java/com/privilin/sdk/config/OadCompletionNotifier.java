/*
 * Runs off the receiver thread for connection changes, and only a disconnect has any effect. It
 * wakes every readLock waiter so pending waits end early and, when a handler is set, posts a
 * message with what = 7.
 */
package com.privilin.sdk.config;

import android.os.Message;

final class OadCompletionNotifier implements Runnable {
    private final boolean connected;
    private PrivilinOadProcess owner;

    OadCompletionNotifier(PrivilinOadProcess owner, boolean connected) {
        this.owner = owner;
        this.connected = connected;
    }

    @Override
    public final void run() {
        if (!connected) {
            synchronized (owner.readLock) {
                owner.readLock.notifyAll();
            }
            Message msg = new Message();
            msg.what = 7;
            if (owner.handler != null) {
                owner.handler.sendMessage(msg);
            }
            // handle disconnected event
        }
    }
}
