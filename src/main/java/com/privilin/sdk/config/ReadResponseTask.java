/*
 * Interprets one characteristic read for the BeaconConfigurator. lastCharacteristicCode identifies
 * the pending request, and the same field is then overwritten with the outcome before threads
 * waiting on connectLock are woken. The reply string is turned into bytes and checked against the
 * length that request expects, and for one request against exact byte values. A match sets a
 * success code and for most requests copies the bytes into responseBuffer and responseOffset;
 * anything else sets 21.
 */
package com.privilin.sdk.config;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

final class ReadResponseTask implements Runnable {
    private BeaconConfigurator communication;
    private final String response;

    ReadResponseTask(BeaconConfigurator communication, String response) {
        this.communication = communication;
        this.response = response;
    }

    // Maps the read response to a status code for the pending request and wakes the waiting thread.
    @Override
    public final void run() {
        // Only the exact string "failed" skips parsing; a null reply goes on as an empty buffer,
        // which matches no expected length and so ends as 21.
        if (response == null || !response.equals("failed")) {
            byte[] Buffer = null;
            try {
                // ISO-8859-1 turns each character into a single byte, so the length checks below
                // count characters.
                Buffer = response == null ? new byte[0] : response.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Buffer stays null only if getBytes threw; the code is set to 22, and no thread is
            // notified on this path.
            if (Buffer == null) {
                communication.lastCharacteristicCode = 22;
                return;
            }

            // Request 0x65 is matched by content. A two-byte reply beginning 0x54 gives 31 and
            // keeps its second byte as cipherSeed. A reply beginning -0x7a gives 32 to 35 for
            // second bytes 0x27 to 0x2a.
            if (communication.lastCharacteristicCode == 0x65) {
                if (Buffer.length == 2 && Buffer[0] == 0x54) {
                    communication.lastCharacteristicCode = 31;
                    communication.cipherSeed = Buffer[1];
                } else if (Buffer.length == 2 && Buffer[0] == -0x7a && Buffer[1] == 0x27) {
                    communication.lastCharacteristicCode = 32;
                } else if (Buffer.length == 2 && Buffer[0] == -0x7a && Buffer[1] == 0x28) {
                    communication.lastCharacteristicCode = 33;
                } else if (Buffer.length == 2 && Buffer[0] == -0x7a && Buffer[1] == 0x29) {
                    communication.lastCharacteristicCode = 34;
                } else if (Buffer.length == 2 && Buffer[0] == -0x7a && Buffer[1] == 0x2a) {
                    communication.lastCharacteristicCode = 35;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x66) {
                if (Buffer.length == 20) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 202;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x67) {
                if (Buffer.length == 20) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 203;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x68) {
                if (Buffer.length == 20) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 204;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x69) {
                if (Buffer.length == 20) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 205;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x6a) {
                if (Buffer.length == 20) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 206;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x6b) {
                if (Buffer.length == 20) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 207;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x6d) {
                // Requests 0x6d, 0x6e and 0x70 expect 1, 6 and 2 bytes instead of 20, giving 209,
                // 210 and 212.
                if (Buffer.length == 1) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 209;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x6e) {
                if (Buffer.length == 6) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 210;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else if (communication.lastCharacteristicCode == 0x70) {
                if (Buffer.length == 2) {
                    communication.responseOffset = Buffer.length;
                    communication.responseBuffer = Arrays.copyOf(Buffer, communication.responseOffset);
                    communication.lastCharacteristicCode = 212;
                } else {
                    communication.lastCharacteristicCode = 21;
                }
            } else {
                // A pending code with no branch above also ends as 21.
                communication.lastCharacteristicCode = 21;
            }
            // Every parsing path, each 21 result included, reaches this notify, so the waiter
            // wakes with the code already written.
            synchronized (communication.connectLock) {
                communication.connectLock.notifyAll();
            }
            return;
        }
        // A failed read sets 11 and returns; unlike the parse paths, this one does not notify
        // connectLock.
        communication.lastCharacteristicCode = 11;
    }
}
