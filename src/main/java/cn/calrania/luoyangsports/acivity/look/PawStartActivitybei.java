/*
 * Countdown screen in which a background timer lowers a shared count every second and posts the
 * display and speech step to the UI thread. From 3 it shows and speaks each number, then shows GO
 * with a start phrase at 0. At -1 it cancels the timer, starts PawOverActivity2 and finishes.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.speech.TtsEngine;

import com.baidu.tts.client.SpeechSynthesizer;

import java.util.Timer;
import java.util.TimerTask;

public class PawStartActivitybei extends UniBaseActivity {

    @InjectView(R.id.tv_start)
    TextView tvStart;
    private SpeechSynthesizer speechSynthesizer;
    private TtsEngine speechHelper;
    private int countdown = 3;

    Timer timer = new Timer();
    /**
     * The first tick comes one second after onCreate. Ticks 1 to 3 show 2, 1 and GO, and tick 4
     * reaches -1 and leaves, so the screen lasts about four seconds.
     */
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            countdown--;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (countdown > 0) {
                        tvStart.setText(countdown + "");
                        speakCountdown(6);

                    } else if (countdown == 0) {
                        tvStart.setText("GO");
                        speakCountdown(6);
                    } else if (countdown < 0) {
                        timer.cancel();
                        Intent intent = new Intent(PawStartActivitybei.this, PawOverActivity2.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });

        }
    };

    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            // Handles message 1111 with the same branching as a tick, reading the count without
            // changing it.
            case 1111:
                if (countdown > 0) {
                    tvStart.setText(countdown + "");
                    speakCountdown(6);
                } else if (countdown == 0) {
                    tvStart.setText("GO");
                    speakCountdown(6);
                } else if (countdown < 0) {
                    timer.cancel();
                    Intent intent = new Intent(PawStartActivitybei.this, PawOverActivity2.class);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paw_start);
        ButterKnife.inject(this);
        //开启tts倒计时语音
        speakCountdown(6);
        //开启倒计时
        timer.schedule(countdownTask, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling on destroy keeps pending ticks from touching views after the activity has
        // ended.
        timer.cancel();
        super.onDestroy();
    }

    private void speakCountdown(int mode) {
        // The engine is created lazily on the first phrase and reused, while start runs again with
        // the given mode each time.
        if (speechHelper == null) {
            speechHelper = new TtsEngine();
        }
        speechHelper.start(PawStartActivitybei.this, mode);
        speechSynthesizer = speechHelper.getSynthesizer();
        // Count 2 uses a written word instead of the digit. Values below 0 produce no speech.
        if (countdown == 2) {
            speechSynthesizer.speak("二");
        } else if (countdown > 0) {
            speechSynthesizer.speak("" + countdown);
        } else if (countdown == 0) {
            speechSynthesizer.speak("运动开始");
        }
    }

}
