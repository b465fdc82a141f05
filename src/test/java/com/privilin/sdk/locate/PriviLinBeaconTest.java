/*
 * Drives the beacon SDK without hardware. setUp marks Bluetooth LE as present and switched on,
 * initialises the PriviLinManager singleton and starts BeaconScanner. advertise then feeds raw
 * advertisement bytes into the LE scan callback that the scanner registered on Robolectric's
 * shadow adapter. Each test calls manager.tick() to have the manager process what it has cached,
 * and reads the outcome through ranging or monitoring listeners. The manager, scanner and cache
 * are shared singletons, so tearDown clears the listeners, the ranging flag and the cache lifetime
 * to stop state leaking between tests.
 */
package com.privilin.sdk.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.privilin.sdk.MonitoringBeaconsListener;
import com.privilin.sdk.RangingBeaconsListener;
import com.privilin.sdk.config.BeaconPacketCodec;
import com.privilin.sdk.config.PriviLinOAD;
import com.privilin.sdk.utils.DataConvertUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** The beacon SDK fed with advertisements through Robolectric's Bluetooth adapter. */
@RunWith(RobolectricTestRunner.class)
public class PriviLinBeaconTest {
	/**
	 * The proximity UUID written into every generated record and expected back from the parser, in
	 * upper case with dashes.
	 */
	private static final String UUID = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";

	private BluetoothAdapter adapter;
	private PriviLinManager manager;
	private final List<PriviLin> ranged = new ArrayList<PriviLin>();

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
		manager = PriviLinManager.getInstance();
		manager.init(app);
		BeaconScanner.getInstance().initialize(app);
		BeaconScanner.getInstance().start();
	}

	@After
	public void tearDown() {
		manager.setRangingBeaconsListener(null);
		manager.setMonitoringBeaconsListener(null);
		manager.isRanging = false;
		// 5000 ms is put back because the monitoring test shortens the cache lifetime to 300 ms.
		BeaconCache.getInstance().setCacheTimeMillisecond(5000);
	}

	/** An iBeacon advertisement: flags, then Apple data 02 15, UUID, major, minor, measured power. */
	private static byte[] iBeacon(int major, int minor, int measuredPower) {
		// 30 bytes: a 3-byte flags structure, then a manufacturer structure whose length byte 0x1A
		// (26) covers FF, the four prefix bytes, 16 UUID bytes, major, minor and power. That
		// places the UUID at bytes 9-24, major at 25-26, minor at 27-28 and power at 29.
		byte[] r = new byte[30];
		byte[] head = { 0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15 };
		System.arraycopy(head, 0, r, 0, head.length);
		String hex = UUID.replace("-", "");
		for (int i = 0; i < 16; i++) {
			// Each pair of hex digits becomes one byte, so the 32 hex characters left after
			// removing the dashes fill exactly 16 bytes.
			r[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		// Major and minor are written high byte first; 1001 = 0x03E9 becomes 03 then E9.
		r[25] = (byte) (major >> 8);
		r[26] = (byte) major;
		r[27] = (byte) (minor >> 8);
		r[28] = (byte) minor;
		// The cast keeps the two's-complement byte, so -59 is stored as 0xC5 and must be read back
		// as signed.
		r[29] = (byte) measuredPower;
		return r;
	}

	private void advertise(String address, int rssi, byte[] record) {
		// The callback reached here is the one BeaconScanner registered when setUp started it; the
		// RSSI is passed beside the record rather than inside it.
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(address), rssi, record);
	}

	/**
	 * Registers a listener that collects every beacon ranged, starts ranging with a null region
	 * and runs one tick. It returns the beacon with the given address, or null when none was
	 * reported.
	 */
	private PriviLin rangeOnce(String address) {
		ranged.clear();
		manager.setRangingBeaconsListener(new RangingBeaconsListener() {
			@Override
			public void onRangedBeacons(SKYRegion region, List<PriviLin> beacons) {
				ranged.addAll(beacons);
			}

			@Override
			public void onRangedBeaconsMultiIDs(SKYRegion region, List<PriviLinMultiIDs> beacons) {
			}

			@Override
			public void onRangedNearbyBeacons(SKYRegion region, List<PriviLin> beacons) {
			}
		});
		manager.startRangingBeacons(null);
		manager.tick();
		for (PriviLin b : ranged) {
			if (b.getDeviceAddress().equals(address)) {
				return b;
			}
		}
		return null;
	}

	@Test
	public void iBeaconRecordIsParsedAndOtherRecordsAreNot() {
		advertise("AA:BB:CC:00:00:01", -60, iBeacon(1001, 7, -59));
		// A manufacturer structure with company bytes 01 02 and no 02 15 prefix, which must not be
		// reported as a beacon.
		advertise("AA:BB:CC:00:00:02", -60, new byte[] { 0x02, 0x01, 0x06, 0x05, (byte) 0xFF, 0x01, 0x02, 0x03, 0x04 });

		PriviLin beacon = rangeOnce("AA:BB:CC:00:00:01");
		assertEquals(UUID, beacon.getProximityUUID());
		assertEquals(1001, beacon.getMajor());
		assertEquals(7, beacon.getMinor());
		assertEquals(-59, beacon.getMeasuredPower());
		// The RSSI comes from the scan callback argument, not from the record.
		assertEquals(-60, beacon.getRssi());
		// A second ranging pass still reports nothing for the non-iBeacon address.
		assertNull(rangeOnce("AA:BB:CC:00:00:02"));
	}

	@Test
	public void footRingKeepsTheVersionsOfItsVendorBlock() {
		// Every byte not set below stays zero. The codec is called directly with a fresh
		// PriviLinMultiIDs, bypassing the scanner and the cache.
		byte[] r = new byte[61];
		r[4] = (byte) 0x86; // foot ring record
		r[5] = 0x44;
		r[32] = (byte) 0x86; // vendor block from byte 34, XORed with its last byte (0 here)
		r[33] = 0x44;
		r[34] = 3; // hardware 3, firmware 1.1
		r[35] = 1;
		r[36] = 1;
		PriviLin ring = BeaconPacketCodec.parseScanResult(new RawScanResult(adapter.getRemoteDevice("AA:BB:CC:00:00:09"), r, -60), new PriviLinMultiIDs());
		assertEquals(Arrays.asList(3, 1, 1), Arrays.asList(ring.getHardwareVersion(), ring.getFirmwareVersionMajor(), ring.getFirmwareVersionMinor()));
	}

	@Test
	public void firmwareUpdateCanBeLeftBeforeAnyTaskStarted() {
		// Passes if disconnect returns without throwing when no update task was started.
		new PriviLinOAD(RuntimeEnvironment.getApplication()).disconnect();
	}

	@Test
	public void distanceComesFromRssiAgainstMeasuredPower() {
		// Measured power is the RSSI expected at 1 m, so equal values give 1 m. A weaker RSSI
		// gives a longer distance: 10 dB below gives about 3 m, and 49 dB below gives 35 m.
		assertEquals(1.0f, BeaconPacketCodec.calculateDistance(-59, -59), 1e-4f);
		assertEquals(2.997f, BeaconPacketCodec.calculateDistance(-59, -69), 1e-3f);
		assertEquals(35.0f, BeaconPacketCodec.calculateDistance(-59, -108), 1e-3f);

		// The same -69 / -59 pair sent through the scanner must give the same distance on the
		// ranged beacon.
		advertise("AA:BB:CC:00:00:03", -69, iBeacon(1002, 1, -59));
		assertEquals(2.997f, rangeOnce("AA:BB:CC:00:00:03").getDistance(), 1e-3f);
	}

	@Test
	public void regionIsEnteredOnSecondSightingAndExitedWhenBeaconFallsSilent() {
		final List<String> events = new ArrayList<String>();
		manager.setMonitoringBeaconsListener(new MonitoringBeaconsListener() {
			@Override
			public void onEnteredRegion(SKYRegion region, List<PriviLin> beacons) {
				events.add("enter " + region.getIdentifier());
			}

			@Override
			public void onExitedRegion(SKYRegion region, List<PriviLin> beacons) {
				events.add("exit " + region.getIdentifier());
			}
		});
		// The UUID is lower-cased here while the records carry upper-case hex, so entering the
		// region needs the match to ignore case; 16128 is the major of beacon ...04.
		SKYRegion walkway = new SKYRegion("walkway", null, UUID.toLowerCase(), 16128, null);
		manager.startMonitoringBeacons(walkway);
		// Sightings now expire after 300 ms, so the 400 ms sleep below lets beacon ...04 age out
		// of the cache.
		BeaconCache.getInstance().setCacheTimeMillisecond(300);
		try {
			advertise("AA:BB:CC:00:00:04", -60, iBeacon(16128, 3, -59));
			advertise("AA:BB:CC:00:00:05", -60, iBeacon(999, 3, -59));
			manager.tick();
			// One sighting is not enough to enter, and the beacon with major 999 never counts for
			// this region.
			assertTrue(events.isEmpty());
			advertise("AA:BB:CC:00:00:04", -60, iBeacon(16128, 3, -59));
			manager.tick();
			assertEquals(Arrays.asList("enter walkway"), events);
			Thread.sleep(400);
			manager.tick();
			// No advertisement arrived during the 400 ms, so the cached sighting is older than 300
			// ms and the next tick reports the exit.
			assertEquals(Arrays.asList("enter walkway", "exit walkway"), events);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		} finally {
			// Stopped in finally, so a failed assertion does not leave the singleton monitoring
			// this region in later tests.
			manager.stopMonitoringBeacons(walkway);
		}
	}

	/**
	 * Builds one device's history in arrival order, one PriviLin per RSSI value, all stamped with
	 * the current time.
	 */
	private static LinkedList<PriviLin> samples(String address, int... rssis) {
		LinkedList<PriviLin> list = new LinkedList<PriviLin>();
		for (int rssi : rssis) {
			PriviLin b = new PriviLin(address);
			b.setRssi(rssi);
			b.setTimestampMillisecond(DataConvertUtils.getCurrentTimestampMillisecond());
			list.addLast(b);
		}
		return list;
	}

	@Test
	public void nearbyThresholdIsMiddleBelowPhoneMeasuredPower() {
		Map<String, LinkedList<PriviLin>> history = new HashMap<String, LinkedList<PriviLin>>();
		history.put("A", samples("A", -70, -71, -72));
		history.put("B", samples("B", -77, -78, -79));
		// The app's setting: -55 dBm at 1 m, MIDDLE = 18 dB below, so -73 (samples above -76 count).
		manager.setPhoneMeasuredPower(-55);
		manager.setNearbyTriggerThreshold(PriviLinNearbyThreshold.MIDDLE);
		// The filter takes a map from device address to that device's sample history and returns
		// the beacons judged nearby.
		List near = manager.nearbyBeaconFilter.filterNearbyBeacons(history);
		// Only A passes: its samples -70 to -72 are all above -76, while B's -77 to -79 are all
		// below.
		assertEquals(1, near.size());
		assertEquals("A", ((PriviLin) near.get(0)).getDeviceAddress());

		manager.setNearbyTriggerThreshold(PriviLinNearbyThreshold.NEAR_1_METER);
		// NEAR_1_METER sets a stricter bar that even A's -70 does not reach, so no device is
		// nearby.
		assertTrue(manager.nearbyBeaconFilter.filterNearbyBeacons(history).isEmpty());
	}
}
