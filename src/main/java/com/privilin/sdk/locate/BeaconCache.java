/*
 * Keeps a process-wide cache of decoded beacon advertisements, fed by putScanResult and turned
 * into cached data by processScanResults. Raw packets wait in pendingScans, keyed by device. Each
 * processing pass decodes them and smooths RSSI against earlier readings. It then files each
 * result either in beacons, keyed by address, or, for packets flagged as multi-ID, in the matching
 * grouped entry of multiIDBeacons. Every accepted beacon also goes to the front of a per-address
 * list in rssiHistory. The getters copy entries younger than cacheTimeMillisecond into new
 * collections under lock, and purgeExpired drops stale entries, so callers are expected to
 * process, read and purge in repeated rounds.
 */
package com.privilin.sdk.locate;

import android.bluetooth.BluetoothDevice;

import com.privilin.sdk.config.BeaconPacketCodec;
import com.privilin.sdk.utils.DataConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 缓存Beacon的类<br>
 * 方法做成了同步，避免概率造成的多线程同时操作缓存
 * 
 */
public final class BeaconCache {

	
	/**
	 * mutex锁,用于同步缓存的读写
	 */
	private Object lock;
	
    /**
     * Latest plain beacon per device address; written and read only while holding lock.
     */
    private Map beacons;
    
    /**
     * Grouped entries for multi-ID packets, keyed by the group's device address; each group
     * carries its own list of sub-beacons.
     */
    private Map multiIDBeacons;
    
    /**
     * Raw packets waiting for processScanResults, keyed by BluetoothDevice, so only the latest
     * packet per device survives between processing passes.
     */
    private Map pendingScans;
    
    /**
     * Per address, a LinkedList of beacons with the newest first; purgeExpired trims the old end.
     */
    private Map rssiHistory;
    
    private List recentBeacons;
    
    /**
     * 缓存时限，默认5秒，超过时限没有取到的信号会消失掉
     */
    private int cacheTimeMillisecond;
    
    /**
     * 缓存的时长，超过就清除
     */
    private static long expireMillisecond = 5000;
    /**
     * Age limit for rssiHistory entries; at 8000 ms it lets history outlive the 5000 ms limit of
     * the beacon maps by three seconds.
     */
    private static long historyExpireMillisecond = 8000;
    
    private static BeaconCache instance = null;
    
    /**
     * Lazily creates the single shared cache; synchronized so two first callers cannot build two
     * instances.
     */
    public static synchronized BeaconCache getInstance() {

        if (instance == null) {
            instance = new BeaconCache();
        }
        return instance;
    }

    /**
     * The default read window of 5000 ms equals expireMillisecond; setCacheTimeMillisecond changes
     * only the window.
     */
    private BeaconCache() {
        this.lock = new Object();
        this.beacons = new HashMap();
        this.multiIDBeacons = new HashMap();
        this.pendingScans = new HashMap();
        this.rssiHistory = new HashMap();
        this.recentBeacons = new ArrayList();
        this.cacheTimeMillisecond = 5000;
    }

    /**
     * Wraps the packet with its RSSI and queues it; a second packet from the same device before
     * the next processScanResults replaces the first.
     */
    public final void putScanResult(final BluetoothDevice device,
            final int rssi, final byte[] scanResult) {

        RawScanResult result = new RawScanResult(device,
                scanResult, rssi);
        this.pendingScans.put(device, result);
    }

    /**
     * 将扫描到的原始数据包解析为beacon数据并缓存
     * 
     */
    public final void processScanResults() {

        // Any exception inside the loop is swallowed; the clear at the end is then skipped, so the
        // queued packets are decoded again on the next call.
        try {
            Iterator iterator = this.pendingScans.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry pairs = (Map.Entry) iterator.next();

                BluetoothDevice device = (BluetoothDevice) pairs.getKey();
                RawScanResult scan = (RawScanResult) pairs.getValue();
                if (device != null) {
                	// A fresh multi-ID holder per packet, so fields decoded from one packet never
                	// carry into the next.
                	PriviLinMultiIDs multiIDBeacon = new PriviLinMultiIDs();
                	
                	// parseScanResult returns the plain beacon and fills multiIDBeacon as a side
                	// effect; the branch below depends on that side effect.
                	PriviLin beacon = BeaconPacketCodec.parseScanResult(scan, multiIDBeacon);

                    // Undecodable packets and non-negative RSSI readings are skipped and stay out
                    // of every map.
                    if (beacon == null || beacon.getRssi() >= 0) {
                        continue;
                    }

                    this.recentBeacons.add(beacon);
                    
                    if (beacon != null) {
                    	//直接更新rssi
                    	synchronized(this.lock){
                    		
                    		// First sighting of this address starts a new history list holding
                    		// just this beacon.
                    		if (!this.rssiHistory.containsKey(beacon.getDeviceAddress())) {//如果没有缓存值
                                LinkedList rssiBuf = new LinkedList();
                                rssiBuf.addFirst(beacon);
                                this.rssiHistory.put(beacon.getDeviceAddress(),
                                        rssiBuf);
                            } else {//如果已经有缓存值
                            	LinkedList rssiBuf = (LinkedList) this.rssiHistory
                                        .get(beacon.getDeviceAddress());
                                if (rssiBuf != null) {
                                    // 在这里把前一次缓存的rssi和最新的做一个加权修正
                                    // 前一次缓存距离当前时间3秒内，则认为缓存有效，如果大于3秒，则不算
                                    if (beacon.getTimestampMillisecond() - ((PriviLin)rssiBuf.getFirst()).getTimestampMillisecond() < 3000l) {
                                    	// Weighted smoothing, 60% new reading and 40% of the
                                    	// newest stored one, applied only when the stored one is
                                    	// under 3000 ms old; e.g. new -70 and stored -80 give -42
                                    	// + -32 = -74. The stored value may itself be smoothed, so
                                    	// older readings keep decaying into it, and the cast
                                    	// truncates toward zero, so -73.6 becomes -73.
                                    	double rssi = beacon.getRssi()*0.6;
                                        rssi += ((PriviLin)rssiBuf.getFirst()).getRssi()*0.4;
                                        beacon.setRssi((int)rssi);
                                        // Distance is recomputed from the smoothed RSSI and the
                                        // beacon's measured power so the two stay consistent.
                                        beacon.setDistance(BeaconPacketCodec.calculateDistance(beacon.getMeasuredPower(), beacon.getRssi()));
                                    }
                                    ((LinkedList) this.rssiHistory.get(beacon
                                            .getDeviceAddress())).addFirst(beacon);
                                } else {
                                    // A null list under an existing key is replaced by a new list
                                    // holding this beacon.
                                    rssiBuf = new LinkedList();
                                    rssiBuf.addFirst(beacon);
                                    this.rssiHistory.put(beacon
                                            .getDeviceAddress(), rssiBuf);
                                }
                            }
                    	}
                    	
                    }
                    
                    // The multi-ID flag set by the decoder decides the destination; flagged
                    // beacons never enter the beacons map.
                    if(multiIDBeacon.isSeekcyBeacon()==1){
                    	//多ID的beacon
                    	mergeMultiIDBeacon(multiIDBeacon,beacon);
                    }else{
                    	//普通的beacon
                    	if (beacon != null) {
                            PriviLin temp = (PriviLin) this.beacons.get(beacon.getDeviceAddress());
                            if (temp != null) {
                                // 在这里把前一次缓存的rssi和最新的做一个平均
                                // 前一次缓存距离当前时间3秒内，则认为缓存有效，如果大于3秒，则不算
                                if (beacon.getTimestampMillisecond() - temp.getTimestampMillisecond() < 3000l) {
                                    // Plain average with the cached entry when it is under 3000 ms
                                    // old, applied on top of the weighting above; e.g. -74 and -75
                                    // give -149 / 2 = -74, as integer division truncates toward
                                    // zero. This same object was just added to rssiHistory, so the
                                    // history sees the averaged value too.
                                    beacon.setRssi((beacon.getRssi() + temp.getRssi()) / 2);
                                    beacon.setDistance(BeaconPacketCodec.calculateDistance(beacon.getMeasuredPower(), beacon.getRssi()));
                                }
                                // When the new packet carries no decrypted address but the cached
                                // entry has one, the known value is copied over so it is not lost.
                                if (beacon.getDeviceAddressDecrypt().equals(
                                        "FALSE_DEVICE_ADDRESS")
                                        && !temp.getDeviceAddressDecrypt().equals(
                                                "FALSE_DEVICE_ADDRESS")) {
                                    beacon.setDeviceAddressDecrypt(temp.getDeviceAddressDecrypt());
                                }
                                synchronized (this.lock) {
                                    this.beacons.put(beacon.getDeviceAddress(), beacon);
                                }
                            } else {
                                synchronized (this.lock) {
                                    this.beacons.put(beacon.getDeviceAddress(), beacon);
                                }
                            }
                        }
                    }

                }
            }
            // Reached only when the whole loop finishes without an exception.
            this.pendingScans.clear();
        } catch (Exception e) {
        }
    }

    /**
     * 合并多协议的beacon,没找到单独的就放在multiIDBeacon中,找到了就完全合并
     * 
     * @param beacon    待合并beacon
     */
    private void mergeMultiIDBeacon(PriviLinMultiIDs mergeBeacon, PriviLin beacon){
    	
    	// Repeats the caller's flag check so that a null holder or an unflagged packet changes
    	// nothing.
    	if (mergeBeacon == null || mergeBeacon.isSeekcyBeacon() != 1) {
    		return;
    	}
        synchronized (this.lock) {
            // Existing group: its sub-beacon list is rebuilt in the same order. The entry whose
            // address equals the new beacon's is replaced by it, and the beacon is appended if no
            // entry matches.
            if (this.multiIDBeacons.containsKey(mergeBeacon.getDeviceAddress())) {
            	List list = ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress()))
                        .getBeaconList();
                List temp = new ArrayList();

                boolean isFind = false;
                if (list == null || list.size() == 0) {
                    temp.add(beacon);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (((PriviLin)list.get(i)).getDeviceAddress().equals(beacon.getDeviceAddress())) {

                            // Within 3000 ms the new RSSI is averaged with the stored
                            // sub-beacon's, e.g. -60 and -65 give -125 / 2 = -62.
                            if (beacon.getTimestampMillisecond() - ((PriviLin)list.get(i)).getTimestampMillisecond() < 3000l) {
                            	
                            	int a = beacon.getRssi();

                            	beacon.setRssi((a + ((PriviLin)list.get(i)).getRssi()) / 2);
                                beacon.setDistance(BeaconPacketCodec.calculateDistance(beacon.getMeasuredPower(), beacon.getRssi()));
                            }

                            temp.add(beacon);
                            isFind = true;
                        } else {
                            temp.add((PriviLin) list.get(i));
                        }
                    }
                    if (!isFind) {
                        temp.add(beacon);
                    }
                }

                ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setTimestampMillisecond(mergeBeacon.getTimestampMillisecond());
                ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setBeaconList(temp);
                // A name of "Unknown" and the sentinels below (-1 for most fields, 100 for
                // temperature) mean the packet lacked that field, so the group keeps its stored
                // value; the timestamp and list above are always refreshed.
                if (!mergeBeacon.getDeviceName().equals("Unknown")) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setDeviceName(mergeBeacon.getDeviceName());
                }
                
                if (mergeBeacon.getHardwareVersion() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setHardwareVersion(mergeBeacon.getHardwareVersion());
                }
                if (mergeBeacon.getFirmwareVersionMajor()!= -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setFirmwareVersionMajor(mergeBeacon.getFirmwareVersionMajor());
                }
                if (mergeBeacon.getFirmwareVersionMinor() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setFirmwareVersionMinor(mergeBeacon.getFirmwareVersionMinor());
                }
                if (mergeBeacon.getIntervalMillisecond() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setIntervalMillisecond(mergeBeacon.getIntervalMillisecond());
                }
                if (mergeBeacon.getBattery() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setBattery(mergeBeacon.getBattery());
                }
                if (mergeBeacon.getTemperature() != 100) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setTemperature(mergeBeacon.getTemperature());
                }
                if (mergeBeacon.getTemperatureUpdateSecond() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress()))
                            .setTemperatureUpdateSecond(mergeBeacon.getTemperatureUpdateSecond());
                }
                if (mergeBeacon.isLocked() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setLocked(mergeBeacon.isLocked());
                }
                if (mergeBeacon.isEncrypted() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setEncrypted(mergeBeacon.isEncrypted());
                }
                if (mergeBeacon.isSeekcyBeacon() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setSeekcyBeacon(mergeBeacon.isSeekcyBeacon());
                }
                if (mergeBeacon.getLedState() != -1) {
                    ((PriviLinMultiIDs) this.multiIDBeacons.get(mergeBeacon.getDeviceAddress())).setLedState(mergeBeacon.getLedState());
                }
                
            } else {
                // A new group is created only when the packet carries a hardware version;
                // otherwise the beacon stays out of this map until such a packet arrives, though
                // it is already in rssiHistory.
                if (mergeBeacon.getHardwareVersion() != -1) {
                    mergeBeacon.addBeaconList(beacon);
                    this.multiIDBeacons.put(mergeBeacon.getDeviceAddress(), mergeBeacon);
                }
            }
        }
    }
    
    /**
     * 
     * 指定区域，判断这个信号是否在监测区域外面
     * 
     * @param beacon
     *            信号，判断信号是否在区域里面
     * @param region
     *            区域
     * @return 如果在区域外，返回true
     */
    private static boolean isOutsideRegion(PriviLin beacon, SKYRegion region) {
        // A null region counts as inside. Each region field must either hold its wildcard value
        // (the FALSE_ strings or -1) or equal the beacon's value, and one mismatch puts the beacon
        // outside; e.g. a region with only major 3 set matches any beacon whose major is 3.
        boolean back = false;
        if (region != null) {
            if ((region.getDeviceAddress().equals("FALSE_DEVICE_ADDRESS")
                    || region.getDeviceAddress().equals(beacon.getDeviceAddress()))
                    && (region.getProximityUUID().equals("FALSE_PROXIMITY_UUID")
                    || region.getProximityUUID().equals(beacon.getProximityUUID()))
                    && (region.getMajor() == -1 || region.getMajor() == beacon
                    .getMajor())
                    && (region.getMinor() == -1 || region.getMinor() == beacon
                    .getMinor())) {
                back = false;
            } else {
                back = true;
            }
        }

        return back;
    }
    
    /**
     * 
     * 找到符合条件的beacon
     * 
     * @param region
     *            监测的区域
     * @return 返回找到的Beacon
     */
    public final List getBeaconsInRegion(SKYRegion region) {

        // Returns a new list on each call, built under lock, holding only beacons that match the
        // region and are younger than cacheTimeMillisecond; the beacon objects themselves are
        // shared with the cache.
        List beaconsTemp = new ArrayList();
        synchronized (lock) {
            Iterator iterator = this.beacons.entrySet().iterator();
            long now = DataConvertUtils.getCurrentTimestampMillisecond();
            while (iterator.hasNext()) {
                Map.Entry pairs = (Map.Entry) iterator.next();
                String address = (String) pairs.getKey();
                PriviLin beaconTmp = (PriviLin) pairs.getValue();
                if ((address != null)
                        && !this.isOutsideRegion(beaconTmp, region)
                        && (now - beaconTmp.getTimestampMillisecond()) < this.cacheTimeMillisecond) {
                    beaconsTemp.add(beaconTmp);
                }
            }

            return beaconsTemp;
        }
    }
       
    /**
     * Groups are matched on device address alone; UUID, major and minor in the region are not
     * checked here, and a null region accepts every fresh group.
     */
    public final List getMultiIDBeaconsInRegion(SKYRegion region) {
        List beaconsTemp = new ArrayList();
        synchronized (lock) {
            Iterator iterator = this.multiIDBeacons.entrySet().iterator();
            long now = DataConvertUtils.getCurrentTimestampMillisecond();
            while (iterator.hasNext()) {
                Map.Entry pairs = (Map.Entry) iterator.next();
                String address = (String) pairs.getKey();
                PriviLinMultiIDs beaconTmp = (PriviLinMultiIDs) pairs.getValue();
                if (address != null) {
                    // Outside only when the region names a specific address that differs from the
                    // group's.
                    boolean isOutside = region != null && !region.getDeviceAddress().equals(
                                    "FALSE_DEVICE_ADDRESS") && !region.getDeviceAddress()
                                    .equals(beaconTmp.getDeviceAddress());
                    if (!isOutside && (now - beaconTmp.getTimestampMillisecond()) < this.cacheTimeMillisecond) {
                        beaconsTemp.add(beaconTmp);
                    }
                }
            }

            return beaconsTemp;
        }
    }
    
    /**
     * 
     * 找到符合区域条件的rssi缓存
     * 
     * @param region
     *            监测的区域
     * @return 以设备地址为键的rssi缓存
     */
    public final Map getRssiHistoryInRegion(SKYRegion region) {

        // Applies no age filter, unlike the other readers; purgeExpired alone bounds the age of
        // history.
        Map beaconTmpRssi = new HashMap();
        synchronized (lock) {
        	for(Iterator it = this.rssiHistory.entrySet().iterator(); it.hasNext();){
        		 Map.Entry pairs = (Map.Entry) it.next();
        		 String address = (String) pairs.getKey();
                 LinkedList buf = (LinkedList) pairs.getValue();
                 // The region test uses only the newest entry of each list; the returned map is
                 // new, but each value is the cache's own LinkedList.
                 if (address != null && buf.size() > 0 && !this.isOutsideRegion((PriviLin) buf.get(0), region)) {
                	 beaconTmpRssi.put(
                             ((PriviLin) buf.get(0)).getDeviceAddress(), buf);
                	
                 }
        	}
           
         }
         return beaconTmpRssi;
    }
    
	/**
	 * 返回缓存中存留的beacon列表
	 * 
	 * @return 缓存中存留的beacon列表
	 */
	public final List getBeaconList() {
		// Same rule as getBeaconsInRegion without the region test.
		List beaconsTemp = new ArrayList();
		long now = DataConvertUtils.getCurrentTimestampMillisecond();
		synchronized (lock) {
			Iterator iterator = this.beacons.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry pairs = (Map.Entry) iterator.next();
				String address = (String) pairs.getKey();
				PriviLin beacon = (PriviLin) pairs.getValue();
				if (address != null
						&& (now - beacon.getTimestampMillisecond()) < this.cacheTimeMillisecond) {
					beaconsTemp.add(beacon);

				}
			}
		}

		return beaconsTemp;
	}

    /**
	 * 清理掉过期的beacon、多ID beacon和rssi缓存
	 */
    public final void purgeExpired() {

        // Removal uses the fixed expireMillisecond rather than cacheTimeMillisecond, with a strict
        // comparison, so an entry exactly 5000 ms old survives this pass.
        long now = DataConvertUtils.getCurrentTimestampMillisecond();
        synchronized (this.lock) {
        	//清理掉超过规定时间的数据
            Iterator iterator = this.beacons.entrySet().iterator();
            while (iterator.hasNext()) {
            	Map.Entry pairs = (Map.Entry) iterator.next();
            	PriviLin beacon = (PriviLin) pairs.getValue();
            	if(now - beacon.getTimestampMillisecond() > expireMillisecond){
            		iterator.remove();
            	}
            }
            //清理掉超过规定时间的数据
            Iterator multiIDItera = this.multiIDBeacons.entrySet().iterator();
            while (multiIDItera.hasNext()) {
            	Map.Entry pairs = (Map.Entry) multiIDItera.next();
            	PriviLinMultiIDs beaconMultiIDs = (PriviLinMultiIDs) pairs.getValue();
            	// A fresh group keeps its map entry but loses sub-beacons older than 5000 ms, so a
            	// group can remain with an empty list.
            	if(now - beaconMultiIDs.getTimestampMillisecond() > expireMillisecond){
            		multiIDItera.remove();
            	}else{
            		List list = beaconMultiIDs.getBeaconList();
            		Iterator listIter = list.iterator();
            		while(listIter.hasNext()){
            			PriviLin beaconTmp = (PriviLin)listIter.next();
            			if(now - beaconTmp.getTimestampMillisecond() > expireMillisecond){
            				listIter.remove();
                		}
            			
            		}	
            	}
            	
            }
            //清理掉超过规定时间的rssi数据
            Iterator iterator2 = this.rssiHistory.entrySet().iterator();
            while (iterator2.hasNext()) {
            	Map.Entry pairs = (Map.Entry) iterator2.next();
            	
            	// Lists are newest first, so trimming from the end stops at the first entry that
            	// is young enough; e.g. entries aged 2, 6 and 9 s lose only the 9 s one.
            	int cnt = ((LinkedList) (pairs.getValue())).size();
                while (cnt > 0) {
                    if ((now - ((PriviLin) (((LinkedList)(pairs.getValue())).getLast())).getTimestampMillisecond()) > historyExpireMillisecond) {
                    	((LinkedList)(pairs.getValue())).removeLast();
                    } else {
                        break;
                    }
                    cnt = ((LinkedList)(pairs.getValue())).size();
                }
                // An address whose history becomes empty is removed from the map altogether.
                if (((LinkedList)(pairs.getValue())).size() == 0) {
                    iterator2.remove();
                }
            }	
        	
        }
        
    }
        
    /**
     * 返回缓存中存留的beacon列表
     * 
     * @return 缓存中存留的beacon列表
     */
    public final List getMultiIDBeaconList() {
        // Same rule as getMultiIDBeaconsInRegion without the region test.
        List beaconsTemp = new ArrayList();
        long now = DataConvertUtils.getCurrentTimestampMillisecond();
        synchronized (lock) {
            Iterator iterator = this.multiIDBeacons.entrySet().iterator();
            while (iterator.hasNext()) {
            	Map.Entry pairs = (Map.Entry) iterator.next();
            	String address = (String) pairs.getKey();
            	PriviLinMultiIDs beacon = (PriviLinMultiIDs) pairs.getValue();
                if (address != null
                        && (now - beacon.getTimestampMillisecond()) < this.cacheTimeMillisecond) {
                    beaconsTemp.add(beacon);
                }
            }
        }

        return beaconsTemp;
    }
    
	/**
	 * 返回过去出现过的beacon列表
	 * 
	 * @return 返回缓存在里面的beacon
	 */
	public final Map getRssiHistory() {
		Map beaconTmpRssi = new HashMap();
		synchronized (lock) {
			// Shallow copy: the map is new, but the lists in it are the cache's own, so later
			// processing or purging shows through them.
			beaconTmpRssi.putAll(this.rssiHistory);
		}

		return beaconTmpRssi;
	}

    /**
     * 设置缓存时间
     * 
     * @param cacheTimeMillisecond
     *            时间间隔（ 毫秒 ）
     */
    public final void setCacheTimeMillisecond(int cacheTimeMillisecond) {

        // Only the getters use this window; purgeExpired still removes entries older than 5000 ms,
        // whatever value is set here.
        this.cacheTimeMillisecond = cacheTimeMillisecond;
    }

    /**
     * 
     * 清空缓存内容
     * 
     */
    public final void clear() {

        // Empties the plain and multi-ID maps; rssiHistory and pendingScans are left as they are.
        synchronized (this.lock) {
            this.beacons.clear();
            this.multiIDBeacons.clear();
        }
    }
}
