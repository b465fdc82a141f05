package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * PopupWindow over a list of items. The constructor runs init, initViews and initEvents in that
 * order; subclasses find their views with findViewById.
 */
public abstract class BasePopup<T> extends PopupWindow {

    protected View contentView;
    protected Context context;
    protected List<T> dataList;

    public BasePopup(View contentView, int width, int height, boolean focusable, List<T> dataList) {
        super(contentView, width, height, focusable);
        this.contentView = contentView;
        this.context = contentView.getContext();
        this.dataList = dataList;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        init();
        initViews();
        initEvents();
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public abstract void initViews();

    public abstract void initEvents();

    public abstract void init();

    protected abstract void onDataChanged(Object... params);
}
