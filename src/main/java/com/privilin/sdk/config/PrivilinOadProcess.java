/*
 * Configures a beacon over Bluetooth LE. It connects through a bound BluetoothLeService, reads a
 * status characteristic, and then either writes a six-byte name (configureNameFirstMode,
 * configureNameSecondMode) or checks the device and starts a firmware update (startOad). The
 * public methods block the calling thread: each one sets running, resets the shared flags, and
 * waits on readLock in connectDevice until service discovery is reported. It then issues a read
 * and waits again, treating a pendingStatus of 215 as a completed read. GattEventReceiver2 and the
 * tasks it starts exchange results with this object through package-private fields and the
 * readLock and writeLock monitors. The naming methods end with disconnect(), while startOad leaves
 * the link open once block writing starts on its own thread.
 */
package com.privilin.sdk.config;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.privilin.sdk.OADProcessCallback;
import com.privilin.sdk.entity.VersionAdaption;
import com.privilin.sdk.locate.PriviLin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;

public final class PrivilinOadProcess {
    /**
     * Fallback value written when no name is used.
     */
    final private static byte[] keyBytes = {0, 0, 0, 0, 0, 0};

    /**
     * running gates GattEventReceiver2 and makes disconnect() do its teardown once per session.
     * Each public entry point sets it before connecting.
     */
    boolean running = false;
    BluetoothLeServiceConnection connection = null;
    BluetoothLeService bleService = null;
    private boolean bound = false;
    private boolean receiverRegistered = false;

    /**
     * writeLock is waited on in writeCharacteristic, and readLock in connectDevice and in the read
     * step of each public method. disconnect() notifies both, so a teardown ends any pending wait
     * at once.
     */
    Object writeLock = new Object();
    Object readLock = new Object();
    boolean connected = false;
    boolean servicesDiscovered = false;

    /**
     * Set to 115 before a read and checked for 215 after the wait; -1 is the reset value.
     */
    int pendingStatus = -1;
    boolean writeDone = false;
    /**
     * readBuffer and readUuid hold the last ACTION_DATA_AVAILABLE payload and its characteristic
     * UUID, written by the receiver. startOad clears readUuid before each control write so that an
     * older notification cannot pass its checks.
     */
    byte[] readBuffer = new byte[20];
    int retryCount = 0;

    /**
     * loadFirmwareFile reads at most this many bytes (256 KiB) into the image buffer.
     */
    final byte[] firmwareImage = new byte[256 * 1024];
    /**
     * One block packet: two index bytes followed by 16 image bytes.
     */
    byte[] blockBuffer = new byte[18];
    /**
     * fileHeader describes the loaded image and remoteHeader the image the device reports;
     * startOad compares their passageway fields.
     */
    BeaconPacketCodec fileHeader = new BeaconPacketCodec(this);
    private BeaconPacketCodec remoteHeader = new BeaconPacketCodec(this);
    BlockState blockState = new BlockState(this);

    /**
     * controlChar, blockChar and notifyChar are the first, second and fourth characteristics of
     * the FFC0 service, picked by position in startOad.
     */
    private BluetoothGattCharacteristic controlChar = null;
    BluetoothGattCharacteristic blockChar = null;
    BluetoothGattCharacteristic notifyChar = null;
    String readUuid = "";

    /**
     * true while blocks remain to be sent; writeNextBlock does nothing when it is false.
     */
    boolean transferring = false;

    private Context context;

    static {
        String downloadsDir = Environment.DIRECTORY_DOWNLOADS;
    }

    /**
     * Instantiates a new privilin o a d process.
     *
     * @param context
     *            the context
     */
    public PrivilinOadProcess(Context context) {
        this.context = context;
    }

    /**
     * Method that is used for read data of services.
     *
     * @param serviceUUID
     *            the uuid of services
     * @param charUUID
     *            the uuid of characteristic
     * @return the status value
     */
    private int readCharacteristic(UUID serviceUUID, UUID charUUID) {
        int status = 0;
        // This only queues the read; the value arrives later through the receiver, so callers wait
        // on readLock afterwards. The branches return 40001 for a missing service, 40002 for a
        // missing characteristic and 30008 when the read cannot be started.
        if (bleService != null) {
            BluetoothGattService mservice = bleService.getGatt().getService(serviceUUID);
            if (mservice != null) {
                BluetoothGattCharacteristic mNotifyChar = mservice.getCharacteristic(charUUID);

                if (mNotifyChar != null) {
                    if (!bleService.readCharacteristic(mNotifyChar)) {
                        status = 30008;
                    }
                } else {
                    status = 40002;
                }
            } else {
                status = 40001;
            }
        }

        return status;
    }

    /**
     * Method of writting data for services.
     *
     * @param serviceUUID
     *            the UUID of services
     * @param charUUID
     *            the UUID of characteristic
     * @param data
     *            byte[] of data
     * @return the status value
     */
    private int writeCharacteristic(UUID serviceUUID, UUID charUUID, byte[] data) {
        int status = 0;
        // Cleared before the request so that only a completion flagged after this call counts.
        writeDone = false;
        if (bleService != null) {
            BluetoothGattService mservice = bleService.getGatt().getService(serviceUUID);
            if (mservice != null) {
                BluetoothGattCharacteristic mNotifyChar = mservice.getCharacteristic(charUUID);

                if (mNotifyChar != null) {
                    // Notifications are enabled on the same characteristic before its value is set
                    // and written.
                    bleService.enableNotification(mNotifyChar, true);
                    mNotifyChar.setValue(data);
                    if (!bleService.writeCharacteristic(mNotifyChar)) {
                        status = 20008;
                    }
                } else {
                    status = 40002;
                }
            } else {
                status = 40001;
            }
        }

        // The wait runs even when the request could not be started, so a failed write still takes
        // up to 15 s unless disconnect() or a completion notifies writeLock.
        synchronized (writeLock) {
            try {
                writeLock.wait(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A write that started but has no completion flagged by the end of the wait becomes 20008;
        // an earlier error code is kept.
        if (status == 0 && !writeDone) {
            status = 20008;
        }

        return status;
    }

    /**
     * Method that is used to load file.
     *
     * @param file
     *            the file which wanted to loaded
     * @param isForce
     *            the isForce to be run
     */
    private boolean loadFirmwareFile(String file, boolean isForce) {

        try {
            File fw = new File(file);
            InputStream inStream = new FileInputStream(fw);

            // At most 256 KiB are read, in this single call.
            inStream.read(firmwareImage, 0, firmwareImage.length);
            inStream.close();
        } catch (IOException e) {
            Log.e("PriviLinOADProcess", "File open failed: " + file + "\n");
            return false;
        }

        // Header fields come from fixed offsets: hardware version from image bytes 4 and 5,
        // firmware version from bytes 6 and 7, with the higher index passed first. The firmware
        // version sets the block count; for example, 1000 gives 250 blocks of 16 bytes, or 4000
        // bytes.
        fileHeader.hardwareVersion = BeaconPacketCodec
                .combineBytesToShort(firmwareImage[5], firmwareImage[4]);
        fileHeader.firmwareVersion = BeaconPacketCodec
                .combineBytesToShort(firmwareImage[7], firmwareImage[6]);
        // The low bit of the hardware version picks the passageway, so 0x0003 gives 'B' and 0x0002
        // gives 'A'. startOad derives the device's passageway the same way.
        if ((fileHeader.hardwareVersion & 0x1) == 1) {
            fileHeader.passageway = 'B';
        } else {
            fileHeader.passageway = 'A';
        }
        // Image bytes 8 to 11 go into cachedAddress.
        System.arraycopy(firmwareImage, 8, fileHeader.cachedAddress, 0, 4);

        return true;
    }

    private int connectDevice(String mac) {
        int retCode = 0;

        // An address that fails isMacAddress returns 30001 before any connection state is touched.
        if (!BeaconPacketCodec.isMacAddress(mac)) {
            retCode = 30001;
        } else {
            connected = false;

            new PriviLin(mac);

            connection = new BluetoothLeServiceConnection(bleService, mac);

            // The registerReceiver overload with an export flag exists from API 33 (TIRAMISU), so
            // earlier releases use the two-argument form. Neither passes a handler, so onReceive
            // runs on the main thread, and a caller blocking that thread would return only after
            // the timeouts.
            IntentFilter intentFilter = BluetoothLeService.makeIntentFilter();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }
            receiverRegistered = true;
            Intent gattServiceIntent = new Intent(context, BluetoothLeService.class);
            // Binding happens while readLock is held. The receiver's notifyAll needs the same
            // lock, which wait releases, so a discovery event fired right after binding cannot be
            // lost before the wait begins. The wait lasts up to 15 s.
            synchronized (readLock) {
                try {
                    bound = context.bindService(gattServiceIntent, connection,
                            Context.BIND_AUTO_CREATE);
                    readLock.wait(15000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Not connected gives 10000, and connected without discovered services (including a
            // timeout between the two events) gives 10002. Both flags true leaves 0.
            if (!connected) {
                retCode = 10000;
            } else if (connected && !servicesDiscovered) {
                retCode = 10002;
            }
        }

        return retCode;
    }

    /**
     * Writes the next 16-byte firmware block to the block characteristic.
     */
    void writeNextBlock() {
        // Expects startOad to have set blockChar, blockState and transferring, with bleService
        // bound. Each call sends at most one block.
        if (transferring) {
            if (blockState.blockIndex < blockState.blockCount) {
                transferring = true;
                new String();
                blockBuffer = new byte[18];
                // The block index is written low byte first: index 258 (0x0102) gives 0x02 then
                // 0x01. The 16 image bytes from offset fill positions 2 to 17.
                blockBuffer[0] = (byte) blockState.blockIndex;
                blockBuffer[1] = (byte) (blockState.blockIndex >> 8);
                System.arraycopy(firmwareImage, blockState.offset, blockBuffer, 2, 16);
                blockChar.setValue(blockBuffer);
                Log.d("FwUpdateActivity",
                        String.format("TX Block %02x%02x", blockBuffer[1], blockBuffer[0]));
                // startOad switched blockChar to write without response, so true here means the
                // write was started. Progress is reported before offset advances.
                if (bleService.writeCharacteristic(blockChar)) {
                    if (oadCallback != null) {
                        // Percent = offset * 100 / (firmwareVersion << 2). With firmwareVersion
                        // 1000 the total is 4000 bytes and offset 2000 reports 50; the last block
                        // reports 99 because offset is still 3984.
                        oadCallback.onProcessCallback(fileHeader.firmwareVersion << 2, blockState.offset,
                                blockState.offset * 100 / (fileHeader.firmwareVersion << 2));
                    }
                    // offset stays equal to blockIndex * 16.
                    blockState.blockIndex++;
                    blockState.offset += 16;
                    // After the last block the transfer stops and this thread sleeps 2 s. The
                    // device's final result comes as a notify-characteristic payload handled in
                    // GattEventReceiver2.
                    if (blockState.blockIndex == blockState.blockCount) {
                        transferring = false;
                        try {
                            Thread.sleep(2000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A write that cannot be started ends the transfer and reports 70010 at the
                    // current offset.
                    transferring = false;
                    Log.d("FwUpdateActivity",
                            "GATT writeCharacteristic failed: "
                            + String.format("TX Block %02x%02x", blockBuffer[1], blockBuffer[0]));
                    if (oadCallback != null) {
                        oadCallback.onOADFailed(fileHeader.firmwareVersion << 2, blockState.offset, 70010,
                                PriviLinConfigException.getMessage(70010));
                    }
                }
            } else {
                // A call made while transferring but with no blocks left also reports failure with
                // 70010.
                transferring = false;
                if (oadCallback != null) {
                    oadCallback.onOADFailed(fileHeader.firmwareVersion << 2, blockState.offset, 70010,
                            PriviLinConfigException.getMessage(70010));
                }
            }
        }
    }

    /**
     * Method that is used to name beacon in name first mode.
     *
     * @param device
     *            input of SKY device
     * @param name
     *            the new name of device
     * @return the status value
     */
    public final int configureNameFirstMode(PriviLin device, String name) {

        int status = 0;
        PriviLin currBeacon = new PriviLin();
        currBeacon = device.clone();

        String nameStr;

        // running is set before connecting so the receiver accepts this session's events. The
        // flags below are reset so values from an earlier session cannot satisfy the checks.
        running = true;

        connected = false;
        servicesDiscovered = false;
        pendingStatus = -1;
        writeDone = false;

        try {
            status = connectDevice(device.getDeviceAddress());
            if (status == 0) {
                // A short pause comes before the first read. pendingStatus 115 marks a read in
                // flight, and it must be 215 after the wait for the reply to count.
                Thread.sleep(200);
                pendingStatus = 115;

                status = readCharacteristic(UUID.fromString("F000FFD0-0451-4000-B000-000000000000"),
                        UUID.fromString("F000FFD1-0451-4000-B000-000000000000"));
                // Waits up to 15 s for the read result or a disconnect to notify readLock.
                synchronized (readLock) {
                    try {
                        readLock.wait(15000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (status == 0) {
                    if (pendingStatus == 215) {
                        // Reply layout: bytes 0 to 2 go to VersionAdaption.isS4LRRTC, and byte 3
                        // must be 0 in this mode or the result is 70011. If byte 4 is 1 and a name
                        // was given, that name is written; otherwise the keyBytes fallback is
                        // written.
                        if (VersionAdaption.isS4LRRTC(readBuffer[0], readBuffer[1], readBuffer[2])) {
                            if ((readBuffer[3] & 0xFF) == 0) {
                                if ((readBuffer[4] & 0xFF) == 1 && name != null) {
                                    nameStr = name;
                                } else {
                                    try {
                                        nameStr = new String(keyBytes, "ISO-8859-1");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                        nameStr = "";
                                    }
                                }
                                // The write sits between two 1 s pauses, and its status (0, 20008,
                                // 40001 or 40002) becomes the result.
                                Thread.sleep(1000);
                                status = writeCharacteristic(
                                        UUID.fromString("F000FFD0-0451-4000-B000-000000000000"),
                                        UUID.fromString("F000FFD1-0451-4000-B000-000000000000"),
                                        toNameBytes(nameStr));
                                Thread.sleep(1000);
                            } else {
                                status = 70011;
                                disconnect();
                                return status;
                            }
                        } else {
                            status = 70004;
                            disconnect();
                            return status;
                        }
                    } else {
                        status = 70005;
                        disconnect();
                        return status;
                    }
                } else {
                    disconnect();
                    return status;
                }
            }
        } catch (Exception e) {
            // Any exception here, including an interrupted sleep, gives 10000.
            status = 10000;
            disconnect();
        }
        // disconnect() is guarded by running, so after the catch above has already disconnected,
        // this call does nothing.
        disconnect();
        return status;
    }

    /**
     * Method that is used to name beacon in name second mode.
     *
     * @param device
     *            input of SKY device
     * @param name
     *            the new name of device
     * @return the status value
     */
    public final int configureNameSecondMode(PriviLin device, String name) {

        int status = 0;
        PriviLin currBeacon = new PriviLin();
        currBeacon = device.clone();

        String nameStr;

        running = true;

        connected = false;
        servicesDiscovered = false;
        pendingStatus = -1;
        writeDone = false;

        try {
            status = connectDevice(device.getDeviceAddress());
            // Unlike the first mode, the 200 ms pause runs before the status check, so it also
            // follows a failed connection.
            Thread.sleep(200);
            if (status == 0) {
                pendingStatus = 115;

                status = readCharacteristic(UUID.fromString("F000FFD0-0451-4000-B000-000000000000"),
                        UUID.fromString("F000FFD1-0451-4000-B000-000000000000"));
                synchronized (readLock) {
                    try {
                        readLock.wait(15000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (status == 0) {
                    if (pendingStatus == 215) {
                        if (VersionAdaption.isS4LRRTC(readBuffer[0], readBuffer[1], readBuffer[2])) {
                            // This mode needs byte 3 of the reply to be 1; apart from that and the
                            // pause above, the sequence matches configureNameFirstMode.
                            if ((readBuffer[3] & 0xFF) == 1) {
                                if ((readBuffer[4] & 0xFF) == 1 && name != null) {
                                    nameStr = name;
                                } else {
                                    try {
                                        nameStr = new String(keyBytes, "ISO-8859-1");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                        nameStr = "";
                                    }
                                }
                                Thread.sleep(1000);
                                status = writeCharacteristic(
                                        UUID.fromString("F000FFD0-0451-4000-B000-000000000000"),
                                        UUID.fromString("F000FFD1-0451-4000-B000-000000000000"),
                                        toNameBytes(nameStr));
                                Thread.sleep(1000);
                            } else {
                                status = 70011;
                                disconnect();
                                return status;
                            }
                        } else {
                            status = 70004;
                            disconnect();
                            return status;
                        }
                    } else {
                        status = 70005;
                        disconnect();
                        return status;
                    }
                } else {
                    disconnect();
                    return status;
                }
            }
        } catch (Exception e) {
            status = 10000;
            disconnect();
        }
        disconnect();
        return status;
    }

    /**
     * Method that is used to oad beacon.
     *
     * @param device
     *            which uses SKY beacon class
     * @param file
     *            the file that wanted to update
     * @return the int
     */
    public final int startOad(PriviLin device, String file) {
        int status = 0;
        PriviLin currBeacon = new PriviLin();
        currBeacon = device.clone();

        // Same reset as the naming methods. Failures before the first catch are reported through
        // oadCallback with 0 as total and offset, except 70004, which returns without a callback.
        running = true;

        connected = false;
        servicesDiscovered = false;
        pendingStatus = -1;
        writeDone = false;

        try {
            status = connectDevice(device.getDeviceAddress());
            if (status == 0) {
                pendingStatus = 115;

                status = readCharacteristic(UUID.fromString("F000FFD0-0451-4000-B000-000000000000"),
                        UUID.fromString("F000FFD1-0451-4000-B000-000000000000"));
                synchronized (readLock) {
                    try {
                        readLock.wait(15000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (status == 0) {
                    if (pendingStatus == 215) {
                        if (VersionAdaption.isS4LRRTC(readBuffer[0], readBuffer[1], readBuffer[2])) {
                            // A byte 3 of 1 stops the update with 70006; the naming methods read
                            // the same byte as their mode check.
                            if ((readBuffer[3] & 0xFF) == 1) {
                                status = 70006;
                                disconnect();
                                if (oadCallback != null) {
                                    oadCallback.onOADFailed(0, 0, 70006, PriviLinConfigException
                                            .getMessage(70006));
                                }
                                return status;
                            } else {
                                controlChar = null;
                                if (bleService != null) {

                                    // Service UUIDs are upper-cased before comparing because
                                    // UUID.toString yields lower case. Characteristics are taken
                                    // by position, so the service must list at least four.
                                    List<BluetoothGattService> serviceList = bleService.getGatt()
                                            .getServices();
                                    for (int i = 0; i < serviceList.size(); i++) {
                                        if (serviceList.get(i).getUuid().toString().toUpperCase()
                                                .equals("F000FFC0-0451-4000-B000-000000000000")) {

                                            List<BluetoothGattCharacteristic> characteristicList = serviceList
                                                    .get(i).getCharacteristics();
                                            if (characteristicList.size() >= 4) {
                                                controlChar = characteristicList.get(0);
                                                blockChar = characteristicList.get(1);
                                                notifyChar = characteristicList.get(3);

                                            } else {
                                                status = 70008;
                                            }

                                        }
                                    }
                                }
                                // This also covers a null bleService or a missing FFC0 service. A
                                // status of 70008 is then reported through the else branch of the
                                // next try block.
                                if (controlChar == null) {
                                    status = 70008;
                                }
                            }
                        } else {
                            status = 70004;
                            disconnect();
                            return status;
                        }
                    } else {
                        status = 70005;
                        disconnect();
                        if (oadCallback != null) {
                            oadCallback.onOADFailed(0, 0, 70005, PriviLinConfigException
                                    .getMessage(70005));
                        }
                        return status;
                    }
                } else {
                    disconnect();
                    if (oadCallback != null) {
                        oadCallback.onOADFailed(0, 0, 70005, PriviLinConfigException
                                .getMessage(70005));
                    }
                    return status;
                }
            } else {
                disconnect();
                if (oadCallback != null) {
                    oadCallback.onOADFailed(0, 0, status, PriviLinConfigException
                            .getMessage(status));
                }
                return status;
            }
        } catch (Exception e) {
            disconnect();
            if (oadCallback != null) {
                oadCallback.onOADFailed(0, 0, 10000, PriviLinConfigException
                        .getMessage(10000));
            }
            return 10000;
        }

        try {
            if (status == 0) {
                // The image is loaded only after the device checks pass; an open or read error
                // gives 70007.
                if (!loadFirmwareFile(file, false)) {
                    status = 70007;
                    disconnect();
                    if (oadCallback != null) {
                        oadCallback.onOADFailed(0, 0, 70007, PriviLinConfigException
                                .getMessage(70007));
                    }
                    return status;
                }

                // readUuid is cleared so that only a notification arriving after this write can
                // pass the check below.
                readUuid = "";
                status = bleService.enableNotification(controlChar, true);
                if (status != 0) {
                    disconnect();
                    return status;
                }
                // An empty value is written to the control characteristic. Within the 500 ms
                // sleep, a notification on that same characteristic must arrive with at least 4
                // bytes, which are then parsed as the device's header.
                controlChar.setValue(new byte[0]);
                boolean opResult = bleService.writeCharacteristic(controlChar);
                Thread.sleep(500);
                if (!opResult || !readUuid.equals(controlChar.getUuid().toString())
                        || readBuffer == null || readBuffer.length < 4) {
                    status = 70010;
                    disconnect();
                    if (oadCallback != null) {
                        oadCallback.onOADFailed(0, 0, status, PriviLinConfigException
                                .getMessage(status));
                    }
                    return status;
                } else {
                    // Reply bytes 0 and 1 give the device's hardware version and bytes 2 and 3 its
                    // firmware version, combined the same way as the file header.
                    remoteHeader.hardwareVersion = BeaconPacketCodec.combineBytesToShort(
                            readBuffer[1], readBuffer[0]);
                    remoteHeader.passageway = ((remoteHeader.hardwareVersion & 0x1) == 1) ? 'B' : 'A';
                    remoteHeader.firmwareVersion = BeaconPacketCodec.combineBytesToShort(
                            readBuffer[3], readBuffer[2]);

                    blockState.offset = 0;
                    blockState.blockIndex = 0;
                    // blockCount is the file's firmwareVersion / 4, so blockCount * 16 equals the
                    // firmwareVersion << 2 total used for progress.
                    blockState.blockCount = (short) (blockState.owner.fileHeader.firmwareVersion / 4);

                    // The image must target the other passage than the one running on the device
                    if (fileHeader.passageway != remoteHeader.passageway) {
                        // The 8 bytes sent are image bytes 4 to 11: hardware version, firmware
                        // version and the cachedAddress bytes.
                        int datalen = 8;
                        byte[] buffer = new byte[8];
                        for (int i = 0; i < datalen; i++) {
                            buffer[i] = firmwareImage[i + 4];
                        }

                        readUuid = "";
                        // Notifications are enabled on the block and notify characteristics before
                        // the header is written, so replies on either reach the receiver. A
                        // nonzero status from enableNotification is returned as is after
                        // disconnecting.
                        status = bleService.enableNotification(blockChar, true);
                        if (status != 0) {
                            disconnect();
                            return status;
                        }

                        status = bleService.enableNotification(notifyChar, true);
                        if (status != 0) {
                            disconnect();
                            return status;
                        }

                        controlChar.setValue(buffer);
                        opResult = bleService.writeCharacteristic(controlChar);
                        Thread.sleep(500);
                        // Acceptance requires a notification on the block characteristic with at
                        // least 2 bytes within 500 ms; those two bytes are only logged.
                        if (opResult && readUuid.equals(blockChar.getUuid().toString())
                                && readBuffer != null && readBuffer.length >= 2) {
                            transferring = true;
                            Log.d("FwUpdateActivity",
                                    String.format("NB: %02x%02x", readBuffer[1], readBuffer[0]));
                            // Blocks are then written without response, and block notifications
                            // are turned off. BlockWriteTask runs on its own thread, so startOad
                            // returns 0 while the transfer goes on and the link stays open.
                            blockChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                            bleService.enableNotification(blockChar, false);

                            (new Thread(new BlockWriteTask(this))).start();
                        } else {
                            status = 70010;
                            disconnect();
                            if (oadCallback != null) {
                                oadCallback.onOADFailed((fileHeader.firmwareVersion << 2), blockState.offset,
                                        70010, PriviLinConfigException
                                        .getMessage(70010));
                            }
                            return status;
                        }
                    } else {
                        // A file and device with the same passageway give 70009.
                        status = 70009;
                        disconnect();
                        if (oadCallback != null) {
                            oadCallback.onOADFailed(0, 0, 70009, PriviLinConfigException
                                    .getMessage(70009));
                        }
                        return status;
                    }
                }
            } else {
                disconnect();
                if (oadCallback != null) {
                    oadCallback.onOADFailed(0, 0, status, PriviLinConfigException
                            .getMessage(status));
                }
                return status;
            }
        } catch (Exception e) {
            // An exception in this phase disconnects and returns the current status without a
            // callback.
            disconnect();
            return status;
        }

        return status;
    }

    /**
     * Disconnect.
     */
    public final void disconnect() {
        try {

            // The running guard makes repeated calls tear down only once.
            if (running) {
                running = false;

                // Waking both locks lets a thread blocked in writeCharacteristic, connectDevice or
                // a read step return now instead of running out its 15 s.
                synchronized (writeLock) {
                    writeLock.notifyAll();
                }

                synchronized (readLock) {
                    readLock.notifyAll();
                }

                if (receiverRegistered) {
                    context.unregisterReceiver(receiver);
                    receiverRegistered = false;
                }

                if (bleService != null) {
                    bleService.disconnect();
                }
                // onServiceDisconnected is called directly, with the Activity's component name
                // when the context is an Activity and null otherwise. Unbinding happens only if
                // bindService succeeded, and exceptions during teardown are swallowed.
                connection.onServiceDisconnected(context instanceof Activity ? ((Activity) context).getComponentName() : null);
                if (bound) {
                    context.unbindService(connection);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Broadcast receiver that receives the GATT client events.
     */
    private final BroadcastReceiver receiver = new GattEventReceiver2(this);

    /* oad process callback */
    OADProcessCallback oadCallback = null;

    /**
     * Receives the what = 7 message that OadCompletionNotifier posts on disconnect; no message is
     * sent while it is null.
     */
    Handler handler = null;

    public final void setOnOADProcessCallback(OADProcessCallback listener) {
        oadCallback = listener;
    }

    /**
     * Builds the fixed 6-byte name field: shorter names are copied and padded with zero bytes, and
     * longer ones are cut to 6. For example, "abc" gives a,b,c,0,0,0 and "abcdefgh" gives abcdef.
     * ISO-8859-1 yields one byte per char, so the string length equals the byte count.
     */
    private static byte[] toNameBytes(String nameStr) {
        byte[] nameBytes = new byte[6];
        try {
            if (nameStr.length() < 6) {
                System.arraycopy(nameStr.getBytes("ISO-8859-1"), 0, nameBytes, 0,
                        nameStr.length());
            } else {
                System.arraycopy(nameStr.getBytes("ISO-8859-1"), 0, nameBytes, 0,
                        6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return nameBytes;
    }
}
