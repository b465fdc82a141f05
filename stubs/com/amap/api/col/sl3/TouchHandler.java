// Stand-in for the AMap SDK's internal map touch handler (com.amap.api.col.sl3), with the members that
// PoiLookupTask and HandlePendingTask call. A tap (down and up without moving) is kept as pending and
// handled on the main looper: PoiLookupTask looks for a base-map POI (the stand-in map has none) and then
// hands the tap to the map, which finds the marker under it.
package com.amap.api.col.sl3;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Poi;

public final class TouchHandler {
    private static final int TAP_SLOP = 20;
    final Handler handler = new Handler(Looper.getMainLooper());
    Object poiClickListener;
    private final AMap map;
    private MotionEvent pendingTap;
    private float downX, downY;

    public TouchHandler(AMap map) {
        this.map = map;
    }

    public void onTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < TAP_SLOP && Math.abs(event.getY() - downY) < TAP_SLOP) {
            pendingTap = MotionEvent.obtain(event);
            handler.post(new HandlePendingTask(this));
        }
    }

    static void handlePendingTap(TouchHandler owner) {
        MotionEvent tap = owner.pendingTap;
        owner.pendingTap = null;
        if (tap != null) new PoiLookupTask(owner, tap).run();
    }

    static Poi findPoiAt(TouchHandler owner, int x, int y) {
        return null;
    }

    static void handleMapTouch(TouchHandler owner, MotionEvent event) {
        owner.map.onTap((int) event.getX(), (int) event.getY());
    }
}
