/*
 * Inflates a video layout, stores a fixed stream address in videoUrl, then calls initPlayer. The
 * STATE_ constants number the player stages from idle (1) through stopped (5).
 */
package cn.calrania.luoyangsports.acivity.look;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.calrania.luoyangsports.R;

public class VenueVideoActivity2 extends AppCompatActivity {
    private SurfaceView surfaceView=null;
    private static final String TAG = "MediaPlayerDemo";
    private static final String MEDIA_KEY = "media";
    private static final int STATE_IDLE = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private SurfaceHolder surfaceHolder;
    private boolean isPrepared = false;
    private int width = 0;
    private int height = 0;
    private String videoUrl;
    private boolean isPaused=false;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_video3);
          // The address is set before initPlayer runs, so that setup can read videoUrl.
          videoUrl="http://203.0.113.36:81/pag/203.0.113.35/7302/48948133001310000026/0/MAIN/TCP/live.m3u8";
        initPlayer();
    }

    void initPlayer(){

    }
}
