/*
 * Plays the video at the address passed in the "url" extra in full screen, and mirrors the
 * player's state in a progress bar and a message line. onCreate binds the views with ButterKnife
 * and calls loadVideo, which builds and starts a VideoPlayer with this activity as its listener.
 * The player's callbacks toggle the bar and the message. On error the message carries a tappable
 * retry that calls loadVideo again, and touches go to the player's gesture detector before the
 * default handling.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.media.IjkVideoView;
import cn.calrania.luoyangsports.untils.media.VideoPlayer;

public class VenueVideoActivity extends UniBaseActivity implements VideoPlayer.VideoPlayerListener {
    @InjectView(R.id.video_view)
    IjkVideoView videoView;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.tv_data)
    TextView tvData;

    private VideoPlayer player;
    private String defaultUrl = "http://devimages.apple.com/iphone/samples/bipbop/gear1/prog_index.m3u8";
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_venue_video);

        // Binding must follow setContentView, since the views are looked up in that layout.
        ButterKnife.inject(this);
        url = getIntent().getStringExtra("url");
        loadVideo();
    }

    private void loadVideo() {
        // Each call, including a retry, builds a fresh player and replaces the reference that
        // onTouchEvent uses.
        player = new VideoPlayer(this);
        player.setFullScreenOnly(true);
        player.setScaleType("fillParent");
        player.playInFullScreen(true);
        player.setVideoPlayerListener(this);
        player.play(url);
        VideoPlayer.VideoSizeListener listener = new VideoPlayer.VideoSizeListener() {

            @Override
            public void onVideoSizeChanged(int vWidth, int vHeight) {

            }

        };
    }

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event counts as handled when the player's gesture detector consumes it. Only
        // otherwise does the activity's default handling run.
        return player.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void checkPhonePermission() {
        pb.setVisibility(View.GONE);
        tvData.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        pb.setVisibility(View.GONE);
        tvData.setVisibility(View.VISIBLE);
        Spannable c = Spannable.Factory.getInstance().newSpannable("视频加载失败！点击重试");
        ClickableSpan clickS = new ClickableSpan() {// 单独处理某段文字的点击事件
            @Override
            public void onClick(View widget) {
                // Swaps the message for the progress bar before reloading, so only the bar shows
                // while the new player loads.
                pb.setVisibility(View.VISIBLE);
                tvData.setVisibility(View.GONE);
                loadVideo();

            }
        };
        // The message is 11 characters long, so both spans cover indices 7 to 11. Its last four
        // characters become the tappable, coloured retry text.
        c.setSpan(clickS, "视频加载失败！点击重试".length() - 4, "视频加载失败！点击重试".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        c.setSpan(
                new ForegroundColorSpan(Color.parseColor("#2D87FF")),
                "视频加载失败！点击重试".length() - 4, "视频加载失败！点击重试".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tvData.setText(c);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvData.setMovementMethod(LinkMovementMethod.getInstance());//意思是可以点击啦
    }

    @Override
    public void showLoading() {
        pb.setVisibility(View.VISIBLE);
        tvData.setVisibility(View.GONE);
    }

    @Override
    public void showPlaying() {
        pb.setVisibility(View.GONE);
        tvData.setVisibility(View.GONE);
    }
}
