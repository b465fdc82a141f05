/*
 * Connects to a BLE beacon through a bound BluetoothLeService, reads its settings, and writes new
 * settings as encoded command frames. connectBeacon or connectMultiBeacons must run first: they
 * bind the service, choose the characteristic UUIDs, read a fixed series of characteristics and
 * parse the replies into a beacon object. configureBeacon or configureMultiBeacons then send
 * frames built by BeaconPacketCodec to CHARACTERISTIC_1, and disconnect undoes the connection.
 * Every GATT read or write is followed by a blocking wait of up to 15 seconds on writeLock or
 * connectLock. The outcome is then judged from shared fields such as serviceConnected,
 * serviceReady, lastCharacteristicCode, writeResponded and responseBuffer, which are expected to
 * change during that wait.
 */
package com.privilin.sdk.config;

import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_1;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_10;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_2;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_3;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_4;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_5;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_6;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_7;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_8;
import static com.privilin.sdk.config.BeaconUuids.CHARACTERISTIC_9;
import static com.privilin.sdk.config.BeaconUuids.SERVICE_UUID;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;
import com.privilin.sdk.utils.DataConvertUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds the state of a single device connection. Connecting again replaces the beacon objects and
 * resets the flags, so one instance serves one device at a time.
 */
public final class BeaconConfigurator {
    private PriviLin beacon;
    private PriviLinMultiIDs multiBeacon;
    private Context context;
    /**
     * Decoded as ISO-8859-1 into the key string that is sent whenever the device is not locked. It
     * is also used as the old or new key when the lock state changes.
     */
    private static final byte[] DEFAULT_KEY_BYTES = {0, 0, 0, 0, 0, 0};
    /**
     * Set by both connect methods and cleared by disconnect, so the teardown inside disconnect
     * runs at most once per connection.
     */
    boolean active = false;
    BluetoothLeServiceConnection serviceConnection = null;
    BluetoothLeService bluetoothService = null;
    Handler handler;
    private boolean bound = false;
    private boolean receiverRegistered = false;
    /**
     * writeGattValue waits on this monitor after each write. disconnect calls notifyAll on it, so
     * a blocked write returns before its 15-second timeout.
     */
    Object writeLock = new Object();
    /**
     * Shared by the service bind in connectDevice and by every read wait: the connection probe,
     * writeAndAwaitResult and awaitResultCode. disconnect also notifies it.
     */
    Object connectLock = new Object();
    /**
     * serviceConnected is set through setServiceConnected. connectDevice checks it, together with
     * serviceReady, after its wait to choose between 0, 10000 and 10002.
     */
    boolean serviceConnected = false;
    boolean serviceReady = false;
    /**
     * Before each read this holds a request code from codeForUuid, or 101. After the wait it is
     * compared with a reply code: 31 for the connection probe, 32 to 35 in awaitResultCode, or 201
     * to 212 in writeAndAwaitResult.
     */
    int lastCharacteristicCode = -1;
    /**
     * Cleared at the start of every write. writeGattValue treats a write as failed, with 20008,
     * unless this is true once the wait ends.
     */
    boolean writeResponded = false;
    byte cipherSeed = 0;
    /**
     * Passed with responseOffset to the BeaconPacketCodec parse methods once a read reply matches
     * the expected code.
     */
    byte[] responseBuffer = new byte[20];
    int responseOffset = 0;
    /**
     * True after connectMultiBeacons and false after connectBeacon. It decides which configure
     * method is allowed and which parser writeAndAwaitResult uses.
     */
    private boolean multiMode = false;

    /**
     * Registered with the GATT update filter in connectDevice and unregistered in disconnect. The
     * receiverRegistered guard means it is never unregistered twice.
     */
    private final BroadcastReceiver receiver = new GattEventReceiver(this);

    /**
     * Only stores the context, used for registering, binding and unbinding, and the handler. No
     * connection is made until a connect method runs.
     */
    public BeaconConfigurator(Context paramContext, Handler paramHandler) {
        this.context = paramContext;
        this.handler = paramHandler;
    }

    /**
     * Accepts only an index of 0, 1 or 2. Any other value, such as 3, returns 50002 without
     * touching the device. A valid index is built into a passageway command with the key, XORed
     * with cipherSeed and written to CHARACTERISTIC_1.
     */
    private int writeIndexedPayload(int paramInt, String paramString) {
        if ((paramInt <= 2) && (paramInt >= 0)) {

            return writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                    BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildPassagewayCommand(paramInt, paramString), cipherSeed));
        }

        return 50002;
    }

    /**
     * Builds the light-sensor frame from the key, state, threshold byte, update period and dark
     * interval, applies cipherSeed and writes it. Callers validate the combination first and may
     * return 70003 instead of calling this.
     */
    private int writeLightConfig(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        return writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildLightSensorCommand(paramString, paramInt1, paramInt2, paramInt3, paramInt4), cipherSeed));
    }

    /**
     * Sends an old key and a new key in one pair command. The configure methods pass (key, key) to
     * keep a lock, (default, key) to add one and (key, default) to remove one.
     */
    private int writeLockKeys(String paramString1, String paramString2) {
        return writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildPairCommand(paramString1, paramString2), cipherSeed));
    }

    /**
     * Starts an asynchronous read and reports only whether it could start: 40001 when the service
     * is missing, 40002 when the characteristic is missing, 30008 when readCharacteristic refuses,
     * otherwise 0. The value arrives later, so callers wait on connectLock afterwards. With no
     * bound service nothing is read and 0 is returned, which leaves the outcome to the caller's
     * lastCharacteristicCode check.
     */
    private int readGattValue(UUID paramUUID1, UUID paramUUID2) {
        int i = 0;
        if (this.bluetoothService != null) {
            BluetoothGattService localBluetoothGattService = this.bluetoothService.getBluetoothGatt().getService(paramUUID1);
            if (localBluetoothGattService != null) {
                BluetoothGattCharacteristic localBluetoothGattCharacteristic = localBluetoothGattService.getCharacteristic(paramUUID2);
                if (localBluetoothGattCharacteristic != null) {
                    if (!this.bluetoothService.readCharacteristic(localBluetoothGattCharacteristic)) {
                        i = 30008;
                    }
                } else {
                    i = 40002;
                }
            } else {
                i = 40001;
            }
        }

        return i;
    }

    /**
     * Writes one frame, then blocks until writeLock is notified or 15 seconds pass, even when the
     * write could not be started. The error codes mirror readGattValue (40001, 40002), plus 20008
     * when writeCharacteristic refuses. A start that returned 0 still becomes 20008 if
     * writeResponded is not true after the wait, so a timeout counts as a failed write.
     */
    private int writeGattValue(UUID paramUUID1, UUID paramUUID2, byte[] paramArrayOfByte) {
        int i = 0;
        // Reset before the write is issued, so a reply flag left from an earlier frame cannot
        // count for this one.
        this.writeResponded = false;
        if (this.bluetoothService != null) {
            BluetoothGattService localBluetoothGattService = this.bluetoothService.getBluetoothGatt().getService(paramUUID1);
            if (localBluetoothGattService != null) {
                BluetoothGattCharacteristic localBluetoothGattCharacteristic = localBluetoothGattService.getCharacteristic(paramUUID2);
                if (localBluetoothGattCharacteristic != null) {
                    // Notifications on the target characteristic are switched on before each
                    // write.
                    this.bluetoothService.setCharacteristicNotification(localBluetoothGattCharacteristic, true);
                    localBluetoothGattCharacteristic.setValue(paramArrayOfByte);
                    if (!this.bluetoothService.writeCharacteristic(localBluetoothGattCharacteristic)) {
                        i = 20008;
                    }
                } else {
                    i = 40002;
                }
            } else {
                i = 40001;
            }
        }
        // The wait's own result is not checked. Success is read from writeResponded alone, so a
        // notifyAll from disconnect also ends the wait and gives 20008 unless the flag was set.
        synchronized (this.writeLock) {
            try {
                this.writeLock.wait(15000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ((i == 0) && (!this.writeResponded))
            i = 20008;
        return i;
    }

    // Runs the message task for the given configurator on a new thread.
    static void startMessageTask(BeaconConfigurator configurator, String message) {
        new Thread(new ReadResponseTask(configurator, message)).start();
    }

    // Stores the service connection state and reports it on a new thread.
    static void setServiceConnected(BeaconConfigurator configurator, boolean connected) {
        configurator.serviceConnected = connected;
        new Thread(new ServiceConnectedTask(configurator, connected)).start();
    }

    // Binds the GATT service for the given address and waits until it is connected.
    private int connectDevice(String paramString) {
        int i = 0;
        // An address that fails isMacAddress returns 30001 before any receiver is registered or
        // any service is bound.
        if (!BeaconPacketCodec.isMacAddress(paramString)) {
            i = 30001;
        } else {
            this.serviceConnected = false;
            // These replace the beacon objects that the connect methods had just assigned with
            // fresh objects built from the address alone. The later characteristic reads are
            // parsed into these new objects.
            this.beacon = new PriviLin(paramString);
            this.multiBeacon = new PriviLinMultiIDs(paramString);
            // The connection object receives the current value of bluetoothService, which may
            // still be null at this point.
            this.serviceConnection = new BluetoothLeServiceConnection(this.bluetoothService, paramString);
            // The receiver is registered before binding, and receiverRegistered lets disconnect
            // undo the registration.
            this.context.registerReceiver(this.receiver, BluetoothLeService.makeGattUpdateIntentFilter());
            this.receiverRegistered = true;
            Intent localIntent = new Intent(this.context, BluetoothLeService.class);
            // bindService and the wait both run while holding connectLock, so a notifier that
            // needs this monitor cannot run between the bind and the wait. The wait ends on a
            // notify or after 15 seconds, and the result is judged only from the flags.
            synchronized (this.connectLock) {
                try {
                    this.bound = this.context.bindService(localIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
                    this.connectLock.wait(15000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Not connected after the wait gives 10000. Connected but with serviceReady still
            // false gives 10002. Otherwise the result is 0.
            if (!this.serviceConnected) {
                i = 10000;
            } else if (this.serviceConnected && !this.serviceReady) {
                i = 10002;
            }
        }
        return i;
    }

    /**
     * Sends two frames to CHARACTERISTIC_1: first the raw name command, then the data command that
     * combines name and key. The second frame is sent only if the first returned 0. A null name
     * writes nothing and returns 0.
     */
    private int writeDeviceNameAndKey(String paramString1, String paramString2) {
        int i = 0;
        if (paramString1 != null) {
            UUID localUUID1 = UUID.fromString(SERVICE_UUID);
            UUID localUUID2 = UUID.fromString(CHARACTERISTIC_1);
            byte[] nameBytes = BeaconPacketCodec.buildRawDataCommand(paramString1);
            byte[] compressedBytes = BeaconPacketCodec.buildDataCommand(paramString1, paramString2);
            nameBytes = BeaconPacketCodec.xorBytesWithKey(nameBytes, cipherSeed);
            compressedBytes = BeaconPacketCodec.xorBytesWithKey(compressedBytes, cipherSeed);
            i = writeGattValue(localUUID1, localUUID2, nameBytes);
            if (i == 0) {
                i = writeGattValue(localUUID1, localUUID2, compressedBytes);
            }
        }

        return i;
    }

    /**
     * Reads one characteristic, waits for its reply and parses the reply into the beacon object
     * for the current mode.
     */
    private int writeAndAwaitResult(UUID paramUUID1, UUID paramUUID2) {
        // The request code and the expected reply code differ by 100 for each characteristic. For
        // example, CHARACTERISTIC_8 sets 109 here and expects 209 below, and CHARACTERISTIC_10
        // sets 112 and expects 212. An unknown UUID gives -1 for both.
        this.lastCharacteristicCode = codeForUuid(paramUUID2.toString());
        String str = paramUUID2.toString();
        int i = -1;
        if (str.equals(CHARACTERISTIC_1))
            i = 201;
        else if (str.equals(CHARACTERISTIC_2))
            i = 202;
        else if (str.equals(CHARACTERISTIC_3))
            i = 203;
        else if (str.equals(CHARACTERISTIC_4))
            i = 204;
        else if (str.equals(CHARACTERISTIC_5))
            i = 205;
        else if (str.equals(CHARACTERISTIC_6))
            i = 206;
        else if (str.equals(CHARACTERISTIC_7))
            i = 207;
        else if (str.equals(CHARACTERISTIC_8))
            i = 209;
        else if (str.equals(CHARACTERISTIC_9))
            i = 210;
        else if (str.equals(CHARACTERISTIC_10)) {
            i = 212;
        }
        // The read's start code is kept in j. If the read failed to start, that code is returned
        // after the wait without parsing.
        int j = readGattValue(paramUUID1, paramUUID2);
        synchronized (this.connectLock) {
            try {
                this.connectLock.wait(15000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Parsing happens only when the read started and lastCharacteristicCode now equals the
        // expected reply code. A mismatch returns the read's 0 unchanged, for example when a
        // timeout leaves 109 in place while 209 is expected.
        if ((j == 0) && (this.lastCharacteristicCode == i)) {
            // The parse result becomes this method's result, so a parse error code stops the
            // connect sequence that called it.
            if (this.multiMode) {
                return BeaconPacketCodec.parseMultiIDsResponse(this.responseBuffer, this.responseOffset, i, this.multiBeacon);
            }
            return BeaconPacketCodec.parseResponse(this.responseBuffer, this.responseOffset, i, this.beacon);
        }
        return j;
    }

    /**
     * Writes the timeout command with the given seconds and key. The configure methods call this
     * only when their feature list contains 2.
     */
    private int writeTemperatureUpdate(int paramInt, String paramString) {
        return writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildTimeoutCommand(paramInt, paramString), cipherSeed));
    }

    /**
     * Maps a characteristic UUID string to its request code. CHARACTERISTIC_1 to 7 give 101 to
     * 107, CHARACTERISTIC_8 gives 109, CHARACTERISTIC_9 gives 110, CHARACTERISTIC_10 gives 112,
     * and anything else gives -1. It compares against the current static UUID values, so it
     * follows whatever discoverUuids last set.
     */
    private static int codeForUuid(String paramString) {
        int i = -1;
        if (paramString.equals(CHARACTERISTIC_1))
            i = 101;
        else if (paramString.equals(CHARACTERISTIC_2))
            i = 102;
        else if (paramString.equals(CHARACTERISTIC_3))
            i = 103;
        else if (paramString.equals(CHARACTERISTIC_4))
            i = 104;
        else if (paramString.equals(CHARACTERISTIC_5))
            i = 105;
        else if (paramString.equals(CHARACTERISTIC_6))
            i = 106;
        else if (paramString.equals(CHARACTERISTIC_7))
            i = 107;
        else if (paramString.equals(CHARACTERISTIC_8))
            i = 109;
        else if (paramString.equals(CHARACTERISTIC_9))
            i = 110;
        else if (paramString.equals(CHARACTERISTIC_10)) {
            i = 112;
        }
        return i;
    }

    // Runs the state task for the given configurator on a new thread.
    static void startStateTask(BeaconConfigurator configurator, boolean state) {
        new Thread(new ConnectionFlagTask(configurator, state)).start();
    }

    /**
     * Writes a time-sync frame carrying only the key. The configure methods send it only when the
     * config asks for it.
     */
    private int writeTime(String paramString) {
        return writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildTimeSyncCommand(paramString), cipherSeed));
    }

    /**
     * Builds the secret command from the key. The connect methods send it only for legacy hardware
     * and then check the reply with awaitResultCode.
     */
    private int writeKey(String paramString) {
        return writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildSecretCommand(paramString), cipherSeed));
    }

    /**
     * Writes the clear command with the key. The configure methods send it last on legacy
     * hardware, before the final status read.
     */
    private int writeKeyCheck(String paramString) {
        return writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildClearCommand(paramString), cipherSeed));
    }

    /**
     * Scans the discovered services and, when one has the listed UUID, rewrites the shared static
     * UUID strings in BeaconUuids to that family. The change is process-wide and stays for later
     * connections; if the service is absent, the values are left as they were. It needs a bound
     * service and must run before the UUID.fromString calls that follow a connect.
     */
    private void discoverUuids() {
        if (this.bluetoothService != null) {
            List localList = this.bluetoothService.getBluetoothGatt().getServices();
            for (int j = 0; j < localList.size(); j++) {
                if (((BluetoothGattService) localList.get(j)).getUuid().toString().equals("0783b03e-8535-b5a0-7140-a304d2495cb0")) {
                    SERVICE_UUID = "0783b03e-8535-b5a0-7140-a304d2495cb0";
                    CHARACTERISTIC_1 = "0783b03e-8535-b5a0-7140-a304d2495cb1";
                    CHARACTERISTIC_2 = "0783b03e-8535-b5a0-7140-a304d2495cb2";
                    CHARACTERISTIC_3 = "0783b03e-8535-b5a0-7140-a304d2495cb3";
                    CHARACTERISTIC_4 = "0783b03e-8535-b5a0-7140-a304d2495cb4";
                    CHARACTERISTIC_5 = "0783b03e-8535-b5a0-7140-a304d2495cb5";
                    CHARACTERISTIC_6 = "0783b03e-8535-b5a0-7140-a304d2495cb6";
                    CHARACTERISTIC_7 = "0783b03e-8535-b5a0-7140-a304d2495cb7";
                    CHARACTERISTIC_8 = "0783b03e-8535-b5a0-7140-a304d2495cb9";
                    CHARACTERISTIC_9 = "0783b03e-8535-b5a0-7140-a304d2495cba";
                    CHARACTERISTIC_10 = "0783b03e-8535-b5a0-7140-a304d2495cbc";
                }
            }
        }
    }

    // Reads the status characteristic and maps the device's reply to a result code.
    private int awaitResultCode() {
        UUID localUUID1 = UUID.fromString(SERVICE_UUID);
        UUID localUUID2 = UUID.fromString(CHARACTERISTIC_1);
        // Request code 101 is set first, so a reply left over from an earlier read cannot be
        // mistaken for this one. After the wait, 32 gives 0, 33 gives 20006, 35 gives 20005 and 34
        // gives 20007. Any other value, including the 101 left by a timeout, gives 40003.
        this.lastCharacteristicCode = codeForUuid(localUUID2.toString());
        // A failed start (40001, 40002 or 30008) skips the mapping and is returned after the wait.
        int i = readGattValue(localUUID1, localUUID2);
        synchronized (this.connectLock) {
            try {
                this.connectLock.wait(15000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (i == 0)
            if (this.lastCharacteristicCode == 32)
                i = 0;
            else if (this.lastCharacteristicCode == 33)
                i = 20006;
            else if (this.lastCharacteristicCode == 35)
                i = 20005;
            else if (this.lastCharacteristicCode == 34)
                i = 20007;
            else {
                i = 40003;
            }
        return i;
    }

    /**
     * Applies a PriviLinConfig to a beacon connected with connectBeacon, one frame per changed
     * setting, in a fixed order: lock, name, basic advertising fields, LED, temperature, light
     * sensor, encryption, time, then a key check on legacy hardware. On hardware 112, everything
     * after the name is replaced by one advanced frame. The first non-zero code is returned at
     * once, and frames sent before it stay applied. If any step that sets needsSync ran, one
     * awaitResultCode read ends the call.
     */
    public final int configureBeacon(PriviLinConfig paramPriviLinConfig) {
        int i = 0;
        // A null config gives 40006 and a multi-ID connection gives 40004, both without writing
        // anything.
        if (paramPriviLinConfig == null)
            i = 40006;
        else if (this.multiMode)
            i = 40004;
        else {
            // A locked device needs a non-empty locked key in the config. A null or empty key
            // returns 20007 before anything is sent.
            if (this.beacon.isLocked() == 1) {
                if (paramPriviLinConfig.getLockedKey() == null)
                    return 20007;
                if (paramPriviLinConfig.getLockedKey().equals("")) {
                    return 20007;
                }
            }
            // str1 is the default key decoded from DEFAULT_KEY_BYTES.
            String str1 = "";
            try {
                str1 = new String(DEFAULT_KEY_BYTES, "ISO-8859-1");
            } catch (UnsupportedEncodingException localUnsupportedEncodingException3) {
                localUnsupportedEncodingException3.printStackTrace();
            }
            // str2 is the key sent with every later frame: the config's locked key when the device
            // reports locked, otherwise the default key.
            String str2 = this.beacon.isLocked() == 1 ? paramPriviLinConfig.getLockedKey() : str1;

            boolean needsSync = false;
            // A requested lock state of -1 leaves locking alone. Otherwise at most one of the
            // three cases below matches, depending on the device's current lock state and the
            // requested one; an unlocked device asked to stay unlocked matches none.
            if (paramPriviLinConfig.isLocked() != -1) {
                // Locked to locked sends the same key as both the old and the new key.
                if ((this.beacon.isLocked() == 1) && (paramPriviLinConfig.isLocked() == 1)) {
                    i = writeLockKeys(paramPriviLinConfig.getLockedKey(), paramPriviLinConfig.getLockedKey());
                    if (i != 0) {
                        return i;
                    }
                    needsSync = true;
                }
                // Unlocked to locked sends the default key as the old key and the config key as
                // the new one.
                if ((this.beacon.isLocked() != 1) && (paramPriviLinConfig.isLocked() == 1)) {
                    i = writeLockKeys(str1, paramPriviLinConfig.getLockedKey());
                    if (i != 0) {
                        return i;
                    }
                    needsSync = true;
                }
                // Locked to unlocked sends the config key as the old key and the default key as
                // the new one.
                if ((this.beacon.isLocked() == 1) && (paramPriviLinConfig.isLocked() == 0)) {
                    i = writeLockKeys(paramPriviLinConfig.getLockedKey(), str1);
                    if (i != 0) {
                        return i;
                    }
                    needsSync = true;
                }
            }
            // Any device name other than "Unknown" is written as two frames through
            // writeDeviceNameAndKey.
            if (!paramPriviLinConfig.getDeviceName().equals("Unknown")) {
                i = writeDeviceNameAndKey(paramPriviLinConfig.getDeviceName(), str2);
                if (i != 0) {
                    return i;
                }
                needsSync = true;
            }
            int j = this.beacon.getHardwareVersion();

            int m = this.beacon.getFirmwareVersionMajor();
            int n = this.beacon.getFirmwareVersionMinor();

            // Hardware version 112 skips all per-feature frames and takes the single
            // advanced-config frame in the else branch instead.
            boolean canSendBasic = (j != 112);
            if (canSendBasic) {
                // Any basic field away from its sentinel (FALSE_PROXIMITY_UUID, -1, power 127,
                // measured power 100) triggers a two-frame write: the proximity UUID frame, then a
                // settings frame. For example, a config that changes only major still sends both
                // frames.
                if ((!paramPriviLinConfig.getProximityUUID().equals("FALSE_PROXIMITY_UUID")) || (paramPriviLinConfig.getMajor() != -1) || (paramPriviLinConfig.getMinor() != -1) || (PriviLinPower.getPower(paramPriviLinConfig.getTxpower()) != 127) || (paramPriviLinConfig.getMeasuredPower() != 100) || (paramPriviLinConfig.getIntervalMillisecond() != -1) || (paramPriviLinConfig.isEncrypted() != -1)) {
                    UUID localUUID1 = UUID.fromString(SERVICE_UUID);
                    UUID localUUID2 = UUID.fromString(CHARACTERISTIC_1);
                    // Legacy hardware pairs the proximity frame with the simple config frame.
                    // Other hardware uses the full config frame when isSupportedVersion accepts
                    // the hardware and firmware major, and the major/minor frame otherwise. In
                    // both cases the second frame is sent only if the first returned 0.
                    if (BeaconPacketCodec.isLegacyModel(this.beacon.getHardwareVersion())) {
                        byte[] arrayOfByte4 = BeaconPacketCodec.buildProximityUuidCommand(paramPriviLinConfig);
                        byte[] arrayOfByte5 = BeaconPacketCodec.buildSimpleConfigCommand(paramPriviLinConfig, str2);
                        arrayOfByte4 = BeaconPacketCodec.xorBytesWithKey(arrayOfByte4, cipherSeed);
                        arrayOfByte5 = BeaconPacketCodec.xorBytesWithKey(arrayOfByte5, cipherSeed);
                        i = writeGattValue(localUUID1, localUUID2, arrayOfByte4);
                        if (i == 0) {
                            i = writeGattValue(localUUID1, localUUID2, arrayOfByte5);
                        }
                    } else {
                        byte[] arrayOfByte6 = BeaconPacketCodec.buildProximityUuidCommand(paramPriviLinConfig);
                        byte[] arrayOfByte7 = BeaconPacketCodec.isSupportedVersion(this.beacon.getHardwareVersion(), this.beacon.getFirmwareVersionMajor()) ? BeaconPacketCodec.buildFullConfigCommand(paramPriviLinConfig, str2) : BeaconPacketCodec.buildMajorMinorConfigCommand(paramPriviLinConfig, str2);
                        arrayOfByte6 = BeaconPacketCodec.xorBytesWithKey(arrayOfByte6, cipherSeed);
                        arrayOfByte7 = BeaconPacketCodec.xorBytesWithKey(arrayOfByte7, cipherSeed);
                        i = writeGattValue(localUUID1, localUUID2, arrayOfByte6);
                        if (i == 0) {
                            i = writeGattValue(localUUID1, localUUID2, arrayOfByte7);
                        }
                    }
                    if (i != 0) {
                        return i;
                    }
                    needsSync = true;
                }
                int k = this.beacon.getHardwareVersion();
                j = this.beacon.getFirmwareVersionMajor();
                m = this.beacon.getFirmwareVersionMinor();
                // Builds a feature list from hardware version and firmware major.minor: 1 allows
                // the LED-state write, 2 the temperature update and 3 the light-sensor frame. For
                // example, hardware 3 at 1.1 gets [1, 2, 3], hardware 8 with major 1 gets [1], and
                // hardware 5 at 1.0 gets nothing.
                ArrayList localArrayList = new ArrayList();
                switch (k) {
                    case 1:
                        if ((j == 1) && (m == 0)) {
                            localArrayList.add(1);
                        }
                        break;
                    case 3:
                        if ((j == 1) && ((m == 0) || (m == 1))) {
                            localArrayList.add(1);
                            localArrayList.add(2);
                            localArrayList.add(3);
                        }
                        break;
                    case 5:
                        if ((j == 1) && (m == 1)) {
                            localArrayList.add(2);
                        }
                        break;
                    case 6:
                        if ((j == 1) && (m == 0)) {
                            localArrayList.add(2);
                        }
                        break;
                    case 8:
                        if (j == 1) {
                            localArrayList.add(1);
                        }
                        break;
                    case 19:
                        if ((j == 1) && (m == 1)) {
                            localArrayList.add(2);
                        }
                        break;
                }
                // A requested LED state fails with 50001 when feature 1 is absent. The state
                // itself must be 0 to 2, otherwise writeIndexedPayload returns 50002.
                if (paramPriviLinConfig.getLedState() != -1) {
                    if (localArrayList.contains(1))
                        i = writeIndexedPayload(paramPriviLinConfig.getLedState(), str2);
                    else {
                        i = 50001;
                    }
                    if (i != 0) {
                        return i;
                    }
                    needsSync = true;
                }
                // A temperature period other than -1 needs feature 2, otherwise the result is
                // 60001.
                if (paramPriviLinConfig.getTemperatureUpdateSecond() != -1) {
                    if (localArrayList.contains(2))
                        i = writeTemperatureUpdate(paramPriviLinConfig.getTemperatureUpdateSecond(), str2);
                    else {
                        i = 60001;
                    }
                    if (i != 0) {
                        return i;
                    }
                    needsSync = true;
                }
                // Any light-sensor field away from its sentinel (-1, or threshold 255) starts the
                // light check.
                if ((paramPriviLinConfig.getLightState() != -1) || (LightSensorThreshold.getThreshold(paramPriviLinConfig.getLightThreshold()) != 255) || (paramPriviLinConfig.getLightUpdateSecond() != -1) || (paramPriviLinConfig.getDarkIntervalMillisencond() != -1)) {

                    // Valid requests are state 0, or state 1 with a threshold other than 255 and
                    // both an update period and a dark interval set; anything else gives 70003.
                    // For example, state 1 with threshold 255 fails, and so does leaving state at
                    // -1 while setting only the update period. A valid request still needs feature
                    // 3, otherwise the result is 70001.
                    if ((paramPriviLinConfig.getLightState() != 0) && ((paramPriviLinConfig.getLightState() != 1) || (LightSensorThreshold.getThreshold(paramPriviLinConfig.getLightThreshold()) == 255) || (paramPriviLinConfig.getLightUpdateSecond() == -1) || (paramPriviLinConfig.getDarkIntervalMillisencond() == -1)))

                        i = 70003;
                    else if (localArrayList.contains(3))
                        i = writeLightConfig(str2, paramPriviLinConfig.getLightState(), LightSensorThreshold.getThreshold(paramPriviLinConfig.getLightThreshold()), paramPriviLinConfig.getLightUpdateSecond(), paramPriviLinConfig.getDarkIntervalMillisencond());
                    else {
                        i = 70001;
                    }
                    if (i != 0) {
                        return i;
                    }
                    needsSync = true;
                }
                // The encryption frame carries the requested value and the key. Unlike the steps
                // above, it does not set needsSync, and neither does the time frame below.
                if (paramPriviLinConfig.isEncrypted() != -1) {
                    i = paramPriviLinConfig.isEncrypted();
                    byte[] arrayOfByte3 = BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildSimpleCodeCommand(str2, i), cipherSeed);
                    i = writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1), arrayOfByte3);
                    if (i != 0) {
                        return i;
                    }
                }
                if (paramPriviLinConfig.isTimeConfig()) {
                    i = writeTime(str2);
                    if (i != 0) {
                        return i;
                    }
                }
                // Legacy hardware ends with a key check frame carrying the locked key or the
                // default key, chosen again from the device's lock state.
                if (BeaconPacketCodec.isLegacyModel(this.beacon.getHardwareVersion())) {
                    try {
                        str1 = new String(DEFAULT_KEY_BYTES, "ISO-8859-1");
                    } catch (UnsupportedEncodingException localUnsupportedEncodingException2) {
                        localUnsupportedEncodingException2.printStackTrace();
                    }
                    str1 = this.beacon.isLocked() == 1 ? paramPriviLinConfig.getLockedKey() : str1;
                    i = writeKeyCheck(str1);
                    if (i != 0)
                        return i;
                }
            } else {
                // The hardware 112 path sends one advanced-config frame with the whole config and
                // the key, and does not set needsSync itself.
                i = writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                        BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildAdvancedConfigCommand(paramPriviLinConfig, str2), cipherSeed));
            }
            // The final status read runs only when every frame succeeded and at least one
            // needsSync step was sent. Its code then becomes the result.
            if ((i == 0) && (needsSync))
                i = awaitResultCode();
        }
        return i;
    }

    /**
     * Applies a PriviLinConfigMultiIDs to a device connected with connectMultiBeacons. A non-reset
     * config runs lock, name, cell/interval layout, up to three per-slot advertising configs,
     * time, LED, temperature and light, then a key check on legacy hardware, then one status read.
     * A reset config sends only an unlock frame. Result codes follow configureBeacon, except that
     * a connection not in multi mode gives 40005.
     */
    public final int configureMultiBeacons(PriviLinConfigMultiIDs paramPriviLinConfigMultiIDs) {
        int i = 0;
        if (paramPriviLinConfigMultiIDs == null)
            i = 40006;
        else if (!this.multiMode)
            i = 40005;
        else {
            // A locked device again requires a non-empty locked key, otherwise the result is
            // 20007.
            if (this.multiBeacon.isLocked() == 1) {
                if (paramPriviLinConfigMultiIDs.getLockedKey() == null)
                    return 20007;
                if (paramPriviLinConfigMultiIDs.getLockedKey().equals("")) {
                    return 20007;
                }
            }
            if (!paramPriviLinConfigMultiIDs.isReset()) {
                String str1 = "";
                try {
                    str1 = new String(DEFAULT_KEY_BYTES, "ISO-8859-1");
                } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                    localUnsupportedEncodingException.printStackTrace();
                }
                // str2, the key sent with later frames, is the locked key for a locked device and
                // the default key otherwise.
                String str2 = this.multiBeacon.isLocked() == 1 ? paramPriviLinConfigMultiIDs.getLockedKey() : str1;
                boolean needsSync = false;
                // These are the same three lock transitions as in configureBeacon. Here needsSync
                // is set before the result check, which only matters when the code is 0, because a
                // failure returns at once.
                if (paramPriviLinConfigMultiIDs.isLocked() != -1) {
                    if ((this.multiBeacon.isLocked() == 1) && (paramPriviLinConfigMultiIDs.isLocked() == 1)) {
                        i = writeLockKeys(paramPriviLinConfigMultiIDs.getLockedKey(), paramPriviLinConfigMultiIDs.getLockedKey());
                        needsSync = true;
                        if (i != 0) {
                            return i;
                        }
                    }
                    if ((this.multiBeacon.isLocked() != 1) && (paramPriviLinConfigMultiIDs.isLocked() == 1)) {
                        i = writeLockKeys(str1, paramPriviLinConfigMultiIDs.getLockedKey());
                        needsSync = true;
                        if (i != 0) {
                            return i;
                        }
                    }
                    if ((this.multiBeacon.isLocked() == 1) && (paramPriviLinConfigMultiIDs.isLocked() == 0)) {
                        i = writeLockKeys(paramPriviLinConfigMultiIDs.getLockedKey(), str1);
                        needsSync = true;
                        if (i != 0) {
                            return i;
                        }
                    }
                }
                if (!paramPriviLinConfigMultiIDs.getDeviceName().equals("Unknown")) {
                    i = writeDeviceNameAndKey(paramPriviLinConfigMultiIDs.getDeviceName(), str2);
                    needsSync = true;
                    if (i != 0) {
                        return i;
                    }
                }
                // Either a cell layout or an interval sends one layout frame. Legacy hardware
                // builds it from the config alone; other hardware merges it with the current
                // multiBeacon state through buildMultiIDsSyncCommand.
                if ((paramPriviLinConfigMultiIDs.getCellsSituation() != null) || (paramPriviLinConfigMultiIDs.getIntervalMillisecond() != -1)) {
                    UUID localUUID1 = UUID.fromString(SERVICE_UUID);
                    UUID localUUID2 = UUID.fromString(CHARACTERISTIC_1);
                    if (BeaconPacketCodec.isLegacyModel(this.multiBeacon.getHardwareVersion())) {
                        byte[] arrayOfByte5 = BeaconPacketCodec.buildMultiIDsConfigCommand(paramPriviLinConfigMultiIDs, str2);
                        arrayOfByte5 = BeaconPacketCodec.xorBytesWithKey(arrayOfByte5, cipherSeed);
                        i = writeGattValue(localUUID1, localUUID2, arrayOfByte5);
                    } else {
                        byte[] arrayOfByte6 = BeaconPacketCodec.buildMultiIDsSyncCommand(this.multiBeacon, paramPriviLinConfigMultiIDs, str2);
                        arrayOfByte6 = BeaconPacketCodec.xorBytesWithKey(arrayOfByte6, cipherSeed);
                        i = writeGattValue(localUUID1, localUUID2, arrayOfByte6);
                    }
                    needsSync = true;
                    if (i != 0) {
                        return i;
                    }
                }
                // getConfigBeacons must hold at least three entries. Slots 0 to 2 are checked in
                // turn, and only slots with a basic field away from its sentinel are written.
                PriviLinConfig[] arrayOfPriviLinConfig = paramPriviLinConfigMultiIDs.getConfigBeacons();
                int j = 0;
                while (j < 3) {
                    if ((!arrayOfPriviLinConfig[j].getProximityUUID().equals("FALSE_PROXIMITY_UUID")) || (arrayOfPriviLinConfig[j].getMajor() != -1) || (arrayOfPriviLinConfig[j].getMinor() != -1) || (PriviLinPower.getPower(arrayOfPriviLinConfig[j].getTxpower()) != 127) || (arrayOfPriviLinConfig[j].getMeasuredPower() != 100) || (arrayOfPriviLinConfig[j].isEncrypted() != -1)) {

                        PriviLinConfig localPriviLinConfig = arrayOfPriviLinConfig[j];
                        UUID localUUID3 = UUID.fromString(SERVICE_UUID);
                        UUID localUUID4 = UUID.fromString(CHARACTERISTIC_1);
                        // A slot's first frame is 20 bytes: three fixed header bytes, the slot
                        // index, then the 16-byte proximity UUID at offset 4 when one is set.
                        byte[] arrayOfByte7 = new byte[20];
                        arrayOfByte7[0] = -122;
                        arrayOfByte7[1] = 67;
                        arrayOfByte7[2] = 84;
                        arrayOfByte7[3] = (byte) j;
                        if (!localPriviLinConfig.getProximityUUID().equals("FALSE_PROXIMITY_UUID")) {
                            byte[] arrayOfByte8 = DataConvertUtils.proximityUuidToBytes(localPriviLinConfig.getProximityUUID());
                            System.arraycopy(arrayOfByte8, 0, arrayOfByte7, 4, 16);
                        }
                        // The second frame carries the slot's settings and key. Both frames are
                        // XORed with cipherSeed, and the second is sent only if the first returned
                        // 0.
                        byte[] arrayOfByte9 = BeaconPacketCodec.buildBasicConfigCommand(localPriviLinConfig, j, str2);
                        arrayOfByte7 = BeaconPacketCodec.xorBytesWithKey(arrayOfByte7, cipherSeed);
                        arrayOfByte9 = BeaconPacketCodec.xorBytesWithKey(arrayOfByte9, cipherSeed);
                        i = writeGattValue(localUUID3, localUUID4, arrayOfByte7);
                        if (i == 0) {
                            i = writeGattValue(localUUID3, localUUID4, arrayOfByte9);
                        }
                        needsSync = true;
                        // A failed slot stops the loop with its code left in i, and the steps
                        // after the loop still run.
                        if (i != 0) {
                            break;
                        }

                    }

                    j++;
                }

                // The time frame is sent only when isSetTime is true.
                if (paramPriviLinConfigMultiIDs.isSetTime()) {
                    i = writeTime(str2);
                    needsSync = true;
                    if (i != 0) {
                        return i;
                    }
                }
                int k = this.multiBeacon.getHardwareVersion();
                j = this.multiBeacon.getFirmwareVersionMajor();
                int m = this.multiBeacon.getFirmwareVersionMinor();
                // Builds the multi-ID feature list: hardware 3 with major 3 gets [1, 2], and
                // hardware 5 at 1.1 and hardware 6 at 1.0 get [2]. Any other version gets nothing,
                // so LED, temperature and light requests fail with 50001, 60001 or 70001.
                ArrayList localArrayList = new ArrayList();
                switch (k) {
                    case 3:
                        if (j == 3) {
                            localArrayList.add(1);
                            localArrayList.add(2);
                        }
                        break;
                    case 5:
                        if ((j == 1) && (m == 1)) {
                            localArrayList.add(2);
                        }
                        break;
                    case 6:
                        if ((j == 1) && (m == 0)) {
                            localArrayList.add(2);
                        }
                        break;
                }

                if (paramPriviLinConfigMultiIDs.getLedState() != -1) {
                    if (localArrayList.contains(1))
                        i = writeIndexedPayload(paramPriviLinConfigMultiIDs.getLedState(), str2);
                    else {
                        i = 50001;
                    }
                    needsSync = true;
                    if (i != 0) {
                        return i;
                    }
                }
                if (paramPriviLinConfigMultiIDs.getTemperatureUpdateSecond() != -1) {
                    if (localArrayList.contains(2))
                        i = writeTemperatureUpdate(paramPriviLinConfigMultiIDs.getTemperatureUpdateSecond(), str2);
                    else {
                        i = 60001;
                    }
                    needsSync = true;
                    if (i != 0) {
                        return i;
                    }
                }
                // Uses the same light validity rule as configureBeacon, with 70003 for an invalid
                // combination. Here the light frame is gated by feature 2, so hardware 5 at 1.1
                // can send it.
                if ((paramPriviLinConfigMultiIDs.getLightState() != -1) || (LightSensorThreshold.getThreshold(paramPriviLinConfigMultiIDs.getLightThreshold()) != 255) || (paramPriviLinConfigMultiIDs.getLightUpdateSecond() != -1) || (paramPriviLinConfigMultiIDs.getDarkIntervalMillisencond() != -1)) {

                    if ((paramPriviLinConfigMultiIDs.getLightState() != 0) && ((paramPriviLinConfigMultiIDs.getLightState() != 1) || (LightSensorThreshold.getThreshold(paramPriviLinConfigMultiIDs.getLightThreshold()) == 255) || (paramPriviLinConfigMultiIDs.getLightUpdateSecond() == -1) || (paramPriviLinConfigMultiIDs.getDarkIntervalMillisencond() == -1)))

                        i = 70003;
                    else if (localArrayList.contains(2))
                        i = writeLightConfig(str2, paramPriviLinConfigMultiIDs.getLightState(), LightSensorThreshold.getThreshold(paramPriviLinConfigMultiIDs.getLightThreshold()), paramPriviLinConfigMultiIDs.getLightUpdateSecond(), paramPriviLinConfigMultiIDs.getDarkIntervalMillisencond());
                    else {
                        i = 70001;
                    }
                    needsSync = true;
                    if (i != 0) {
                        return i;
                    }
                }

                // Legacy hardware ends with the key check frame, using the locked key or the
                // default key.
                if (BeaconPacketCodec.isLegacyModel(this.multiBeacon.getHardwareVersion())) {
                    try {
                        str1 = new String(DEFAULT_KEY_BYTES, "ISO-8859-1");
                    } catch (UnsupportedEncodingException localUnsupportedEncodingException1) {
                        localUnsupportedEncodingException1.printStackTrace();
                    }
                    str1 = this.multiBeacon.isLocked() == 1 ? paramPriviLinConfigMultiIDs.getLockedKey() : str1;
                    i = writeKeyCheck(str1);
                    if (i != 0)
                        return i;
                }
                // The status read runs only if i is 0 and a needsSync step ran.
                if ((i == 0) && (needsSync))
                    i = awaitResultCode();
            } else {
                // The reset path sends one unlock frame built from the config's locked key and the
                // default key. Exceptions while preparing them are swallowed.
                String str2 = "";
                String localObject = "";
                try {
                    str2 = new String(DEFAULT_KEY_BYTES, "ISO-8859-1");
                    localObject = paramPriviLinConfigMultiIDs.getLockedKey();
                } catch (Exception localException) {
                }
                i = writeGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1),
                        BeaconPacketCodec.xorBytesWithKey(BeaconPacketCodec.buildUnlockCommand(localObject, str2), cipherSeed));
                // A successful unlock is followed by the status read on every version except
                // hardware 0 with firmware 2.0, which returns the write result alone.
                if ((i == 0) && ((this.multiBeacon.getHardwareVersion() != 0) || (this.multiBeacon.getFirmwareVersionMajor() != 2) || (this.multiBeacon.getFirmwareVersionMinor() != 0)) &&
                        (i == 0)) {
                    i = awaitResultCode();
                }
            }
        }
        return i;
    }

    /**
     * Connects to a single-ID beacon and fills its state by reading characteristics in order: a
     * probe of CHARACTERISTIC_1 that must reply 31 (otherwise 20001), then CHARACTERISTIC_2, 3 and
     * 7, then version-specific extras, then a key exchange on legacy hardware. Any non-zero step
     * code is returned at once. Nothing here disconnects, so the binding stays until disconnect
     * runs. An exception anywhere gives 10000.
     */
    public final int connectBeacon(PriviLin paramPriviLin) {
        int i = 0;
        this.beacon = new PriviLin();
        // The clone is kept only until connectDevice replaces it, once the address passes
        // validation.
        this.beacon = paramPriviLin.clone();
        this.multiMode = false;
        this.active = true;
        // All reply state and cipherSeed are reset, so nothing from a previous connection is read
        // as a reply to this one.
        this.serviceConnected = false;
        this.serviceReady = false;
        this.lastCharacteristicCode = -1;
        this.writeResponded = false;
        this.cipherSeed = 0;
        try {
            i = connectDevice(paramPriviLin.getDeviceAddress());
            if (i != 0)
                return i;
            // The UUIDs must be chosen before any UUID.fromString call below.
            discoverUuids();
            // Request code 101 is set before the probe read. Only a change to 31 during the wait
            // counts as a valid device, so a timeout leaves 101 and returns 20001.
            this.lastCharacteristicCode = 101;

            i = readGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1));
            synchronized (this.connectLock) {
                try {
                    this.connectLock.wait(15000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (i != 0)
                return i;
            if (this.lastCharacteristicCode != 31)
                return 20001;
            i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_2));
            if (i != 0)
                return i;
            i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_3));
            if (i != 0)
                return i;
            i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_7));
            if (i != 0) {
                return i;
            }
            int j = this.beacon.getHardwareVersion();
            int k = this.beacon.getFirmwareVersionMajor();
            int m = this.beacon.getFirmwareVersionMinor();
            // Chooses extra characteristics by hardware and firmware, using versions from the
            // object the earlier reads were parsed into. For example, hardware 3 at 1.0 or 1.1
            // reads 8, 9 and 10; hardware 8 reads 8 at any firmware; hardware 1 at 1.0 reads 8;
            // and hardware 5 at 1.1, 6 at 1.0 and 19 at 1.1 read 10.
            ArrayList localArrayList = new ArrayList();
            switch (j) {
                case 1:
                    if ((k == 1) && (m == 0)) {
                        localArrayList.add(CHARACTERISTIC_8);
                    }
                    break;
                case 3:
                    if ((k == 1) && ((m == 0) || (m == 1))) {
                        localArrayList.add(CHARACTERISTIC_8);
                        localArrayList.add(CHARACTERISTIC_9);
                        localArrayList.add(CHARACTERISTIC_10);
                    }
                    break;
                case 5:
                    if ((k == 1) && (m == 1)) {
                        localArrayList.add(CHARACTERISTIC_10);
                    }
                    break;
                case 6:
                    if ((k == 1) && (m == 0)) {
                        localArrayList.add(CHARACTERISTIC_10);
                    }
                    break;
                case 8:
                    localArrayList.add(CHARACTERISTIC_8);
                    break;
                case 19:
                    if ((k == 1) && (m == 1)) {
                        localArrayList.add(CHARACTERISTIC_10);
                    }
                    break;
            }
            // The extra reads run in list order, and the first non-zero code ends the connect.
            for (int n = 0; n < localArrayList.size(); ++n) {
                i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString((String) localArrayList.get(n)));
                if (i != 0) {
                    return i;
                }
            }
            int n = this.beacon.getHardwareVersion();
            this.beacon.getFirmwareVersionMajor();
            this.beacon.getFirmwareVersionMinor();
            // Legacy hardware must also pass a key exchange: the secret frame with
            // paramPriviLin.getKey() when locked, or the default key otherwise, followed by a
            // status read whose code must be 0.
            if (BeaconPacketCodec.isLegacyModel(n)) {
                String str = "";
                try {
                    str = new String(DEFAULT_KEY_BYTES, "ISO-8859-1");
                } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                    localUnsupportedEncodingException.printStackTrace();
                }
                str = this.beacon.isLocked() == 1 ? paramPriviLin.getKey() : str;
                i = writeKey(str);
                if (i != 0) {
                    return i;
                }
                i = awaitResultCode();
                if (i != 0) {
                    return i;
                }
            }
            // Reached only when every step returned 0.
            this.beacon.setSeekcyBeacon(1);
        } catch (Exception localException) {
            // Any exception in the sequence maps to 10000, and the binding made so far is not
            // undone here.
            localException.printStackTrace();
            return 10000;
        }
        return 0;
    }

    /**
     * Connects to a multi-ID beacon using the same probe, with multiMode set to true. It reads
     * CHARACTERISTIC_2, 3, 4, 5 and 7 before the version-specific list. A null or empty address
     * returns 10004 before any binding. Other failures mirror connectBeacon, with 10000 for any
     * exception.
     */
    public final int connectMultiBeacons(PriviLinMultiIDs paramPriviLinMultiIDs) {
        int i = 0;
        this.multiBeacon = new PriviLinMultiIDs();
        this.multiBeacon = paramPriviLinMultiIDs.clone();
        this.multiMode = true;
        this.active = true;
        this.serviceConnected = false;
        this.serviceReady = false;
        this.lastCharacteristicCode = -1;
        this.writeResponded = false;
        this.cipherSeed = 0;
        if (paramPriviLinMultiIDs.getDeviceAddress() == null)
            i = 10004;
        else if (paramPriviLinMultiIDs.getDeviceAddress().equals("")) {
            i = 10004;
        } else
            try {
                i = connectDevice(paramPriviLinMultiIDs.getDeviceAddress());
                if (i != 0)
                    return i;
                discoverUuids();
                this.lastCharacteristicCode = 101;
                i = readGattValue(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_1));
                synchronized (this.connectLock) {
                    try {
                        this.connectLock.wait(15000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (i != 0)
                    return i;
                if (this.lastCharacteristicCode != 31)
                    return 20001;
                i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_2));
                if (i != 0)
                    return i;
                // Records which broadcast ID values 1, 2 and 3 occur among the nine used-cell
                // entries, so the cells array must have at least nine entries.
                boolean[] arrayOfBoolean = new boolean[3];
                for (int j = 0; j < 9; j++) {
                    if (PriviLinBroadcastID.getInt(this.multiBeacon.getCellsSituation().getUsedCellsSituation()[j]) == 1)
                        arrayOfBoolean[0] = true;
                    if (PriviLinBroadcastID.getInt(this.multiBeacon.getCellsSituation().getUsedCellsSituation()[j]) == 2)
                        arrayOfBoolean[1] = true;
                    if (PriviLinBroadcastID.getInt(this.multiBeacon.getCellsSituation().getUsedCellsSituation()[j]) != 3) {
                        continue;
                    }
                    arrayOfBoolean[2] = true;
                }
                i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_3));
                if (i != 0)
                    return i;
                // Unlike connectBeacon, this sequence also reads CHARACTERISTIC_4 and 5.
                i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_4));
                if (i != 0)
                    return i;
                i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_5));
                if (i != 0) {
                    return i;
                }
                i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTERISTIC_7));
                if (i != 0) {
                    return i;
                }
                int k = this.multiBeacon.getHardwareVersion();
                int m = this.multiBeacon.getFirmwareVersionMajor();
                int n = this.multiBeacon.getFirmwareVersionMinor();
                ArrayList localArrayList = new ArrayList();
                // The list always starts with CHARACTERISTIC_7, so that characteristic is read a
                // second time. Hardware 3 with major 3 adds 8 and 10, hardware 5 at 1.1 adds 10,
                // and hardware 20 adds 10 at any firmware.
                localArrayList.add(CHARACTERISTIC_7);
                switch (k) {
                    case 3:
                        if (m == 3) {
                            localArrayList.add(CHARACTERISTIC_8);
                            localArrayList.add(CHARACTERISTIC_10);
                        }
                        break;
                    case 5:
                        if ((m == 1) && (n == 1)) {
                            localArrayList.add(CHARACTERISTIC_10);
                        }
                        break;
                    case 20:
                        localArrayList.add(CHARACTERISTIC_10);
                }
                for (int i1 = 0; i1 < localArrayList.size(); i1++) {
                    i = writeAndAwaitResult(UUID.fromString(SERVICE_UUID), UUID.fromString((String) localArrayList.get(i1)));
                    if (i != 0)
                        return i;
                }
                int i2 = this.multiBeacon.getHardwareVersion();
                this.multiBeacon.getFirmwareVersionMajor();
                this.multiBeacon.getFirmwareVersionMinor();
                if (BeaconPacketCodec.isLegacyModel(i2)) {
                    String str = "";
                    try {
                        str = new String(DEFAULT_KEY_BYTES, "ISO-8859-1");
                    } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                        localUnsupportedEncodingException.printStackTrace();
                    }
                    str = this.multiBeacon.isLocked() == 1 ? paramPriviLinMultiIDs.getKey() : str;
                    i = writeKey(str);
                    if (i != 0) {
                        return i;
                    }
                    i = awaitResultCode();
                    if (i != 0) {
                        return i;
                    }
                }
                // Success marks the object and returns 0 directly. The final return i is reached
                // only from the address checks.
                this.multiBeacon.setSeekcyBeacon(1);
                return 0;
            } catch (Exception localException) {
                localException.printStackTrace();
                return 10000;
            }
        return i;
    }

    /**
     * Drops both beacon objects. Then, only if a connect had started, it wakes any thread blocked
     * in a wait, unregisters the receiver, disconnects GATT, reports the service disconnect to the
     * connection object and unbinds. Any exception is swallowed, and the steps after the throwing
     * one are skipped.
     */
    public final void disconnect() {
        try {
            this.beacon = null;
            this.multiBeacon = null;
            if (this.active) {
                this.active = false;
                // notifyAll on both monitors ends any pending 15-second waits early. Those calls
                // then judge their result from the flags as they were left.
                synchronized (this.writeLock) {
                    this.writeLock.notifyAll();
                }
                synchronized (this.connectLock) {
                    this.connectLock.notifyAll();
                }

                // Unregistering only when the flag is set, then clearing it, avoids unregistering
                // the same receiver twice.
                if (this.receiverRegistered) {
                    this.context.unregisterReceiver(this.receiver);
                    this.receiverRegistered = false;
                }

                if (bluetoothService != null) {
                    bluetoothService.disconnect();
                }
                // unbindService does not trigger onServiceDisconnected, so it is invoked here
                // directly, with the Activity's component name or null when the context is not an
                // Activity.
                this.serviceConnection.onServiceDisconnected(this.context instanceof Activity ? ((Activity) this.context).getComponentName() : null);
                // Unbinding happens only when bindService returned true.
                if (this.bound)
                    this.context.unbindService(this.serviceConnection);
            }
        } catch (Exception localException) {
        }
    }


    /**
     * Returns the object the reads were parsed into, or null before any connect and after
     * disconnect.
     */
    public final PriviLin getBeacon() {
        return this.beacon;
    }

    /**
     * Returns the multi-ID object filled by connectMultiBeacons, or null before any connect and
     * after disconnect.
     */
    public final PriviLinMultiIDs getMultiBeacon() {
        return this.multiBeacon;
    }
}
