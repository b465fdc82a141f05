// Stand-in for the ijkplayer-based video view (IjkVideoView) of this app: a plain view that renders nothing.
package cn.calrania.luoyangsports.untils.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
