/*
 * Tracks a small state machine per device address, driven by repeated scan results, and turns its
 * transitions into region enter and exit events. Each collectRegionEvents call matches single-ID
 * beacons and multi-ID devices against every registered region and advances each matched device.
 * It then ages every device not matched in that call and clears all seen flags for the next call.
 * Event codes go into the returned list, and the matching regions are appended pairwise, in the
 * same order, to the caller's list.
 */
package com.privilin.sdk.locate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RegionMonitor {
	/**
	 * Registered regions; addRegion and removeRegion lock on this list.
	 */
	private ArrayList regions = new ArrayList();
	/**
	 * Maps a device address to its DeviceRegionState. Entries are added on first match and never
	 * removed here.
	 */
	private Map deviceStates = new HashMap();
	
	/**
	 * Beacons reported weaker than -90 never match any region.
	 */
	private static int minRssi = -90;
	
	/**
	 * Equals DeviceRegionState's initial state of 0, so a new record starts idle.
	 */
	private static int idleState = 0;
	public static int exitState = 1;
	public static int enterState = 2;
	
	/**
	 * The outside and inside codes stay internal; only enterState and exitState are ever emitted.
	 */
	private static int outsideState = 11;
	private static int insideState = 22;
	
	/**
	 * A region field holding its sentinel matches any beacon value; otherwise the field must equal
	 * the beacon's. A null region never matches.
	 */
	private static boolean matchesBeacon(PriviLin beacon, SKYRegion region){ 
		if (beacon.getDeviceAddress().equals("19:18:FC:00:18:6C")){
		
		}
		
		// FALSE_DEVICE_ADDRESS、FALSE_PROXIMITY_UUID 和 -1 表示该字段不做限制
		if (region != null && 					
				(region.getDeviceAddress().equals("FALSE_DEVICE_ADDRESS") || !region.getDeviceAddress().equals("FALSE_DEVICE_ADDRESS") && region.getDeviceAddress().equals(beacon.getDeviceAddress())) && 
				(region.getProximityUUID().equals("FALSE_PROXIMITY_UUID") || !region.getProximityUUID().equals("FALSE_PROXIMITY_UUID") && region.getProximityUUID().equals(beacon.getProximityUUID())) && 
				(region.getMajor() == -1 || region.getMajor() != -1 && region.getMajor() == beacon.getMajor()) && 
				(region.getMinor() == -1 || region.getMinor() != -1 && region.getMinor() == beacon.getMinor())&&
				beacon.getRssi() >= minRssi){
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns true as soon as any beacon in the device's list matches the region; later beacons
	 * are not checked.
	 */
	private boolean matchesMultiIDs(PriviLinMultiIDs multiIDs, SKYRegion region) {
		if (region != null){
			for(int i = 0; i < multiIDs.getBeaconList().size(); i++){
				if (matchesBeacon(multiIDs.getBeaconList().get(i), region)){
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}
	
	/**
	 * Devices not matched in a call are aged as absent, so each call should receive a complete
	 * scan. For every event it returns enterState or exitState and appends the matching region to
	 * events, so index n of the result pairs with the n-th region this call appends. Any exception
	 * ends the call and returns the codes gathered so far, leaving device states and events partly
	 * updated.
	 */
	public final List collectRegionEvents(List beacons, List multiIDs, List events) {
		List collectedEvents = new ArrayList();
		
		try {			
			for(int i = 0; i < regions.size(); i++){
				// A device matching several regions in one call advances once per region, so it
				// can move more than one step in a call. For example, a new device matching two
				// regions goes idle and then enter, and emits enter for the second region.
				for(int j = 0; j < beacons.size(); j++){
					if (matchesBeacon((PriviLin)beacons.get(j),(SKYRegion)regions.get(i))){
						if (deviceStates.containsKey(((PriviLin)beacons.get(j)).getDeviceAddress())){
							System.out.println("MonitorLog:single id:" + ((PriviLin)beacons.get(j)).getDeviceAddress());
							
							System.out.println("MonitorLog:containsKey");
							
							DeviceRegionState deviceState = new DeviceRegionState(this);
							
							deviceState = (DeviceRegionState)deviceStates.get(((PriviLin)beacons.get(j)).getDeviceAddress());
													
							deviceState.seenInScan = true;
							
							System.out.println("MonitorLog:lastState:" + String.valueOf(deviceState.state));
							
							// Overwritten on every match, so after the loops it holds the last
							// matching region in list order. Exit events are reported for that
							// region.
							deviceState.lastRegion = new SKYRegion((SKYRegion)regions.get(i));
								
							// Single-ID path: a first sighting stores idle, the next matching call
							// moves to enter and emits enter, and the call after that moves to
							// inside, where the device stays. A device coming back from exit or
							// outside drops to idle, so it needs one more matching call before
							// enter is emitted again.
							if (deviceState.state == idleState){
								deviceState.state = enterState;
								deviceStates.put(((PriviLin)beacons.get(j)).getDeviceAddress(), deviceState);
								collectedEvents.add(enterState);
								events.add((SKYRegion)regions.get(i));
							} else if (deviceState.state == enterState){
								deviceState.state = insideState;
								deviceStates.put(((PriviLin)beacons.get(j)).getDeviceAddress(), deviceState);
							} else if (deviceState.state == exitState){
								deviceState.state = idleState;
								deviceStates.put(((PriviLin)beacons.get(j)).getDeviceAddress(), deviceState);
							} else if (deviceState.state == outsideState){
								deviceState.state = idleState;
								deviceStates.put(((PriviLin)beacons.get(j)).getDeviceAddress(), deviceState);
							} else if (deviceState.state == insideState){
								deviceState.state = insideState;
								deviceStates.put(((PriviLin)beacons.get(j)).getDeviceAddress(), deviceState);
							}
							
							System.out.println("MonitorLog:nowState:" + String.valueOf(deviceState.state));
						} else {
							System.out.println("MonitorLog:single not containsKey");
							
							System.out.println("MonitorLog:device:" + ((PriviLin)beacons.get(j)).getDeviceAddress() + "," + ((PriviLin)beacons.get(j)).getProximityUUID() + "," + String.valueOf(((PriviLin)beacons.get(j)).getMajor()) + "," + String.valueOf(((PriviLin)beacons.get(j)).getMinor()));
							
							System.out.println("MonitorLog:region:" + ((SKYRegion)regions.get(i)).getDeviceAddress() + "," + ((SKYRegion)regions.get(i)).getProximityUUID() + "," + String.valueOf(((SKYRegion)regions.get(i)).getMajor()) + "," + String.valueOf(((SKYRegion)regions.get(i)).getMinor()));
							
							// A new record is stored idle, with no last region, and emits nothing.
							DeviceRegionState deviceState = new DeviceRegionState(this);
							deviceState.seenInScan = true;
							deviceStates.put(((PriviLin)beacons.get(j)).getDeviceAddress(), deviceState);
							
							System.out.println("MonitorLog:nowState:" + String.valueOf(deviceState.state));
						}	
					}
				}
				
				for(int k = 0; k < multiIDs.size(); k++){
					if (matchesMultiIDs((PriviLinMultiIDs)multiIDs.get(k), (SKYRegion)regions.get(i))){
						if (deviceStates.containsKey(((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress())){
							System.out.println("MonitorLog:multi id:" + ((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress());
							
							System.out.println("MonitorLog:containsKey");
							DeviceRegionState deviceState = new DeviceRegionState(this);
									
							deviceState = (DeviceRegionState)deviceStates.get(((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress());
								
							deviceState.seenInScan = true;
							
							System.out.println("MonitorLog:lastState:" + String.valueOf(deviceState.state));
							
							deviceState.lastRegion = new SKYRegion((SKYRegion)regions.get(i));
							
							// Unlike the single-ID path, enter is emitted on the enter-to-inside
							// step, one matching call later.
							if (deviceState.state == idleState){
								deviceState.state = enterState;
								deviceStates.put(((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress(), deviceState);
							} else if (deviceState.state == enterState){
								deviceState.state = insideState;
								deviceStates.put(((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress(), deviceState);
								collectedEvents.add(enterState);
								events.add((SKYRegion)regions.get(i));
							} else if (deviceState.state == exitState){
								deviceState.state = idleState;
								deviceStates.put(((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress(), deviceState);
							} else if (deviceState.state == outsideState){
								deviceState.state = idleState;
								deviceStates.put(((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress(), deviceState);
							} else if (deviceState.state == insideState){
								deviceState.state = insideState;
								deviceStates.put(((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress(), deviceState);
							}
							
							System.out.println("MonitorLog:nowState:" + String.valueOf(deviceState.state));
						} else {
							System.out.println("MonitorLog:multi not containsKey");
							
							System.out.println("MonitorLog:device:" + ((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress());
							
							System.out.println("MonitorLog:region:" + ((SKYRegion)regions.get(i)).getDeviceAddress() + "," + ((SKYRegion)regions.get(i)).getProximityUUID() + "," + String.valueOf(((SKYRegion)regions.get(i)).getMajor()) + "," + String.valueOf(((SKYRegion)regions.get(i)).getMinor()));
							
							DeviceRegionState deviceState = new DeviceRegionState(this);
							deviceState.seenInScan = true;
							deviceStates.put(((PriviLinMultiIDs)multiIDs.get(k)).getDeviceAddress(), deviceState);
							
							System.out.println("MonitorLog:nowState:" + String.valueOf(deviceState.state));
						}
					}
				}
			}
		  
			// Ageing pass for devices not matched in this call: idle, enter and inside fall to
			// exit, exit falls to outside, and outside holds.
			Iterator entries = deviceStates.entrySet().iterator();
			   
			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();

				DeviceRegionState deviceState = new DeviceRegionState(this);
				
				deviceState = (DeviceRegionState)entry.getValue();
		    	   
				if (deviceState.seenInScan == false){
					System.out.println("MonitorLog:not scan:" + (String)entry.getKey());
					
					System.out.println("MonitorLog:lastState:" + String.valueOf(deviceState.state));
					
					if (deviceState.state == idleState){
						deviceState.state = exitState;
					} else if (deviceState.state == enterState){
						deviceState.state = exitState;
					} else if (deviceState.state == insideState){
						deviceState.state = exitState;
					} else if (deviceState.state == outsideState){
						deviceState.state = outsideState;
					} else if (deviceState.state == exitState){
						deviceState.state = outsideState;
					}
					
					System.out.println("MonitorLog:nowState:" + String.valueOf(deviceState.state));
					
					// Exit is emitted only on the step into exit, once for each registered region
					// equal to the device's last region. Example: a device that is inside and then
					// missed for two calls goes to exit with an event, then to outside with none.
					if (deviceState.state == exitState){						
						for(int i = 0; i < regions.size(); i++){
							if(((SKYRegion)regions.get(i)).equals(deviceState.lastRegion)){
								System.out.println("MonitorLog:add region:" + deviceState.lastRegion.getIdentifier());
								collectedEvents.add(exitState);
								events.add((SKYRegion)regions.get(i));	
							}
		    			}
		    		 }
				}
	    		 
				// Cleared for every device, matched or not, so the next call starts with all flags
				// false.
				deviceState.seenInScan = false;
			}
			
			return collectedEvents;
		} catch(Exception ex) {
			return collectedEvents;
		}
	}
	
	public final void addRegion(SKYRegion region){
		synchronized (regions) {
            regions.add(region);
        }
	}
	
	public final void removeRegion(SKYRegion region){
		synchronized (regions) {
            regions.remove(region);
        }
	}
	
	public final int regionCount(){
		return regions.size();
	}
}
