package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Quantity picker "- n +"; never goes below 1. */
public class NumberView extends LinearLayout {

    private int num = 1;
    private TextView numText;
    private OnNumberChangeListener listener;

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button("-", -1);
        numText = new TextView(context);
        numText.setGravity(Gravity.CENTER);
        numText.setMinEms(2);
        addView(minus);
        addView(numText);
        addView(button("+", 1));
        numText.setText(String.valueOf(num));
    }

    private TextView button(String text, final int step) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(18);
        view.setPadding(24, 4, 24, 4);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num + step >= 1) {
                    setNum(num + step);
                    if (listener != null) listener.onNumberChanged(num);
                }
            }
        });
        return view;
    }

    public int getnum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        numText.setText(String.valueOf(num));
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    public interface OnNumberChangeListener {
        void onNumberChanged(int num);
    }
}
