/*
 * Mutable per-device record of a state code, a scan-seen flag and the last matched region.
 */
package com.privilin.sdk.locate;

final class DeviceRegionState {
	public int state = 0;			// 初始为空闲状态
	public boolean seenInScan = false;
	public SKYRegion lastRegion;

	DeviceRegionState(RegionMonitor monitor) {
	}
}
