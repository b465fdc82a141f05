/*
 * Forwards fling gestures from a GestureDetector to the wheel view it was built with, passing only
 * the vertical velocity, and marks each fling handled.
 */
package cn.calrania.luoyangsports.untils.widget2;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WheelView wheelView;

	WheelGestureListener(WheelView wheelview) {
		wheelView = wheelview;
	}

	@Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		wheelView.fling(f1);
		return true;
	}
}
