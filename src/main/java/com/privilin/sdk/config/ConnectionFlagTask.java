/*
 * Records a write result in the configurator's writeResponded flag and wakes every thread waiting
 * on writeLock.
 */
package com.privilin.sdk.config;

final class ConnectionFlagTask implements Runnable {
    private BeaconConfigurator communication;
    private final boolean enabled;

    ConnectionFlagTask(final BeaconConfigurator communication, final boolean enabled) {
        this.communication = communication;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        if (enabled) {
            communication.writeResponded = true;
        } else {
            communication.writeResponded = false;
        }
        // The flag is set before notifyAll, so a woken waiter reads the new value.
        synchronized (communication.writeLock) {
            communication.writeLock.notifyAll();
        }
    }
}
