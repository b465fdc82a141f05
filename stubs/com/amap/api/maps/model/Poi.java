// Stand-in for AMap 3D map SDK's com.amap.api.maps.model.Poi (a point of interest of the base map; the
// stand-in map draws no base map, so none is ever found).
package com.amap.api.maps.model;

public final class Poi {
}
