// Stand-in for the ijkplayer-based VideoPlayer of this app: plays nothing (no native player, no network).
// play() keeps the address in url and reports "loading" to the listener.
package cn.calrania.luoyangsports.untils.media;

import android.app.Activity;
import android.view.GestureDetector;

/**
 * Setters only store their arguments in fields, and play never calls showPlaying, showError,
 * onProgressUpdate or checkPhonePermission on the listener.
 */
public class VideoPlayer {
    public GestureDetector gestureDetector;
    public boolean fullScreenOnly, fullScreen;
    public String scaleType, url;
    private VideoPlayerListener listener;

    public VideoPlayer(Activity activity) {
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener());
    }

    public void setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void playInFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setVideoPlayerListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public void play(String url) {
        this.url = url;
        if (listener != null) listener.showLoading();
    }

    public interface VideoPlayerListener {
        void onProgressUpdate(int progress);

        void checkPhonePermission();

        void showError();

        void showLoading();

        void showPlaying();
    }

    public interface VideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }
}
