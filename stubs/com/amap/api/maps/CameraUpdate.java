// Stand-in for AMap 3D map SDK's com.amap.api.maps.CameraUpdate: a camera move, made by CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this move, from the current one on a view of width x height pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
