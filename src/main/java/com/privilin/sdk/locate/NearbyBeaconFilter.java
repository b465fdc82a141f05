/*
 * Picks the beacons judged nearby from per-address lists of recent readings. A distance preset and
 * the phone's measured power set an RSSI threshold, which both setters recompute.
 * filterNearbyBeacons keeps addresses whose fresh readings come close to that threshold and
 * classifies each as a monotonic or a strong-reading match. It then keeps the leading group of
 * sorted candidates whose neighbouring RSSIs differ by at most 5, and gives each a relative
 * weight. With the DEFAULT preset every call returns an empty list.
 */
package com.privilin.sdk.locate;

import com.privilin.sdk.utils.DataConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class NearbyBeaconFilter {

	/**
	 * Reference RSSI that the presets offset from; -59 until setPhoneMeasuredPower changes it.
	 */
	private int measuredPower;
	
	private PriviLinNearbyThreshold threshold;
	
	/**
	 * Derived from the two fields above; only the constructor and updateRssiThreshold write it.
	 */
	private int nearbyRssiThreshold;

	public NearbyBeaconFilter()
	{
		measuredPower = -59;
		threshold = PriviLinNearbyThreshold.DEFAULT;
		nearbyRssiThreshold = -59;
	}
	
	/**
	 * Maps the preset onto an RSSI floor. With measured power -59, NEAR_1_METER gives -59,
	 * NEAR_3_METER gives -69, MIDDLE gives -77, and FAR gives a fixed -100. Any other preset,
	 * DEFAULT included, leaves the previous value in place.
	 */
	private void updateRssiThreshold()
	{
		if (threshold == PriviLinNearbyThreshold.NEAR_1_METER)
		{
			nearbyRssiThreshold = measuredPower;
		}else if (threshold == PriviLinNearbyThreshold.NEAR_3_METER){
			nearbyRssiThreshold = measuredPower - 10;
		}else if (threshold == PriviLinNearbyThreshold.MIDDLE){
			nearbyRssiThreshold = measuredPower - 18;
		}else if (threshold == PriviLinNearbyThreshold.FAR){
			nearbyRssiThreshold = -100;
		}
	}
	
	/**
	 * Takes a map from address to a list of PriviLin readings and returns new PriviLin objects for
	 * the chosen beacons. An empty map, a DEFAULT preset or no surviving candidate yields an empty
	 * list.
	 */
	public final List filterNearbyBeacons(Map realtimeBeacons)
	{
		List filteredBeacons = new ArrayList();
		
		if (threshold != PriviLinNearbyThreshold.DEFAULT)
		{
			//保留7秒内最近几次扫描中有RSSI接近阈值的beacon
			Map validBeacons = new HashMap();
			// One timestamp is taken for the whole pass, so every reading is aged against the same
			// instant.
			long now = DataConvertUtils.getCurrentTimestampMillisecond();
	    	for (Iterator it = realtimeBeacons.entrySet().iterator(); it.hasNext();) {
	    		Map.Entry entry = (Map.Entry)it.next();
	    		LinkedList rssiList = (LinkedList)entry.getValue();
	    		
	    		LinkedList validRssiList = new LinkedList();
	    		
	    		boolean rssiNearbyRssiThresholdResultFound = false;
	    				
	    		if (((String)entry.getKey()).equals("19:18:FC:00:7D:63"))
	    		{
	    			
	    		}
	    		
	    		// Looks at no more than the first four readings and stops at the first one that is
	    		// 7000 ms old or older, so only a leading run of fresh readings is kept. The
	    		// beacon qualifies if any kept reading exceeds the threshold minus 3.
	    		for (int i = 0; i < rssiList.size(); i++)
	    		{
	    			if (i < 4){
	    				if ((now - ((PriviLin)rssiList.get(i)).getTimestampMillisecond()) < 7000)
	    				{
	    					validRssiList.addLast((PriviLin)rssiList.get(i));
	    					
	    					if (rssiNearbyRssiThresholdResultFound == false)
		    				{
	    						if (((PriviLin)rssiList.get(i)).getRssi() > (nearbyRssiThreshold - 3))
	    	    				{
	    	    					rssiNearbyRssiThresholdResultFound = true;
	    	    				}
		    				}
	    				} else {
	    					break;
	    				}
	    			} else {
	    				break;
	    			}
	    		}
	    		
	    		if (validRssiList.size() > 0 && rssiNearbyRssiThresholdResultFound)
	    		{
	    			// Keyed by the first kept reading's own address rather than by the map key.
	    			validBeacons.put(((PriviLin)validRssiList.get(0)).getDeviceAddress(), validRssiList);
	    			
	    			if (((String)entry.getKey()).equals("19:18:FC:00:7D:63"))
		    		{
	    				
		    		}
	    			
	    		} else {
	    			if (((String)entry.getKey()).equals("19:18:FC:00:7D:63"))
		    		{
	    			
	    			}
	    		}
	    	}
			
			//候选列表
			ArrayList candidates = new ArrayList();
	    	
	    	for (Iterator it = validBeacons.entrySet().iterator(); it.hasNext();) {
	    		Map.Entry entry = (Map.Entry)it.next();
	    		LinkedList rssiList = (LinkedList)entry.getValue();
	    		
	    		BeaconCandidate beaconCandidate = new BeaconCandidate(this, ((PriviLin)rssiList.get(0)));
	    		int validValueCount = 0;
	    		int monotonicCount = 0;
	    		
	    		boolean rssiNearbyRssiThresholdResultFound = false;
	    		boolean monotonicIncrement = true;
	    		
	    		for (int i = 0; i < rssiList.size(); i++)
	    		{
	    			// Only the first reading can set this flag, and it must exceed the threshold
	    			// plus 1, a stricter bar than the minus-3 count below.
	    			if (i == 0)
    				{
    					if (((PriviLin)rssiList.get(i)).getRssi() > (nearbyRssiThreshold + 1))
    					{
    						rssiNearbyRssiThresholdResultFound = true;
    					}
    				}
	    			
    				if (((PriviLin)rssiList.get(i)).getRssi() > (nearbyRssiThreshold - 3))
    				{
    					validValueCount += 1;
    					
    					
    				}
    				
    				// Counts steps, from index 0 onward, where each reading is at least the next
    				// one. The first step where a reading is lower than the next ends the count
    				// for good.
    				if (i != 0)
    				{
    					int offsetRssi = ((PriviLin)rssiList.get(i - 1)).getRssi() - ((PriviLin)rssiList.get(i)).getRssi();
        				if (monotonicIncrement && offsetRssi >= 0)
        				{
        					monotonicCount += 1;
        				} else {
        					monotonicIncrement = false;
        				}
    				}
	    		}
	    		
	    		// Type 1 needs an unbroken non-increasing run of at least three readings.
	    		// Otherwise type 2 needs a strong first reading plus two readings above the
	    		// threshold minus 3. Example with threshold -69: readings -60, -65, -68 give type
	    		// 1. Readings -66, -70, -64 break the run; the first is above -68 and all three
	    		// are above -72, so they give type 2.
	    		if (monotonicIncrement && monotonicCount >= 2)
	    		{
		    		beaconCandidate.setMatchType(1);
		    		
		    		candidates.add(beaconCandidate);
		    	} else {
		    		if (rssiNearbyRssiThresholdResultFound && validValueCount >= 2)
		    		{
		    			beaconCandidate.setMatchType(2);
			    		
			    		candidates.add(beaconCandidate);
		    		}	    		
		    	}
	    	}
	    	
	    	// The group building below reads neighbours in this comparator's order.
	    	Collections.sort(candidates, new CandidateRssiComparator(this));
	    	
	    	ArrayList mySortCandidates = new ArrayList();
	    	
	    	// After the loop this holds the RSSI of the last candidate admitted to the group, not
	    	// necessarily the largest. It stays 0 when there are no candidates.
	    	int maxRssi = 0;
	    	for (int i = 0; i < candidates.size(); i++)
	    	{
	    		if (i == 0)
	    		{
	    			mySortCandidates.add(candidates.get(i));
	    		} else {
	    			// The group ends at the first neighbour pair whose difference, earlier minus
	    			// later, exceeds 5.
	    			int diffRssi = ((BeaconCandidate)candidates.get(i - 1)).getRssi() - ((BeaconCandidate)candidates.get(i)).getRssi();
	    			if (diffRssi > 5){
	    				break;
	    			} else {
	    				mySortCandidates.add(candidates.get(i));
	    			}
	    		}
	    		
	    		maxRssi = ((BeaconCandidate)candidates.get(i)).getRssi();
	    	}
	    	
	    	if (maxRssi != 0){
		    	// Push result is RSSI minus maxRssi, plus 3 for type 1 or plus 1 for type 2. Only
		    	// positive results can raise the maximum above its start of 0.
		    	int maxPushResult = 0;
		    	for (int i = 0; i < mySortCandidates.size(); i++)
		    	{
		    		if (((BeaconCandidate)mySortCandidates.get(i)).getMatchType() == 1)
		    		{
		    			((BeaconCandidate)mySortCandidates.get(i)).setPushResult(((BeaconCandidate)mySortCandidates.get(i)).getRssi() - maxRssi + 3);
		    		} else {
		    			((BeaconCandidate)mySortCandidates.get(i)).setPushResult(((BeaconCandidate)mySortCandidates.get(i)).getRssi() - maxRssi + 1);
		    		}
		    		
		    		if (((BeaconCandidate)mySortCandidates.get(i)).getPushResult() > maxPushResult)
			    	{
		    			maxPushResult = ((BeaconCandidate)mySortCandidates.get(i)).getPushResult();
			    	}
		    	}
		    	
		    	if (maxPushResult != 0)
		    	{
			    	for (int i = 0; i < mySortCandidates.size(); i++)
			    	{
			    		// Weight is the push result divided by the largest one, rounded to two
			    		// decimals. Example: push results 7 and 1 give 1.0 and round(14.29)/100 =
			    		// 0.14.
			    		float weight = Math.round((float)((BeaconCandidate)mySortCandidates.get(i)).getPushResult() / maxPushResult * 100);
			    		weight = weight / 100;
			    		((BeaconCandidate)mySortCandidates.get(i)).setPushWeight(weight);
			    		
			    		// Each group member is returned as a new PriviLin built from its
			    		// candidate's beacon.
			    		filteredBeacons.add(new PriviLin(((BeaconCandidate)mySortCandidates.get(i)).getBeacon()));
			    	}
			    	
			    	Collections.sort(filteredBeacons, new PushWeightComparator(this));
			    	
			    	return filteredBeacons;
		    	} else {
		    		return filteredBeacons;
		    	}
	    	} else {
	    		return filteredBeacons;
	    	}
		}
		else
		{
			return filteredBeacons;
		}
	}
	
	/**
	 * Recomputes the threshold at once, so the preset and the measured power can be set in either
	 * order.
	 */
	public final void setThreshold(PriviLinNearbyThreshold input)
	{
		threshold = input;
		
		updateRssiThreshold();
	}
	
	public final void setPhoneMeasuredPower(int input)
	{
		measuredPower = input;
		
		updateRssiThreshold();
	}
}
