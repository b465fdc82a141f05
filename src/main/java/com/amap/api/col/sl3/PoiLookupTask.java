/*
 * Runnable that looks up the POI at a touch event's coordinates, truncated to int, and then either
 * posts message 20 carrying that POI to the owner's handler or falls back to ordinary map-touch
 * handling when no POI is found. Any throwable is printed rather than rethrown.
 */
package com.amap.api.col.sl3;

import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.maps.model.Poi;

final class PoiLookupTask implements Runnable {
    final MotionEvent event;
    final TouchHandler owner;

    PoiLookupTask(TouchHandler handler, MotionEvent motionEvent) {

        this.owner = handler;
        this.event = motionEvent;
    }

    @Override
    public final void run() {

        try {

            Message obtain = Message.obtain();
            // 查找触摸位置的POI信息
            Poi targetPoi = TouchHandler.findPoiAt(owner, (int) this.event.getX(), (int) this.event.getY());
            // Without a POI click listener, the looked-up POI is discarded and the touch is
            // handled as a plain map touch.
            if (owner.poiClickListener == null) {
                TouchHandler.handleMapTouch(owner, this.event);
            } else if (targetPoi != null) {
                obtain.what = 20;
                obtain.obj = targetPoi;
                owner.handler.sendMessage(obtain);
            } else {
                TouchHandler.handleMapTouch(owner, this.event);
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
