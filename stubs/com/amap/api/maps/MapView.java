// Stand-in for AMap 3D map SDK's com.amap.api.maps.MapView: a plain view that draws nothing and holds one
// AMap. Touches go through col.sl3.TouchHandler, as in the SDK, so a tap on a marker's icon reaches the
// screen's OnMarkerClickListener once the main looper runs the pending tap.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.col.sl3.TouchHandler;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map;
    private final TouchHandler touchHandler;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.context = context.getApplicationContext();
        map = new AMap(this);
        touchHandler = new TouchHandler(map);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchHandler.onTouch(event);
        return true;
    }

    /** Taps the middle of the marker's icon through this view's touch path. */
    public void performMarkerClick(Marker marker) {
        Point p = map.getProjection().toScreenLocation(marker.getPosition());
        int y = p.y - (marker.getIcon() == null ? 48 : marker.getIcon().getBitmap().getHeight()) / 2;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, y, 0);
        dispatchTouchEvent(down);
        dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
