/*
 * Draws a list of strings as a vertical wheel whose scroll position is the single float offset.
 * Drags change offset directly, while flings hand it to a Scroller that computeScroll follows.
 * Both end in settle, which snaps offset to the nearest whole item, updates selected and notifies
 * the listener. Item height is twice the text size, and onDraw places item i at center + i *
 * height - offset.
 */
package cn.calrania.luoyangsports.untils.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/** Vertical wheel picker: drag or fling the list, the item that stops in the middle is selected. */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private List<String> items = new ArrayList<>();
    private int selected;
    /** Pixels scrolled from item 0 to the middle line. */
    private float offset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 18sp, so at a scaled density of 2.0 the text is 36 px and each item 72 px tall.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        scroller = new Scroller(context);
    }

    public void setItems(List<String> items, int index) {
        this.items = items == null ? new ArrayList<String>() : items;
        // Clamps index into the list; an empty list gives min(index, -1) and then 0, so selected
        // is 0 and offset 0.
        selected = Math.max(0, Math.min(index, this.items.size() - 1));
        offset = selected * itemHeight();
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Called by WheelGestureListener with the vertical fling speed (px/s). */
    void fling(float velocityY) {
        // velocityY is negated because an upward fling (negative speed) must raise offset; the
        // Scroller keeps the end between 0 and maxOffset.
        scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, 0, (int) maxOffset());
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    private float maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight());
    }

    private void settle() {
        if (items.isEmpty()) return;
        // Rounds to the nearest item: with 72 px items, offset 170 gives 2.36, so item 2 and
        // offset 144. An empty list leaves everything as it is and the listener is not called.
        selected = Math.max(0, Math.min(Math.round(offset / itemHeight()), items.size() - 1));
        offset = selected * itemHeight();
        invalidate();
        if (listener != null) listener.onItemSelected(selected, items.get(selected));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            // The last step of the fling reports finished, and settle then snaps to an item
            // instead of stopping between two.
            if (scroller.isFinished()) settle(); else invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the gesture detector handles, such as a fling, skip the manual drag code; the
        // fling settles later through computeScroll.
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling so the finger takes over, and keeps a scrolling parent
                // from stealing the drag.
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises offset by the distance moved: lastY 300 to 280 adds
                // 20 px, clamped to 0..maxOffset.
                offset = Math.max(0, Math.min(offset + lastY - event.getY(), maxOffset()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to seven items, 504 px at 72 px per item, unless the parent's spec fixes
        // or limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float center = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, paint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, paint);
        // Half of descent plus ascent shifts the baseline so the text is centred vertically on y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = center + i * h - offset;
            // Items more than one item height outside the view are skipped; the one within half an
            // item of the centre, between the two lines, is drawn black.
            if (y < -h || y > getHeight() + h) continue;
            paint.setColor(Math.abs(y - center) < h / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(i), getWidth() / 2f, y - textOffset, paint);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }
}
