/*
 * Translates between beacon byte layouts and the SDK's beacon objects in three directions.
 * parseResponse and parseMultiIDsResponse decode one reply payload per opcode into a PriviLin or
 * PriviLinMultiIDs and return 0 or a nonzero status code. For multi-ID beacons the header opcode
 * builds the three-slot beacon list that the UUID opcodes later fill, so the header must be parsed
 * first. parseScanResult decodes an advertisement record into a new PriviLin and may also update a
 * caller-owned PriviLinMultiIDs. The build methods produce command frames that start with fixed
 * bytes and carry a PIN cut or zero-padded to six bytes, with unset config values sent as flag
 * bits or placeholder bytes.
 */
package com.privilin.sdk.config;

import android.bluetooth.BluetoothDevice;

import com.privilin.sdk.decryption.DecryptProcess;
import com.privilin.sdk.entity.VersionAdaption;
import com.privilin.sdk.locate.DeviceType;
import com.privilin.sdk.locate.RawScanResult;
import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinManager;
import com.privilin.sdk.locate.PriviLinMultiIDs;
import com.privilin.sdk.utils.DataConvertUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BeaconPacketCodec {

	/** OAD image header (image bytes 4-11): hardware version, length in 4-byte units, A/B image, address. */
	short hardwareVersion;
	short firmwareVersion;
	char passageway;
	byte[] cachedAddress = new byte[4];

	/**
	 * The owner argument is not stored; every parsing and building method is static and needs no
	 * instance.
	 */
	BeaconPacketCodec(PrivilinOadProcess owner) {
	}
	
	/**
	 * Dispatches on opcode and writes the decoded fields straight into beacon, so fields set
	 * before a failure stay set. Returns 0 on success, 30001 for a header without the expected
	 * lead bytes, 40003 for a short or malformed payload, 40004 for firmware major 2 and 30009 for
	 * an unknown opcode. Only opcodes 209, 210, 212 and 214 look at len; 202 and 203 check
	 * data.length instead, and 207 takes the whole array.
	 */
	public static int parseResponse(byte[] data, int len, int opcode, PriviLin beacon) {
		int ret = 0;
		switch (opcode) {
		case 202:{//header
			// The header needs at least 20 bytes starting with -122 and 67, which are 0x86 and
			// 0x43 as signed Java bytes.
			if(hasBytes(data, 0, 20) && data[0]==-122 && data[1]==67){
				int mVersion1 = data[2]&0xff;
				int mVersion2 = data[3]&0xff;
				int mVersion3 = data[4]&0xff;
				beacon.setHardwareVersion(mVersion1);
				beacon.setFirmwareVersionMajor(mVersion2);
				beacon.setFirmwareVersionMinor(mVersion3);
				// Firmware major 2 stops after the three version bytes are stored, returning 40004
				// with battery, flags, power and interval left untouched.
				if(mVersion2 == 2){
					ret = 40004;
				}else{
					beacon.setBattery(data[5]&0xff);
					beacon.setTemperature(data[6]);
					
					// Byte 7 holds flags: bit 1 (0x02) marks encryption and bit 0 (0x01) the lock,
					// each stored as 1 or 0.
					if((data[7]&0x02)>0){
						beacon.setEncrypted(1);
					}else{
						beacon.setEncrypted(0);
					}
					if((data[7]&0x01)>0){
						beacon.setLocked(1);
					}else{
						beacon.setLocked(0);
					}
					beacon.setTxpower(PriviLinPower.getPower(data[13]));
					beacon.setMeasuredPower(data[14]);
					// Byte 19 is the advertising interval code, masked to 0–255.
					int interval = data[19]&0xff;
					
					int version1 = beacon.getHardwareVersion();
					int version2 = beacon.getFirmwareVersionMajor();
					int version3 = beacon.getFirmwareVersionMinor();

					// Versions accepted by isSupportedVersion use a two-range code: up to 100 is
					// tens of milliseconds, above 100 is 1000 ms plus 50 ms steps. For code 120
					// that gives (120-100)*50+1000 = 2000 ms, while other versions read the same
					// code as 120*10 = 1200 ms. Code 50 gives 500 ms either way.
					if (isSupportedVersion(version1, version2)) {
						if(interval>100){
							beacon.setIntervalMillisecond((interval-100)*50 + 1000);
						}else{
							beacon.setIntervalMillisecond(interval*10);
						}
					} else {
						beacon.setIntervalMillisecond(interval*10);
					}
					
				}
				
			}else{
				ret = 30001;
			}
		}
			break;
		case 203:{//proximity UUID, major and minor
			if(!hasBytes(data, 0, 20)){
				ret = 40003;
				break;
			}
			
			// Bytes 0–15 become the UUID string, and bytes 16–17 and 18–19 are converted as
			// two-byte values for major and minor.
			beacon.setProximityUUID(DataConvertUtils.byte16ToProximityUuidStr(data));
			byte[] temp_major = { data[16], data[17] };
			byte[] temp_minor = { data[18], data[19] };
			beacon.setMajor(DataConvertUtils.byte2ToInt(temp_major));
			beacon.setMinor(DataConvertUtils.byte2ToInt(temp_minor));
		}
			break;
		// These opcodes are accepted without reading data, so they leave beacon unchanged and
		// return 0.
		case 201:
		case 204:
		case 205:
		case 206:
			break;
		case 207:{//device name
			ret = setDeviceNameFromBytes(data, beacon);
			
		}
			break;

		case 209://LED state
			// The LED reply must be exactly one byte equal to 0 or 1; anything else returns 40003
			// and leaves the LED state as it was.
			if(len==1){
				if(data[0]==0){
					beacon.setLedState(0);
				}else if(data[0]==1){
					beacon.setLedState(1);
				}else{
					ret = 40003;
				}
			}else{
				ret = 40003;
			}
			
			break;
		case 210://light sensor
			// A light-sensor reply is six bytes: state, threshold code, dark interval, light value
			// and a two-byte update period.
			if(len==6){
				if(data[0]==0){
					beacon.setLightState(0);
				}else if(data[0]==1){
					beacon.setLightState(1);
				}else{
					// An out-of-range state records 40003, but the threshold, interval, value and
					// period below are still stored.
					ret = 40003;
				}
				beacon.setLightThreshold(LightSensorThreshold.getThreshold(data[1]));
				// The dark interval byte counts 50 ms steps, so 20 gives 1000 ms. The light value
				// byte is scaled to 0–996 by integer arithmetic: 128*1000/256 = 500, and 255 gives
				// 996.
				beacon.setDarkIntervalMillisencond((data[2]&0xff)*50);
				beacon.setLightValue((data[3]&0xff)*1000/256);
				byte[] temp_sec = new byte[]{data[4], data[5]};
				beacon.setLightUpdateSecond(DataConvertUtils.byte2ToInt(temp_sec));
			}else{
				ret = 40003;
			}
			
			
			break;
		case 212://temperature update interval
			if(len==2){
				// With len fixed at 2, the whole data array is the two-byte period.
				beacon.setTemperatureUpdateSecond(DataConvertUtils.byte2ToInt(data));
			}else{
				ret = 40003;
			}
			
			
			break;
		case 214:{//foot ring parameters
			// A foot-ring reply must be 20 bytes beginning 0x70, 0x05; the unsigned masks keep
			// bytes above 127 positive.
			if(len==20&&(data[0]&0xff)==0x70&&(data[1]&0xff)==0x05){
				beacon.setDeviceType(DeviceType.DEVICE_TYPE_FOOT_RING);
				// Unlike the header interval, this one is always a plain count of 10 ms with no
				// extended range, so 200 gives 2000 ms. Byte 8, the alarm broadcast interval, uses
				// the same scale.
				beacon.setIntervalMillisecond((data[2]&0xff)*10);
				beacon.setBatteryLedState(data[3]&0xff);
				beacon.setTxpower(PriviLinPower.getPower(data[4]));
				beacon.setAlarmBroadcastCounter(data[5]&0xff);
				beacon.setTouchTestInterval(data[6]&0xff);
				beacon.setBroadcastPassageway(data[7]&0xff);
				beacon.setAlarmBroadcastIntervalMillisecond((data[8]&0xff)*10);
			}else{
				ret = 40003;
			}
			
		}
			break;

		default:
			ret = 30009;
			break;
		}
		
		return ret;
	}
	
	/**
	 * Mirrors parseResponse for a beacon that advertises up to three iBeacon identities. Opcode
	 * 202 must be parsed first: it stores the nine broadcast cells and creates the three-entry
	 * beacon list. Opcodes 203, 204 and 205 then write UUID, major and minor into entries 0, 1 and
	 * 2 of that list, returning 40003 when it is still null or empty. A header for a version that
	 * isMultiIDsVersion rejects returns 40005 after storing the versions.
	 */
	public static int parseMultiIDsResponse(byte [] data,int len,int opcode,PriviLinMultiIDs beacon){
		int ret = 0;		
		switch(opcode){
			case 202:{//header
				if(hasBytes(data, 0, 20) && data[0]==-122 && data[1]==67){
					beacon.setHardwareVersion(data[2]&0xff);
					beacon.setFirmwareVersionMajor(data[3]&0xff);
					beacon.setFirmwareVersionMinor(data[4]&0xff);
					if(!VersionAdaption.isMultiIDsVersion(data[2]&0xff, data[3]&0xff)){
						ret = 40005;
					}else{
						beacon.setBattery(data[5]&0xff);
						beacon.setTemperature(data[6]);
						
						// Any of bits 1–3 (mask 0x0e) marks the device as encrypted; each bit
						// belongs to one identity slot and is tested again per slot when the list
						// is built.
						if((data[7]&0x0e)>0){
							beacon.setEncrypted(1);
						}else{
							beacon.setEncrypted(0);
						}
						if((data[7]&0x01)>0){
							beacon.setLocked(1);
						}else{
							beacon.setLocked(0);
						}
						int interval = data[19]&0xff;
						
						int version1 = beacon.getHardwareVersion();
						int version2_1 = beacon.getFirmwareVersionMajor();
						int version3_1 = beacon.getFirmwareVersionMinor();

						if (isSupportedVersion(version1, version2_1)) {
							if(interval>100){
								beacon.setIntervalMillisecond((interval-100)*50 + 1000);
							}else{
								beacon.setIntervalMillisecond(interval*10);
							}
						} else {
							beacon.setIntervalMillisecond(interval*10);
						}
						
						// Nine cells are packed one per nibble: the low nibble of byte 8 is cell
						// 0, then bytes 9–12 give two cells each, high nibble first. Each nibble
						// is offset by one before lookup, so byte 9 = 0x12 gives cells 1 and 2
						// getBroadcastID(2) and getBroadcastID(3). The build commands subtract the
						// same one when packing.
						PriviLinCellsSituation cells = new PriviLinCellsSituation( 
								PriviLinBroadcastID.getBroadcastID((data[8]&0x0f)+1),
								PriviLinBroadcastID.getBroadcastID(((data[9]>>4)&0x0f)+1),
								PriviLinBroadcastID.getBroadcastID((data[9]&0x0f)+1),
								PriviLinBroadcastID.getBroadcastID(((data[10]>>4)&0x0f)+1),
								PriviLinBroadcastID.getBroadcastID((data[10]&0x0f)+1),
								PriviLinBroadcastID.getBroadcastID(((data[11]>>4)&0x0f)+1),
								PriviLinBroadcastID.getBroadcastID((data[11]&0x0f)+1),
								PriviLinBroadcastID.getBroadcastID(((data[12]>>4)&0x0f)+1),
								PriviLinBroadcastID.getBroadcastID((data[12]&0x0f)+1));
						// The high nibble of byte 8 is the used-cell count, 0–15.
						cells.setUsedCellsNum((data[8]>>4)&0x0f);
						beacon.setCellsSituation(cells);
						
						// IDs[k] becomes true when any of the nine cells maps to broadcast ID k+1.
						boolean[] IDs = new boolean[3];
						for(int k = 0;k < 9;k++){
							if(PriviLinBroadcastID.getInt(beacon.getCellsSituation().getUsedCellsSituation()[k])==1){
								IDs[0] = true;
							}
							if(PriviLinBroadcastID.getInt(beacon.getCellsSituation().getUsedCellsSituation()[k])==2){
								IDs[1] = true;
							}
							if(PriviLinBroadcastID.getInt(beacon.getCellsSituation().getUsedCellsSituation()[k])==3){
								IDs[2] = true;
							}
						}
						
						// One PriviLin per slot. Txpower and measured power come in pairs
						// starting at data[13], so slot i reads bytes 13+2i and 14+2i.
						List<PriviLin> beaconList = new ArrayList<PriviLin>();
						for(int i = 0;i < 3;i++){
							PriviLin beaconTemp = new PriviLin();
							beaconTemp.setTxpower(PriviLinPower.getPower(data[13+2*i]));
							beaconTemp.setMeasuredPower(data[14+2*i]);
							
							// Math.pow(2, 1+i) gives masks 2, 4 and 8, so slot 0 reads bit 1, slot
							// 1 bit 2 and slot 2 bit 3 of byte 7, the same bits covered by 0x0e
							// above. Slots whose bit is clear keep the encrypted value a new
							// PriviLin starts with.
							if((data[7] & ((int)Math.pow(2, (1+i)) & 0xff))>0){
								beaconTemp.setEncrypted(1);
							}
							
							beaconList.add(beaconTemp);
						}
						beacon.setBeaconList(beaconList);
					}
					
				}else{
					ret = 30001;
				}	
			}
				break;
			case 203:{//first iBeacon UUID, major and minor
				if(!hasBytes(data, 0, 20)){
					ret = 40003;
					break;
				}
				List<PriviLin> beaconList = beacon.getBeaconList();
				if(beaconList!=null&&beaconList.size()>0){
					beaconList.get(0).setProximityUUID(DataConvertUtils.byte16ToProximityUuidStr(data));
					byte[] temp_major = {data[16], data[17]};
					byte[] temp_minor = {data[18], data[19]};				
					beaconList.get(0).setMajor(DataConvertUtils.byte2ToInt(temp_major));
					beaconList.get(0).setMinor(DataConvertUtils.byte2ToInt(temp_minor));
				}else{					
					ret = 40003;
				}				
			}
				break;
			// Opcodes 201 and 206 are accepted without reading data and return 0.
			case 201:
				break;
			case 206:
				break;
			case 207:{//device name
				ret = setMultiIDsDeviceNameFromBytes(data, beacon);
			}
				break;
			case 204:{//second iBeacon UUID, major and minor
				if(!hasBytes(data, 0, 20)){
					ret = 40003;
					break;
				}
				List<PriviLin> beaconList = beacon.getBeaconList();
				if(beaconList!=null&&beaconList.size()>0){
					beaconList.get(1).setProximityUUID(DataConvertUtils.byte16ToProximityUuidStr(data));
					byte[] temp_major = {data[16], data[17]};
					byte[] temp_minor = {data[18], data[19]};				
					beaconList.get(1).setMajor(DataConvertUtils.byte2ToInt(temp_major));
					beaconList.get(1).setMinor(DataConvertUtils.byte2ToInt(temp_minor));
				}else{					
					ret = 40003;
				}				
			}
				break;
			case 205:{//third iBeacon UUID, major and minor
				if(!hasBytes(data, 0, 20)){
					ret = 40003;
					break;
				}
				List<PriviLin> beaconList = beacon.getBeaconList();
				if(beaconList!=null&&beaconList.size()>0){
					beaconList.get(2).setProximityUUID(DataConvertUtils.byte16ToProximityUuidStr(data));
					byte[] temp_major = {data[16], data[17]};
					byte[] temp_minor = {data[18], data[19]};				
					beaconList.get(2).setMajor(DataConvertUtils.byte2ToInt(temp_major));
					beaconList.get(2).setMinor(DataConvertUtils.byte2ToInt(temp_minor));
				}else{					
					ret = 40003;
				}				
			}
				break;
			case 209:{//LED state
				if(len==1){
					if(data[0]==0){
						beacon.setLedState(0);
					}else if(data[0]==1){
						beacon.setLedState(1);
					}else{
						ret = 40003;
					}
				}else{
					ret = 40003;
				}
			}
				break;
			case 210:{//light sensor
				if(len==6){
					if(data[0]==0){
						beacon.setLightState(0);
					}else if(data[0]==1){
						beacon.setLightState(1);
					}else{
						ret = 40003;
					}
					beacon.setLightThreshold(LightSensorThreshold.getThreshold(data[1]));
					beacon.setDarkIntervalMillisencond((data[2]&0xff)*50);
					beacon.setLightValue((data[3]&0xff)*1000/256);
					byte[] temp_sec = new byte[]{data[4], data[5]};
					beacon.setLightUpdateSecond(DataConvertUtils.byte2ToInt(temp_sec));
				}else{
					ret = 40003;
				}		
			}
				break;
			case 212:{//temperature update interval
				if(len==2){
					beacon.setTemperatureUpdateSecond(DataConvertUtils.byte2ToInt(data));
				}else{
					ret = 40003;
				}
			}
				break;

			default:
				ret = 30009;
				break;
			}
			
			return ret;
	}
	
	/**
	 * Decodes every byte of data as ISO-8859-1, one character per byte, so trailing padding bytes
	 * stay in the name. It returns 0 in all cases; when the charset is rejected the exception is
	 * only printed and the name is left as it was.
	 */
	private static int setDeviceNameFromBytes(byte[] data, PriviLin beacon){
		String name = null;
		try {
			name = new String(data, "ISO-8859-1");
			beacon.setDeviceName(name);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return 0;
		
	}
	
	/**
	 * Same decoding as setDeviceNameFromBytes, applied to a multi-ID beacon.
	 */
	private static int setMultiIDsDeviceNameFromBytes(byte[] data, PriviLinMultiIDs beacon){
		String name = null;
		try {
			name = new String(data, "ISO-8859-1");
			beacon.setDeviceName(name);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return 0;
		
	}

	/**
	 * Looks for a recognised layout at start offsets 2–5 of the scan record and returns null for a
	 * null record or when none matches; two specific byte patterns return an empty PriviLin
	 * instead. An iBeacon layout yields identity, power and distance fields, and a layout marked
	 * 0x86, 0x44 yields foot-ring counters. Either may first decrypt a 27-byte manufacturer
	 * payload for versions and status. The iBeacon path reads and writes beaconMulti, so it must
	 * be non-null there.
	 */
	public static PriviLin parseScanResult(RawScanResult mRawScanResult,PriviLinMultiIDs beaconMulti) {
		PriviLin beacon = new PriviLin();
		
		BluetoothDevice device = mRawScanResult.getDevice();
		int rssi = mRawScanResult.getRssi();
		byte[] scanRecord = mRawScanResult.getScanRecord();
		int pos;
		// pos2 is where the encrypted manufacturer payload starts; it defaults to 34 and moves to
		// 35 when the marker is found one byte later.
		int pos2 = 34;
		boolean isPrivilinManufacturer = false;
		boolean isScanRecordValid = false;
		
		if(scanRecord!=null){
			int iBeaconPack = 0;//0:unknown record,1:iBeacon record,2:foot ring record
			// After a break, pos holds the matching offset and every later read is relative to it.
			// If the loop runs out, isScanRecordValid is still false and the method returns null.
			for (pos = 2;pos <= 5; pos++){	
				
				if (!hasBytes(scanRecord, pos, 4)) {
					break;
				}

                // These marker checks run for each offset tried up to and including the matching
                // one, and the last check that hits decides pos2. A hit only means the payload
                // will be decoded if it also fits in the record.
                if (hasBytes(scanRecord, pos + 30, 2) && ((int)scanRecord[pos+30] & 0xff) == 0x86 && ((int)scanRecord[pos + 31] & 0xff) == 0x43){
                	isPrivilinManufacturer = true;
                	pos2 = 34;
                }

                if (hasBytes(scanRecord, pos + 31, 2) && ((int)scanRecord[pos + 31] & 0xff) == 0x86 && ((int)scanRecord[pos + 32] & 0xff) == 0x43){
                	isPrivilinManufacturer = true;
                	pos2 = 35;
                }
                
                if (hasBytes(scanRecord, pos + 30, 2) && ((int)scanRecord[pos + 30] & 0xff) == 0x86 && ((int)scanRecord[pos + 31] & 0xff) == 0x44){
                	isPrivilinManufacturer = true;
                	pos2 = 34;
                }

				// Bytes pos+2 and pos+3 equal to 0x02 and 0x15 are the iBeacon type and length.
				// The 25 bytes from pos cover the UUID (pos+4 to pos+19), major, minor and
				// measured power (pos+24).
				if (hasBytes(scanRecord, pos, 25) && ((int)scanRecord[pos + 2] & 0xff) == 2  &&	((int)scanRecord[pos + 3] & 0xff) == 0x15 ) {
					iBeaconPack = 1;
					isScanRecordValid = true;
					break;
				}
				
				// This record form returns an empty PriviLin instead of null, so callers can tell
				// a recognised but ignored record from an unrecognised one. Line 402 already
				// guarantees the four bytes read here.
				if (((int)scanRecord[pos] & 0xff) == 0x2D && ((int)scanRecord[pos + 1] & 0xff) == 0x24  &&  ((int)scanRecord[pos+2] & 0xff) == 0xBF && ((int)scanRecord[pos+3] & 0xff) == 0x16 ) {						
					return new PriviLin();
				}

				if (((int)scanRecord[pos] & 0xff) == 0xAD && ((int)scanRecord[pos + 1] & 0xff) == 0x77  &&  ((int)scanRecord[pos+2] & 0xff) == 0x00 && ((int)scanRecord[pos+3] & 0xff) == 0xC6 ) {						
					return new PriviLin();
				}
				
				// The foot-ring layout needs 21 bytes because fields are read up to pos+20.
				if (hasBytes(scanRecord, pos, 21) && ((int)scanRecord[pos + 2] & 0xff) == 0x86 && ((int)scanRecord[pos + 3] & 0xff) == 0x44 ) {
					iBeaconPack = 2;
					isScanRecordValid = true;
					break;
				}
			}
			if(isScanRecordValid == false){
				return null;
			}
			// A marker whose payload would run past the end of the record is ignored, so
			// decryptPayload never reads out of range and the record is parsed without decrypted
			// fields.
			if(isPrivilinManufacturer && !hasBytes(scanRecord, pos2, 27)){
				isPrivilinManufacturer = false;
			}
			
			if(iBeaconPack == 1){
				if (isPrivilinManufacturer) {
					byte[] decData = null;
					
					// Decrypted bytes used below: 0–2 versions, 3 battery, 4 temperature, 5 flags,
					// 21 tx power code, 22 interval code, 24 light value.
					decData = decryptPayload(scanRecord, pos2);
					beacon.setSeekcyBeacon(1);
					
					beacon.setHardwareVersion(decData[0]&0xff);
					beacon.setFirmwareVersionMajor(decData[1]&0xff);
					beacon.setFirmwareVersionMinor(decData[2]&0xff);
					beacon.setDeviceModel(VersionAdaption.getProductName(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(),
							beacon.getFirmwareVersionMinor()));
					
					// Flag byte 5: bit 2 marks OAD support, and for such devices a clear bit 3
					// means OAD mode; bit 1 is encryption and bit 0 the lock.
					if((decData[5]&0x04)>0){
						beacon.setIsOAD(1);
					}else{
						beacon.setIsOAD(0);
					}
					if(beacon.getIsOAD()==1){
						if((decData[5]&0x08)>0){
							beacon.setOADMode(false);
						}else{
							beacon.setOADMode(true);
						}
					}
					// In OAD mode the battery, sensor, power and interval fields are skipped; the
					// version and flag fields are still stored.
					if(!beacon.isOADMode()){
						beacon.setBattery(decData[3]);
						
						if(VersionAdaption.isTempteratureSensorContain(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(), 
								beacon.getFirmwareVersionMinor())){
							beacon.setTemperature(decData[4]);
						}
						if(VersionAdaption.isLightSensorContain(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(), 
								beacon.getFirmwareVersionMinor())){
							// The light byte is shifted left by two, so 0x40 becomes 256 and the
							// range is 0–1020.
							beacon.setLightValue((decData[24]&0xff)<<2);
						}
						beacon.setTxpower(PriviLinPower.getPower(decData[21]));
						
						int version1 = beacon.getHardwareVersion();
						int version2 = beacon.getFirmwareVersionMajor();
						int version3 = beacon.getFirmwareVersionMinor();

						if (isSupportedVersion(version1, version2)) {
							Integer mV = decData[22]&0xff;
							if(mV>100){
								beacon.setIntervalMillisecond((mV-100)*50 + 1000);
							}else{
								beacon.setIntervalMillisecond(mV*10);
							}
						} else {
							beacon.setIntervalMillisecond(((Integer)(decData[22]&0xff))*10);
						}
					}

					if((decData[5]&0x02)>0){
						beacon.setEncrypted(1);
					}else{
						beacon.setEncrypted(0);
					}
					
					if((decData[5]&0x01)>0){
						beacon.setLocked(1);
					}else{
						beacon.setLocked(0);
					}

					// For a multi-ID version the same decoded status is also copied into
					// beaconMulti with a fresh timestamp; its tx power and encryption flag are not
					// copied.
					if(VersionAdaption.isMultiIDsVersion(decData[0], decData[1])){
						beaconMulti.setTimestampMillisecond(DataConvertUtils.getCurrentTimestampMillisecond());
						beaconMulti.setHardwareVersion(decData[0]&0xff);
						beaconMulti.setFirmwareVersionMajor(decData[1]&0xff);
						beaconMulti.setFirmwareVersionMinor(decData[2]&0xff);	
						if(!beacon.isOADMode()){
							beaconMulti.setBattery(decData[3]);
							
							if(VersionAdaption.isTempteratureSensorContain(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(), 
									beacon.getFirmwareVersionMinor())){
								beaconMulti.setTemperature(decData[4]);
							}
							if(VersionAdaption.isLightSensorContain(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(), 
									beacon.getFirmwareVersionMinor())){
								beaconMulti.setLightValue((decData[24]&0xff)<<2);
							}
							
							int version1 = beacon.getHardwareVersion();
							int version2 = beacon.getFirmwareVersionMajor();
							int version3 = beacon.getFirmwareVersionMinor();

							if (isSupportedVersion(version1, version2)) {
								Integer mV = decData[22]&0xff;
								if(mV>100){
									beaconMulti.setIntervalMillisecond((mV-100)*50 + 1000);
								}else{
									beaconMulti.setIntervalMillisecond(mV*10);
								}
								
							} else {
								beaconMulti.setIntervalMillisecond(((Integer)(decData[22]&0xff))*10);
							}
						}
						
						beaconMulti.setSeekcyBeacon(1);

						if((decData[5]&0x01)>0){
							beaconMulti.setLocked(1);
						}else{
							beaconMulti.setLocked(0);
						}
					}
					
					// The RTC date is assembled from decrypted bytes 4, 23, 24 and 25 into a
					// seconds count and stored in milliseconds, so bytes 4 and 24 serve here as
					// date bytes rather than temperature and light. A value of 1000 seconds
					// becomes 1,000,000 ms.
					if(VersionAdaption.isS4LRRTC(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(), 
							beacon.getFirmwareVersionMinor())){
						long unixDate = DataConvertUtils.byte4ToInt(new byte[]{decData[4],decData[23],decData[24], decData[25]});
						long beaconDate = unixDate*1000;
						beacon.setiBeaconDate(beaconDate);
					}
					
				}
				
				// Runs for every iBeacon record, whether or not a manufacturer payload was found.
				beacon.setTimestampMillisecond(DataConvertUtils.getCurrentTimestampMillisecond());
				
				// Encryption is only known from a decoded payload; without one the flag keeps the
				// default of a new PriviLin. The encrypted branch picks a decrypt routine by
				// version, and major and minor are read back from the same arrays after the call.
				if (beacon.isEncrypted()==1) {
					byte[] majorOrig, minorOrig;
					majorOrig = new byte[]{scanRecord[pos+20], scanRecord[pos+21]};
					byte[] uuid = new byte[16];
					byte[] newPart = new byte[2];

					int version1 = beacon.getHardwareVersion();
					int version2 = beacon.getFirmwareVersionMajor();
					int version3 = beacon.getFirmwareVersionMinor();
                    
					boolean isV2 = false;

					// Hardware 3, 5 or 7 with firmware major 3 use the V2 routine, which takes
					// both the raw major and the raw minor.
					switch (version1) {
					case 3:
						if (version2 == 3)
							isV2 = true;
						break;
					case 5:
						if (version2 == 3)
							isV2 = true;
						break;
					case 7:
						if (version2 == 3)
							isV2 = true;
						break;
					}
					if(isV2){
						minorOrig = new byte[]{scanRecord[pos+22], scanRecord[pos+23]};
						DecryptProcess.getUuidMajorMinorV2(uuid, majorOrig, minorOrig);

						beacon.setMajor(((majorOrig[0]&0xff)<<8) + (majorOrig[1]&0xff));
						beacon.setMinor(((minorOrig[0]&0xff)<<8) + (minorOrig[1]&0xff));
					}else{
						
						boolean needNewDecryAlgo = false;
						
						// Hardware 0x14 uses the V3 routine only when the manager enables decrypt
						// scanning. It also runs the raw major bytes and the last two bytes of the
						// device address through V3 to produce a decrypted address. With decrypt
						// scanning off, major and minor are taken raw.
						switch (beacon.getHardwareVersion()) {
						case 0x14:
							needNewDecryAlgo = true;
							break;
						}
						
						if(needNewDecryAlgo){
							if(PriviLinManager.getInstance().isDecryptScan()){
								minorOrig = new byte[]{scanRecord[pos+22], scanRecord[pos+23]};
								DecryptProcess.getUuidMajorMinorV3(uuid, majorOrig, minorOrig);

								beacon.setMajor(((majorOrig[0]&0xff)<<8) + (majorOrig[1]&0xff));
								beacon.setMinor(((minorOrig[0]&0xff)<<8) + (minorOrig[1]&0xff));
								
								// The colon-free address string is turned into bytes, so addr[4]
								// and addr[5] are its last two octets, which are then replaced by
								// the V3 output.
								byte[] addr = DataConvertUtils.hexStringToByte(device.getAddress().replace(":", ""));
								newPart = new byte[]{scanRecord[pos+20], scanRecord[pos+21]};
								byte[] addrPart = new byte[]{addr[4],addr[5]};
								DecryptProcess.getUuidMajorMinorV3(uuid, newPart, addrPart);

								addr[4] = addrPart[0];
								addr[5] = addrPart[1];
								beacon.setDeviceAddressDecrypt(DataConvertUtils.bytesToMacString(addr));

							}else{
								beacon.setMajor(((scanRecord[pos+20]&0xff)<<8) + (scanRecord[pos+21]&0xff));
								beacon.setMinor(((scanRecord[pos+22]&0xff)<<8) + (scanRecord[pos+23]&0xff));
							}
						}else{
							// Other versions send only the major through the decrypt routine; the
							// minor is taken raw from the record.
							DecryptProcess.getUuidMajorMinor(uuid, majorOrig, newPart);
							beacon.setMajor(((majorOrig[0]&0xff)<<8) + (majorOrig[1]&0xff));
							beacon.setMinor(((scanRecord[pos+22]&0xff)<<8) + (scanRecord[pos+23]&0xff));
						}
						
					}
				} else {
					// Unencrypted major and minor are big-endian: bytes 0x01, 0x02 give 258.
					beacon.setMajor(((scanRecord[pos+20] & 0xff) << 8) + (scanRecord[pos+21] & 0xff));
					beacon.setMinor(((scanRecord[pos+22] & 0xff) << 8) + (scanRecord[pos+23] & 0xff));
				}
				beacon.setMeasuredPower(scanRecord[pos + 24]);
				beacon.setRssi(rssi);
				byte[] proximityUuidBin = new byte[16];
				System.arraycopy(scanRecord, pos + 4, proximityUuidBin, 0, 16);
				String orig = DataConvertUtils.bytesToHexString(proximityUuidBin);
				// The 32 hex digits are split 8-4-4-4-12 into the usual UUID text form.
				String results = orig.substring(0, 8) + "-" + orig.substring(8, 12) + "-" + orig.substring(12, 16) + "-" + orig.substring(16, 20) + "-" + orig.substring(20, 32);
				beacon.setProximityUUID(results);
				
				// Address, name and distance are filled only when the scan result carries a
				// device; distance uses the measured power just read.
				if(device!=null){
					beacon.setDeviceAddress(device.getAddress());
					beacon.setDeviceName(device.getName());
					beacon.setDistance(calculateDistance(beacon.getMeasuredPower(), beacon.getRssi()));
				}
				
				// For addresses starting 0x19, 0x18, clearing the top two bits of octet 3 gives
				// the address stored on beaconMulti, e.g. 0xC5 becomes 0x05. The branch that also
				// marks beaconMulti and stamps its time runs only while beaconMulti is not yet
				// marked and one of those bits is set; otherwise only the address is refreshed.
				byte[] addr = DataConvertUtils.macStringToBytes(device.getAddress());
				if(addr.length==6){
					if(addr[0]==0x19&&addr[1]==0x18&&(addr[3]&0xC0)!=0&&beaconMulti.isSeekcyBeacon()!=1){
						addr[3] = (byte) (addr[3]&0x3F);
						beaconMulti.setSeekcyBeacon(1);
						beaconMulti.setDeviceAddress(DataConvertUtils.bytesToMacString(addr));
						beaconMulti.setTimestampMillisecond(DataConvertUtils.getCurrentTimestampMillisecond());
					}else if(addr[0]==0x19&&addr[1]==0x18){
						addr[3] = (byte) (addr[3]&0x3F);
						beaconMulti.setDeviceAddress(DataConvertUtils.bytesToMacString(addr));
					}
				}
				
			}else if(iBeaconPack == 2){
				// The foot-ring payload reuses the iBeacon positions for versions, battery,
				// sensors, power and interval, and adds packed fields in bytes 23 and 25.
				if (isPrivilinManufacturer) {
					byte[] decData = null;					
					decData = decryptPayload(scanRecord, pos2);					
					beacon.setSeekcyBeacon(1);					
					beacon.setDeviceType(DeviceType.DEVICE_TYPE_FOOT_RING);
					beacon.setHardwareVersion(decData[0]&0xff);
					beacon.setFirmwareVersionMajor(decData[1]&0xff);
					beacon.setFirmwareVersionMinor(decData[2]&0xff);					
					beacon.setBattery(decData[3]);					
					if(VersionAdaption.isTempteratureSensorContain(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(), 
							beacon.getFirmwareVersionMinor())){
						beacon.setTemperature(decData[4]);
					}
					if(VersionAdaption.isLightSensorContain(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(), 
							beacon.getFirmwareVersionMinor())){
						beacon.setLightValue((decData[24]&0xff)<<2);
					}					
					beacon.setTxpower(PriviLinPower.getPower(decData[21]));
					
					int version1 = beacon.getHardwareVersion();
					int version2 = beacon.getFirmwareVersionMajor();
					int version3 = beacon.getFirmwareVersionMinor();

					if (isSupportedVersion(version1, version2)) {
						Integer mV = decData[22]&0xff;
						if(mV>100){
							beacon.setIntervalMillisecond((mV-100)*50 + 1000);
						}else{
							beacon.setIntervalMillisecond(mV*10);
						}
					} else {
						beacon.setIntervalMillisecond(((Integer)(decData[22]&0xff))*10);
					}					
					if((decData[5]&0x01)>0){
						beacon.setLocked(1);
					}else{
						beacon.setLocked(0);
					}
					// Byte 23 packs the touch test interval in bits 4–6 and the alarm broadcast
					// counter in bits 0–3, so 0x35 gives interval 3 and counter 5. Byte 25 holds a
					// passageway index in bits 2–3 and the OAD flag in bit 0.
					beacon.setTouchTestInterval((decData[23]&0x70) >> 4);
					beacon.setAlarmBroadcastCounter(decData[23]&0x0f);
					beacon.setBroadcastPassageway(toPassagewayCode((decData[25]&0x0c) >> 2));
					beacon.setIsOAD(decData[25]&0x01);			
				}
				
				beacon.setTimestampMillisecond(DataConvertUtils.getCurrentTimestampMillisecond());
				beacon.setRssi(rssi);
				// This runs after the decrypted block. The versions are read from the raw record
				// only when there was none, because its bytes 2 and 3 are the 0x86,0x44 marker;
				// the battery field from the raw record overwrites the decrypted one.
				if (!isPrivilinManufacturer) {
					beacon.setHardwareVersion(scanRecord[pos+2]&0xff);
					beacon.setFirmwareVersionMajor(scanRecord[pos+3]&0xff);
					beacon.setFirmwareVersionMinor(scanRecord[pos+4]&0xff);
				}
				beacon.setEventType(scanRecord[pos + 5]&0xff);
				beacon.setBattery(scanRecord[pos + 6]&0xff);
				byte[] tempByte = new byte[]{scanRecord[pos + 7], scanRecord[pos + 8]};
				beacon.setTriggerNum(DataConvertUtils.byte2ToInt(tempByte));
				beacon.setAntennaNum(scanRecord[pos+9]&0xff);
				// The raw interval code always uses the two-range rule, whatever the version, and,
				// like the tx power at pos+14, replaces the value taken from the decrypted
				// payload.
				Integer mV = scanRecord[pos+10]&0xff;
				if(mV>100){
					beacon.setIntervalMillisecond((mV-100)*50 + 1000);
				}else{
					beacon.setIntervalMillisecond(mV*10);
				}
				
				byte[] tempByte1 = new byte[]{scanRecord[pos+11],scanRecord[pos+12]};
				beacon.setTriggerCounter(DataConvertUtils.byte4ToInt(tempByte1));
				beacon.setBroadcastCounter(scanRecord[pos+13]&0xff);
				beacon.setTxpower(PriviLinPower.getPower(scanRecord[pos+14]));
				
				byte[] tempByte2 = new byte[]{scanRecord[pos+15],scanRecord[pos+16]};
				beacon.setAntennaCounter(DataConvertUtils.byte2ToInt(tempByte2));				
				// The raw passageway byte goes through toPassagewayCode, so only 0, 1 and 2 become
				// codes 0x25–0x27 and other values become 0.
				beacon.setBroadcastPassageway(toPassagewayCode(scanRecord[pos+17]&0xff));
				beacon.setTamperAlarmCounter(scanRecord[pos+18]&0xff);
				beacon.setTouchAlarmCounter(scanRecord[pos+19]&0xff);
				// The alarm broadcast interval is a count of 10 ms, so 30 gives 300 ms.
				beacon.setAlarmBroadcastIntervalMillisecond((scanRecord[pos+20]&0xff)*10);
				
				if(device!=null){
					beacon.setDeviceAddress(device.getAddress());
					beacon.setDeviceName(device.getName());
				}
			}	

		} else {
			return null;
		}
		
		return beacon;
		
	}
	
	
	
	

	/**
	 * byteHi is sign-extended, but the shift and the cast to short keep only 16 bits, so the
	 * result has byteHi in the high byte and unsigned byteLo in the low byte. 0x12, 0x34 give
	 * 0x1234; 0xFF, 0x01 give -255 (0xFF01).
	 */
	public static short combineBytesToShort(byte byteHi, byte byteLo){
		return (short) ((byteHi << 8) + (byteLo & 0xff));
	}
	
	
	/**
	 * Returns true for the versions whose interval byte uses the two-range code: hardware 3 or 5
	 * only with firmware major 3, and hardware 7, 8, 9, 18, 19 or 20 with any firmware.
	 */
	public static boolean isSupportedVersion(int version1, int version2) {
		boolean isSupportedVersion = false;
		switch (version1) {
		case 3:
			if (version2 == 3) {
				isSupportedVersion = true;
			}
			break;
		case 5:
			if (version2 == 3) {
				isSupportedVersion = true;
			}
			break;
		case 7:
			isSupportedVersion = true;
			break;
		case 8:
			isSupportedVersion = true;
			break;
		case 9:
			isSupportedVersion = true;
			break;
		case 18:
			isSupportedVersion = true;
			break;
		case 19:
			isSupportedVersion = true;
			break;
		case 20:
			isSupportedVersion = true;
			break;
		}
		
		return isSupportedVersion;
	}
	
	/**
	 * Builds an 18-byte frame: three fixed bytes, PIN at 3–8, type at 9, major at 10–11, minor at
	 * 12–13, tx power at 14, measured power at 15, encryption at 16 and unset flags at 17. Byte 17
	 * gets 0x02 for an unset major (-1), 0x01 for an unset minor and 0x04 for the
	 * FALSE_PROXIMITY_UUID placeholder, so an all-unset config ends with 0x07.
	 */
	public static byte[] buildBasicConfigCommand(PriviLinConfig priviLinConfig, int type, String pin) {
		byte[] ret = new byte[18];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x55;
		ret[17] = (byte) 0x00;
		try {
			// ISO-8859-1 encodes one byte per character, so pin.length() matches the byte count. A
			// shorter PIN leaves the rest of the six-byte slot zero, and a longer one is cut to
			// six.
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 3, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 3, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		ret[9] = (byte)type;
		if(priviLinConfig.getMajor()!=-1){
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(priviLinConfig.getMajor()), 0, ret, 10, 2);
		}else{
			ret[17] = (byte) (ret[17]|0x02);
		}
		
		if(priviLinConfig.getMinor()!=-1){
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(priviLinConfig.getMinor()), 0, ret, 12, 2);
		}else{
			ret[17] = (byte) (ret[17]|0x01);
		}
		
		// A tx power equal to PriviLinPower.getPower(127) counts as unset and is sent as 127;
		// otherwise getPower maps it back to its byte code. Measured power 100 is likewise sent as
		// 127, and encryption -1 as 0xFF.
		if(priviLinConfig.getTxpower()!=PriviLinPower.getPower(127)){
			ret[14] = (byte)PriviLinPower.getPower(priviLinConfig.getTxpower());
		}else{
			ret[14] = (byte)127;
		}
		if(priviLinConfig.getMeasuredPower()!=100){
			ret[15] = (byte)priviLinConfig.getMeasuredPower();
		}else{
			ret[15] = (byte) 127;
		}
		if(priviLinConfig.isEncrypted()!=-1){
			ret[16] = (byte)priviLinConfig.isEncrypted();
		}else{
			ret[16] = (byte)0xff;
		}
		
		if(priviLinConfig.getProximityUUID().equals("FALSE_PROXIMITY_UUID")){
			ret[17]=(byte) (ret[17]|0x04);
		}
		return ret;
	}
	
	/**
	 * Builds an 18-byte frame with major at 4–5, minor at 6–7, interval at 8, tx power at 9,
	 * measured power at 10, PIN at 11–16 and the same unset flags at 17 as
	 * buildBasicConfigCommand.
	 */
	public static byte[] buildMajorMinorConfigCommand(PriviLinConfig priviLinConfig, String pin) {
		byte[] ret = new byte[18];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x14;
		ret[17] = (byte) 0x00;
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 11, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 11, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		if(priviLinConfig.getMajor()!=-1){
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(priviLinConfig.getMajor()), 0, ret, 4, 2);
		}else{
			ret[17] = (byte) (ret[17]|0x02);
		}
		
		if(priviLinConfig.getMinor()!=-1){
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(priviLinConfig.getMinor()), 0, ret, 6, 2);
		}else{
			ret[17] = (byte) (ret[17]|0x01);
		}
	
		if(priviLinConfig.getIntervalMillisecond()!=-1){
			// This interval is a plain count of 10 ms, so 1000 ms gives 100. Anything from 2560 ms
			// up is sent as 0xFF, because the cast keeps only the low byte of 0xFFFF, and reads
			// back as 2550 ms. An unset interval sends 0.
			if(priviLinConfig.getIntervalMillisecond()>=2560){
				ret[8] = (byte)0xFFFF;
			}else{
				ret[8] = (byte)(priviLinConfig.getIntervalMillisecond()/10);
			}
		}else{
			ret[8] = 0;
		}
		if(priviLinConfig.getTxpower()!=PriviLinPower.getPower(127)){
			ret[9] = (byte)PriviLinPower.getPower(priviLinConfig.getTxpower());

		}else{
			ret[9] = (byte)127;
		}

		if(priviLinConfig.getMeasuredPower()!=100){
			ret[10] = (byte)priviLinConfig.getMeasuredPower();
		}else{
			ret[10] = (byte)127;
		}
		
		if(priviLinConfig.getProximityUUID().equals("FALSE_PROXIMITY_UUID")){
			ret[17]=(byte) (ret[17]|0x04);
		}

		return ret;
	}

	/**
	 * Builds a 16-byte frame: four fixed bytes, PIN at 4–9, interval code at 10 and the nine
	 * broadcast cells packed into bytes 11–15, the inverse of the header layout read by
	 * parseMultiIDsResponse.
	 */
	public static byte[] buildMultiIDsConfigCommand(PriviLinConfigMultiIDs priviLinConfig, String pin) {
		byte[] ret = new byte[16];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x53;
		ret[3] = (byte) 0x22;

		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		if(priviLinConfig.getIntervalMillisecond()!=-1){
			// Inverse of the two-range interval code. Above 5000 ms the code is capped at 0xB4
			// (180, which decodes to 5000 ms). From 1001 to 5000 ms it is (ms-1000)/50+100, so
			// 2000 ms gives 120; up to 1000 ms it is ms/10, so 500 ms gives 50. Integer division
			// drops remainders, so 2030 ms is also sent as 120.
			if(priviLinConfig.getIntervalMillisecond()>5000){
				ret[10] = (byte)0xB4;
			}else if(priviLinConfig.getIntervalMillisecond()>1000){
				ret[10] = (byte)((priviLinConfig.getIntervalMillisecond()-1000)/50 + 100 & 0xFF);
			}else{
				ret[10] = (byte)(priviLinConfig.getIntervalMillisecond()/10);
			}
		}else{
			ret[10] = 0;
		}
		
		// Byte 11 takes the used-cell count in its high nibble and cell 0 in its low nibble; bytes
		// 12–15 hold cells 1–8, two per byte, high nibble first. Each nibble is the ID's integer
		// minus one, undoing the +1 of the parser, so count 3 with cell 0 ID 2 gives 0x31. An ID
		// whose integer is -1 is written as 0xF. Because the high and low nibbles never overlap,
		// adding them into a zeroed byte gives the same bits as OR-ing them.
		if(priviLinConfig.getCellsSituation()!=null){
			PriviLinBroadcastID[] broadcastIDs = priviLinConfig.getCellsSituation().getUsedCellsSituation();
			ret[11] = (byte)((priviLinConfig.getCellsSituation().getUsedCellsNum() & 0x0F)<<4);
			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[0])!=-1){
				ret[11] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[0])-1) & 0x0F);
			}else{
				ret[11] +=  (byte)(PriviLinBroadcastID.getInt(broadcastIDs[0]) & 0x0F);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[1])!=-1){
				ret[12] +=  (byte)(((PriviLinBroadcastID.getInt(broadcastIDs[1])-1) & 0x0F)<<4);
			}else{
				ret[12] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[1]) & 0x0F)<<4);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[2])!=-1){
				ret[12] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[2])-1) & 0x0F);
			}else{
				ret[12] +=  (byte)(PriviLinBroadcastID.getInt(broadcastIDs[2]) & 0x0F);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[3])!=-1){
				ret[13] +=  (byte)(((PriviLinBroadcastID.getInt(broadcastIDs[3])-1) & 0x0F)<<4);
			}else{
				ret[13] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[3]) & 0x0F)<<4);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[4])!=-1){
				ret[13] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[4])-1) & 0x0F);
			}else{
				ret[13] +=  (byte)(PriviLinBroadcastID.getInt(broadcastIDs[4]) & 0x0F);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[5])!=-1){
				ret[14] +=  (byte)(((PriviLinBroadcastID.getInt(broadcastIDs[5])-1) & 0x0F)<<4);	
			}else{
				ret[14] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[5])) & 0xF0);	
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[6])!=-1){
				ret[14] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[6])-1) & 0x0F);
			}else{
				ret[14] +=  (byte)(PriviLinBroadcastID.getInt(broadcastIDs[6]) & 0x0F);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[7])!=-1){
				ret[15] +=  (byte)(((PriviLinBroadcastID.getInt(broadcastIDs[7])-1) & 0x0F)<<4);
			}else{
				ret[15] =  (byte)((byte)(PriviLinBroadcastID.getInt(broadcastIDs[7]) & 0x0F)<<4);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[8])!=-1){
				ret[15] += (byte)((PriviLinBroadcastID.getInt(broadcastIDs[8])-1) & 0x0F);
			}else{
				ret[15] += (byte)(PriviLinBroadcastID.getInt(broadcastIDs[8]) & 0x0F);
			}
		}else{
			// Without a cell layout the count is 0 and every cell nibble is 0xF, the same value
			// unset IDs produce above.
			ret[11] = 0x0F;
			ret[12] = (byte) 0xFF;
			ret[13] = (byte) 0xFF;
			ret[14] = (byte) 0xFF;
			ret[15] = (byte) 0xFF;
		}
		
		
		return ret;
	}
	
	/**
	 * Uses the same 16-byte layout as buildMultiIDsConfigCommand, but the interval code depends on
	 * the target beacon's versions. Supported versions get the two-range code, and others get a
	 * plain count of 10 ms capped at 0xFF. So 2000 ms becomes 120 for a supported version and 200
	 * for any other.
	 */
	public static byte[] buildMultiIDsSyncCommand(PriviLinMultiIDs beaconMultiIDs,PriviLinConfigMultiIDs priviLinConfig, String pin) {
		byte[] ret = new byte[16];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x53;
		ret[3] = (byte) 0x22;

		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		if(priviLinConfig.getIntervalMillisecond()!=-1){
			int version1 = beaconMultiIDs.getHardwareVersion();
			int version2 = beaconMultiIDs.getFirmwareVersionMajor();
			int version3 = beaconMultiIDs.getFirmwareVersionMinor();

			if (isSupportedVersion(version1, version2)) {
				if(priviLinConfig.getIntervalMillisecond()>5000){
					ret[10] = (byte)0xB4;
				}else if(priviLinConfig.getIntervalMillisecond()>1000){
					ret[10] = (byte)((priviLinConfig.getIntervalMillisecond()-1000)/50 + 100 & 0xFF);
				}else{
					ret[10] = (byte)(priviLinConfig.getIntervalMillisecond()/10);
				}
				
			} else {
				if(priviLinConfig.getIntervalMillisecond()>=2560){
					ret[10] = (byte)0xFFFF;
				}else{
					ret[10] = (byte)(priviLinConfig.getIntervalMillisecond()/10);
				}
			}	
		}else{
			ret[10] = 0;
		}
		
		if(priviLinConfig.getCellsSituation()!=null){
			PriviLinBroadcastID[] broadcastIDs = priviLinConfig.getCellsSituation().getUsedCellsSituation();
			ret[11] = (byte)((priviLinConfig.getCellsSituation().getUsedCellsNum() & 0x0F)<<4);
			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[0])!=-1){
				ret[11] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[0])-1) & 0x0F);
			}else{
				ret[11] +=  (byte)(PriviLinBroadcastID.getInt(broadcastIDs[0]) & 0x0F);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[1])!=-1){
				ret[12] +=  (byte)(((PriviLinBroadcastID.getInt(broadcastIDs[1])-1) & 0x0F)<<4);
			}else{
				ret[12] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[1]) & 0x0F)<<4);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[2])!=-1){
				ret[12] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[2])-1) & 0x0F);
			}else{
				ret[12] +=  (byte)(PriviLinBroadcastID.getInt(broadcastIDs[2]) & 0x0F);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[3])!=-1){
				ret[13] +=  (byte)(((PriviLinBroadcastID.getInt(broadcastIDs[3])-1) & 0x0F)<<4);
			}else{
				ret[13] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[3]) & 0x0F)<<4);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[4])!=-1){
				ret[13] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[4])-1) & 0x0F);
			}else{
				ret[13] +=  (byte)(PriviLinBroadcastID.getInt(broadcastIDs[4]) & 0x0F);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[5])!=-1){
				ret[14] +=  (byte)(((PriviLinBroadcastID.getInt(broadcastIDs[5])-1) & 0x0F)<<4);	
			}else{
				ret[14] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[5])) & 0xF0);	
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[6])!=-1){
				ret[14] +=  (byte)((PriviLinBroadcastID.getInt(broadcastIDs[6])-1) & 0x0F);
			}else{
				ret[14] +=  (byte)(PriviLinBroadcastID.getInt(broadcastIDs[6]) & 0x0F);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[7])!=-1){
				ret[15] +=  (byte)(((PriviLinBroadcastID.getInt(broadcastIDs[7])-1) & 0x0F)<<4);
			}else{
				ret[15] =  (byte)((byte)(PriviLinBroadcastID.getInt(broadcastIDs[7]) & 0x0F)<<4);
			}			
			if((byte)PriviLinBroadcastID.getInt(broadcastIDs[8])!=-1){
				ret[15] += (byte)((PriviLinBroadcastID.getInt(broadcastIDs[8])-1) & 0x0F);
			}else{
				ret[15] += (byte)(PriviLinBroadcastID.getInt(broadcastIDs[8]) & 0x0F);
			}
		}else{
			ret[11] = 0x0F;
			ret[12] = (byte) 0xFF;
			ret[13] = (byte) 0xFF;
			ret[14] = (byte) 0xFF;
			ret[15] = (byte) 0xFF;
		}
		
		return ret;
	}

	
	/**
	 * Builds an 11-byte frame of four fixed bytes, the PIN at 4–9 and code at 10. Only the low
	 * eight bits of code are kept, so 300 is sent as 44.
	 */
	public static byte[] buildSimpleCodeCommand(String pin, int code) {
		byte[] ret = new byte[11];
		
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x22;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		ret[10] = (byte)code;
		
		return ret;
	}
	
	/**
	 * Returns a new array of the same length with every byte XORed with key, leaving the input
	 * unchanged. Applying the same key twice gives back the original bytes, and an empty array
	 * gives an empty array.
	 */
	public static byte[] xorBytesWithKey(byte[] data, byte key) {
		byte[] result;
		int index;
		int size;
		
		result = new byte[data.length];
		size = data.length;
		
		for (index = 0; index < size; index ++) {
			result[index] = (byte) (data[index] ^ key);
		}
		
		return result;
	}
	
	/**
	 * True only when record is non-null and all count bytes from offset lie inside it. For a
	 * 30-byte record, offset 5 with count 25 passes and count 26 fails.
	 */
	private static boolean hasBytes(byte[] record, int offset, int count) {
		return record != null && offset >= 0 && count >= 0 && record.length >= offset + count;
	}
	
	/**
	 * Each of the 27 bytes from pos is XORed with the byte at pos+26, so the key byte itself
	 * decodes to 0 in decData[26]. The caller must already know that pos+27 bytes exist;
	 * parseScanResult checks this with hasBytes before calling.
	 */
	public static byte[] decryptPayload(byte[] scanRecord, int pos) {	    	
		byte[] decData = new byte[27];
		for (int i = 0; i < 27; i++) {
			decData[i] = (byte) (scanRecord[pos + i] ^ scanRecord[pos+26]);					
		}
		
		return decData;
	}
	
	
	/**
	 * Estimates distance from how far rssi lies from the reference power txPower, using a
	 * piecewise fit on d = rssi - txPower. A d above 20 gives 0.1, d = 0 gives 1.0, d = -10 about
	 * 3.0 and d = -20 about 6.7. Below -39 the distance rises by 1.3 per dB from 22, so d = -45
	 * gives 29.8. The segments meet near the same values at their edges, e.g. about 22 at d = -39.
	 */
	public static float calculateDistance(int txPower, int rssi) {
		float distance=0;
		if (rssi > txPower + 20) {
			distance = (float)0.1;
		} else if (rssi > txPower && rssi <= txPower + 20) {
			distance = (float) (0.002 * (rssi - txPower) * (rssi - txPower) - 0.0857 * (rssi - txPower) + 1.00);
		} else if (rssi > txPower - 15 && rssi <= txPower) {
			distance = (float) (0.0133 * (rssi - txPower) * (rssi - txPower) - 0.0667 * (rssi - txPower) + 1.00);
		} else if (rssi > txPower - 25 && rssi <= txPower - 15) {
			distance = (float) (0.033 * (rssi - txPower) * (rssi - txPower) + 0.8187 * (rssi - txPower) + 9.8626);
		} else if (rssi > txPower - 33 && rssi <= txPower - 25) {
			distance = (float) (0.05 * (rssi - txPower) * (rssi - txPower) + 2.15 * (rssi - txPower) + 32.5);
		} else if (rssi > txPower - 39 && rssi <= txPower - 33) {
			distance = (float) (0.0571 * (rssi - txPower) * (rssi - txPower) + 3.1143 * (rssi - txPower) + 56.5429);
		} else if (rssi <= txPower - 39) {
			distance =  (float) (-1.3 * (rssi - txPower + 39) + 22);
		}
		
		return distance;
	}
	
	/**
	 * True only for hardware versions 7, 8, 9 and 18; unlike isSupportedVersion, it ignores the
	 * firmware.
	 */
	public static boolean isLegacyModel(int hardwareVersion){
		if(hardwareVersion==7||hardwareVersion==8||hardwareVersion==9||hardwareVersion==18){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Builds a 20-byte frame of four fixed bytes followed by the 16 UUID bytes. For the
	 * FALSE_PROXIMITY_UUID placeholder the UUID bytes stay zero.
	 */
	public static byte[] buildProximityUuidCommand(PriviLinConfig priviLinConfig) {
		byte[] ret = new byte[20];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x13;

		if(!priviLinConfig.getProximityUUID().equals("FALSE_PROXIMITY_UUID")){
			byte[] UUID = DataConvertUtils.proximityUuidToBytes(priviLinConfig.getProximityUUID());
			System.arraycopy(UUID, 0, ret, 4, 16);
		}

		return ret;
	}
	
	/**
	 * Uses the same 18-byte layout as buildMajorMinorConfigCommand but with the two-range interval
	 * code of buildMultiIDsConfigCommand. For the same input it produces the same bytes as
	 * buildSimpleConfigCommand.
	 */
	public static byte[] buildFullConfigCommand(PriviLinConfig priviLinConfig, String pin) {
		byte[] ret = new byte[18];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x14;
		ret[17] = (byte) 0x00;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 11, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 11, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		if(priviLinConfig.getMajor()!=-1){
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(priviLinConfig.getMajor()), 0, ret, 4, 2);
		}else{
			ret[17] = (byte) (ret[17]|0x02);
		}
		
		if(priviLinConfig.getMinor()!=-1){
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(priviLinConfig.getMinor()), 0, ret, 6, 2);
		}else{
			ret[17] = (byte) (ret[17]|0x01);
		}
	
		if(priviLinConfig.getIntervalMillisecond()!=-1){
			if(priviLinConfig.getIntervalMillisecond()>5000){
				ret[8] = (byte)0xB4;
			}else if(priviLinConfig.getIntervalMillisecond()>1000){
				ret[8] = (byte)((priviLinConfig.getIntervalMillisecond()-1000)/50 + 100 & 0xFF);
			}else{
				ret[8] = (byte)(priviLinConfig.getIntervalMillisecond()/10);
			}
		}else{
			ret[8] = 0;
		}
		if(priviLinConfig.getTxpower()!=PriviLinPower.getPower(127)){
			ret[9] = (byte)PriviLinPower.getPower(priviLinConfig.getTxpower());

		}else{
			ret[9] = (byte)127;
		}

		if(priviLinConfig.getMeasuredPower()!=100){
			ret[10] = (byte)priviLinConfig.getMeasuredPower();
		}else{
			ret[10] = (byte)127;
		}
		
		if(priviLinConfig.getProximityUUID().equals("FALSE_PROXIMITY_UUID")){
			ret[17]=(byte) (ret[17]|0x04);
		}

		return ret;
	}
	
	/**
	 * Builds a 15-byte frame: four fixed bytes, PIN at 4–9, switch at 10, threshold code at 11,
	 * dark interval at 12 and the timeout in bytes 13–14.
	 */
	public static byte[] buildLightSensorCommand(String pin, int switchU, int lightThreshold,int lightTimeoutSecond,int darkIntervalMillisecond) {
		byte[] ret = new byte[15];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x20;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
			
			// Clamping keeps the timeout within 0–1800 s and the dark interval within 100–10000
			// ms, so the interval byte, in 50 ms steps, stays between 2 and 200. Sending 10000 ms
			// gives 200, which parseResponse reads back as 10000 ms.
			if(lightTimeoutSecond<0){
				lightTimeoutSecond = 0;
			}
			if(lightTimeoutSecond>1800){
				lightTimeoutSecond = 1800;
			}
			
			if(darkIntervalMillisecond<100){
				darkIntervalMillisecond = 100;
			}
			if(darkIntervalMillisecond>10000){
				darkIntervalMillisecond = 10000;
			}

			ret[10] = (byte) switchU;
			ret[11] = (byte) lightThreshold;
			ret[12] = (byte)(darkIntervalMillisecond/50);
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(lightTimeoutSecond), 0, ret, 13, 2);

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * Maps passageway index 0, 1 and 2 to codes 0x25, 0x26 and 0x27, and anything else to 0;
	 * buildAdvancedConfigCommand performs the reverse mapping.
	 */
	private static int toPassagewayCode(int d){
		int code = 0;
		if(d==0){
			code = 0x25;
		}else if(d==1){
			code = 0x26;
		}else if(d==2){
			code = 0x27;
		}else{
			code = 0;
		}
		return code;
	}

	/**
	 * Builds an 11-byte frame of four fixed bytes, PIN at 4–9 and the passageway index at 10.
	 * Values outside 0–2 leave byte 10 at its initial 0.
	 */
	public static byte[] buildPassagewayCommand(int passway, String pin) {
		byte[] ret = new byte[11];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x19;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		if (passway!=-1&&passway<=2&&passway>=0) {
			ret[10] = (byte) passway;
		}
		
		return ret;
	}
	
	/**
	 * Builds a 20-byte frame that starts filled with 0xFF, so any byte not assigned below stays
	 * 0xFF. This includes the rest of the PIN slot when the PIN is shorter than six characters.
	 * The interval at 10 uses the two-range code, and bytes 11–15 carry battery LED state, tx
	 * power, touch test interval, passageway index and alarm broadcast interval.
	 */
	public static byte[] buildAdvancedConfigCommand(PriviLinConfig priviLinConfig, String pin) {
		byte[] ret = new byte[20];
		for(int i=0;i<20;i++){
			ret[i]= (byte) 0xff;
		}
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x44;
		ret[1] = (byte) 0x70;
		ret[1] = (byte) 0x01;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		if(priviLinConfig.getIntervalMillisecond()!=-1){
			if(priviLinConfig.getIntervalMillisecond()>5000){
				ret[10] = (byte)0xB4;
			}else if(priviLinConfig.getIntervalMillisecond()>1000){
				ret[10] = (byte)((priviLinConfig.getIntervalMillisecond()-1000)/50 + 100 & 0xFF);
			}else{
				ret[10] = (byte)(priviLinConfig.getIntervalMillisecond()/10);
			}
		}else{
			ret[10] = 0;
		}
	
		// Zero means unset for battery LED state and passageway, which are then sent as 0xFF; a
		// zero touch interval or alarm interval is sent as 0. The alarm interval is cast to a byte
		// without scaling, so only its low eight bits go out.
		if(priviLinConfig.getBatteryLedState()!=0){
			ret[11] = (byte) priviLinConfig.getBatteryLedState();
		}else{
			ret[11] = (byte)0xff;
		}
		if(priviLinConfig.getTxpower()!=PriviLinPower.getPower(127)){
			ret[12] =(byte)PriviLinPower.getPower(priviLinConfig.getTxpower());
		}else{
			ret[12] = (byte)127;
		}
		
		if(priviLinConfig.getTouchTestInterval()!=0){
			ret[13] = (byte) priviLinConfig.getTouchTestInterval();
		}else{
			ret[13] = 0;
		}
		if(priviLinConfig.getBroadcastPassageway()!=0){
			
			if(priviLinConfig.getBroadcastPassageway()==0x25){
				ret[14] = 0;
			}else if(priviLinConfig.getBroadcastPassageway()==0x26){
				ret[14] = 1;
			}else if(priviLinConfig.getBroadcastPassageway()==0x27){
				ret[14] = 2;
			}else{
				ret[14] = (byte)0xff;
			}
		}else{
			ret[14] = (byte)0xff;
		}
		if(priviLinConfig.getAlarmBroadcastIntervalMillisecond()!=0){
			ret[15] = (byte)priviLinConfig.getAlarmBroadcastIntervalMillisecond();
		}else{
			ret[15] = 0;
		}
		
		
		return ret;
	}
	
	/**
	 * Builds a 16-byte frame of four fixed bytes, the old PIN at 4–9 and the new PIN at 10–15,
	 * each padded with zeros or cut to six bytes.
	 */
	public static byte[] buildUnlockCommand(String oldPin, String newPin) {
		byte[] ret = new byte[16];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x99;
		ret[3] = (byte) 0x99;
		
		try {
			if (oldPin.length() < 6) {
				System.arraycopy(oldPin.getBytes("ISO-8859-1"), 0, ret, 4, oldPin.length());
			} else {
				System.arraycopy(oldPin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
			
			if (newPin.length() < 6) {
				System.arraycopy(newPin.getBytes("ISO-8859-1"), 0, ret, 10, newPin.length());
			} else {
				System.arraycopy(newPin.getBytes("ISO-8859-1"), 0, ret, 10, 6);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}

		return ret;
	}

	/**
	 * Builds a 12-byte frame with the PIN at 4–9 and the timeout, clamped to 0–1800 s, as two
	 * bytes at 10–11; a request for 3600 is sent as 1800.
	 */
	public static byte[] buildTimeoutCommand(int seconds, String pin) {
		byte[] ret = new byte[12];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x51;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
			
			if (seconds < 0) {
				seconds = 0;
			}
			
			if(seconds>1800){
				seconds = 1800;
			}

			System.arraycopy(DataConvertUtils.intToByteArrayTwo(seconds), 0, ret, 10, 2);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Produces the same frame as buildFullConfigCommand: major, minor, interval code, tx power and
	 * measured power at 4–10, PIN at 11–16 and unset flags at 17.
	 */
	public static byte[] buildSimpleConfigCommand(PriviLinConfig priviLinConfig, String pin) {
		byte[] ret = new byte[18];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x14;
		ret[17] = (byte) 0x00;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 11, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 11, 6);
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		if(priviLinConfig.getMajor()!=-1){
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(priviLinConfig.getMajor()), 0, ret, 4, 2);
		}else{
			ret[17] = (byte) (ret[17]|0x02);
		}
		
		if(priviLinConfig.getMinor()!=-1){
			System.arraycopy(DataConvertUtils.intToByteArrayTwo(priviLinConfig.getMinor()), 0, ret, 6, 2);
		}else{
			ret[17] = (byte) (ret[17]|0x01);
		}
	
		if(priviLinConfig.getIntervalMillisecond()!=-1){
			if(priviLinConfig.getIntervalMillisecond()>5000){
				ret[8] = (byte)0xB4;
			}else if(priviLinConfig.getIntervalMillisecond()>1000){
				ret[8] = (byte)((priviLinConfig.getIntervalMillisecond()-1000)/50 + 100 & 0xFF);
			}else{
				ret[8] = (byte)(priviLinConfig.getIntervalMillisecond()/10);
			}
		}else{
			ret[8] = 0;
		}
		if(priviLinConfig.getTxpower()!=PriviLinPower.getPower(127)){
			ret[9] = (byte)PriviLinPower.getPower(priviLinConfig.getTxpower());

		}else{
			ret[9] = (byte)127;
		}

		if(priviLinConfig.getMeasuredPower()!=100){
			ret[10] = (byte)priviLinConfig.getMeasuredPower();
		}else{
			ret[10] = (byte)127;
		}
		
		if(priviLinConfig.getProximityUUID().equals("FALSE_PROXIMITY_UUID")){
			ret[17]=(byte) (ret[17]|0x04);
		}

		return ret;
	}
	
	/**
	 * Same layout as buildUnlockCommand, with the old PIN at 4–9 and the new PIN at 10–15, but
	 * different command bytes at 2–3.
	 */
	public static byte[] buildPairCommand(String oldPin, String newPin) {
		byte[] ret = new byte[16];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x15;
		
		try {
			if (oldPin.length() < 6) {
				System.arraycopy(oldPin.getBytes("ISO-8859-1"), 0, ret, 4, oldPin.length());
			} else {
				System.arraycopy(oldPin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
			
			if (newPin.length() < 6) {
				System.arraycopy(newPin.getBytes("ISO-8859-1"), 0, ret, 10, newPin.length());
			} else {
				System.arraycopy(newPin.getBytes("ISO-8859-1"), 0, ret, 10, 6);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		
		return ret;
	}

	
	/**
	 * Builds a 14-byte frame with the PIN at 4–9 and, at 10–13, only the characters at positions
	 * 16–19 of data.
	 */
	public static byte[] buildDataCommand(String data, String pin) {
		byte[] ret = new byte[14];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x17;
		
		String dataStr = data;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
			
			byte[] tString = dataStr.getBytes("ISO-8859-1");
			// endIx moves back past trailing zero bytes, ending at the length up to the last
			// nonzero byte; an all-zero or empty string gives 0.
			int endIx = tString.length;
			for (; endIx > 0; --endIx) {
				if (tString[endIx - 1] != 0) {
					break;
				}
			}
			
			 // With 20 or more significant bytes, exactly bytes 16–19 are sent. With 16–19
			 // significant bytes, only those from position 16 on are sent, so 18 gives bytes 16
			 // and 17. With fewer than 16 the data slot stays zero.
			 if (endIx >= 20) {
				System.arraycopy(tString, 16, ret, 10, 4);
			} else if (endIx >= 16 && endIx < 20) {
				System.arraycopy(tString, 16, ret, 10, endIx - 16);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		
		return ret;
	}

	/**
	 * Builds a 17-byte frame with the PIN at 4–9 and seven bytes from
	 * DataConvertUtils.getCurrentTimeBytes at 10–16, so the time is taken when the frame is built.
	 */
	public static byte[] buildTimeSyncCommand(String pin) {
		byte[] ret = new byte[17];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x18;
			
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		
		System.arraycopy(DataConvertUtils.getCurrentTimeBytes(), 0, ret, 10, 7);

		return ret;
	}
	
	/**
	 * Builds a 20-byte frame with four fixed bytes and up to 16 data bytes at 4–19; it carries no
	 * PIN.
	 */
	public static byte[] buildRawDataCommand(String data) {
		byte[] ret = new byte[20];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x52;
		ret[3] = (byte) 0x16;
		
		String dataStr = data;
		
		try {			
			byte[] tString = dataStr.getBytes("ISO-8859-1");
			int endIx = tString.length;
			for (; endIx > 0; --endIx) {
				if (tString[endIx - 1] != 0) {
					break;
				}
			}
			
			 // After trailing zeros are trimmed, at most the first 16 bytes are sent, and a
			 // shorter value leaves the remainder zero; 10 significant bytes fill positions 4–13.
			 if (endIx >= 16) {
				System.arraycopy(tString, 0, ret, 4, 16);
			} else {
				System.arraycopy(tString, 0, ret, 4, endIx);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		
		return ret;
	}

	/**
	 * Builds a 10-byte frame of four fixed bytes and the six-byte PIN slot.
	 */
	public static byte[] buildSecretCommand(String pin) {
		byte[] ret = new byte[10];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x99;
		ret[3] = (byte) 0x98;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
			
		return ret;
	}
	
	/**
	 * Same 10-byte shape as buildSecretCommand, with different command bytes at 2–3.
	 */
	public static byte[] buildClearCommand(String pin){
		byte[] ret = new byte[10];
		ret[0] = (byte) 0x86;
		ret[1] = (byte) 0x43;
		ret[2] = (byte) 0x99;
		ret[3] = (byte) 0x97;
		
		try {
			if (pin.length() < 6) {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, pin.length());
			} else {
				System.arraycopy(pin.getBytes("ISO-8859-1"), 0, ret, 4, 6);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
			
		return ret;
	}
	
	/**
	 * Check if the given input string is a valid MAC address. 
	 * Valid MAC format is 6 groups of pairs of hexadecimal characters separated by colons (":")
	 * 
	 * @param mac
	 * @return true for valid MAC address, false otherwise
	 */
	public static boolean isMacAddress(String mac) {
		if (mac == null || mac.equals("") || mac.length() != 17)
			return false;
		
		// matches() must cover the whole string, so together with the length check this accepts
		// exactly six two-digit hex groups joined by colons; upper and lower case digits both
		// pass.
		return Pattern.compile("[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}").matcher(mac).matches();
	}
	
}
