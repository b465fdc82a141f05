/*
 * Copies offline speech model files from the app's assets into a folder on external storage, then
 * configures a SpeechSynthesizer to read them and initializes it in mixed offline/online mode. The
 * model directory is worked out once into dataDir, and both the copy step and the configuration
 * step use it, so start runs the copy first. getSynthesizer returns null until start has run, and
 * again after release. The nested listener gets synthesis and playback callbacks but leaves every
 * one of them empty.
 */
package cn.calrania.luoyangsports.speech;

import android.content.Context;
import android.os.Environment;

import cn.calrania.luoyangsports.untils.MyApp;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TtsEngine {

    protected String appId = "YOUR_APP_ID";



    protected String apiKey = "YOUR_API_KEY";

    protected String secretKey = "YOUR_SECRET_KEY";

    /**
     * Set by configureSynthesizer; null before start and after release.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Resolved on the first copyModelFiles call as the external storage root plus "/baiduTTS",
     * then reused unchanged by later calls.
     */
    private String dataDir;

    private static final String TTS_DIR_NAME = "baiduTTS";
    private static final String FEMALE_MODEL_FILE = "bd_etts_speech_female.dat";
    private static final String MALE_MODEL_FILE = "bd_etts_speech_male.dat";
    private static final String TEXT_MODEL_FILE = "bd_etts_text.dat";
    private static final String LICENSE_FILE = "temp_license.txt";
    private static final String FEMALE_EN_MODEL_FILE = "bd_etts_speech_female_en.dat";
    private static final String MALE_EN_MODEL_FILE = "bd_etts_speech_male_en.dat";
    private static final String TEXT_EN_MODEL_FILE = "bd_etts_text_en.dat";

    /**
     * The order matters because configureSynthesizer builds model paths from dataDir, which
     * copyModelFiles sets; speaker is passed on to PARAM_SPEAKER as a decimal string.
     */
    public void start(Context context,int speaker) {
        copyModelFiles(context);
        configureSynthesizer(context,speaker);
    }

    public SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    private void copyModelFiles(Context context) {
        if (dataDir==null){
            String sdcardDir = Environment.getExternalStorageDirectory().toString();
            dataDir = sdcardDir + "/" + TTS_DIR_NAME;

        }
        // The directory has to exist before FileOutputStream can create files inside it.
        makeDirectory(dataDir);
        // 女声
        copyAssetIfMissing(context,false, FEMALE_MODEL_FILE, dataDir + "/" + FEMALE_MODEL_FILE);
        // 男声
        copyAssetIfMissing(context,false, MALE_MODEL_FILE, dataDir + "/" + MALE_MODEL_FILE);
        // 训练文本
        copyAssetIfMissing(context,false, TEXT_MODEL_FILE, dataDir + "/" + TEXT_MODEL_FILE);
    }

    private void makeDirectory(String path) {
        File dirFd = new File(path);
        if (!dirFd.exists()) {
            dirFd.mkdirs();
        }
    }


    /**
     * When f is false and destFile already exists, this returns without touching anything;
     * otherwise the asset is streamed into destFile, replacing any content. I/O errors are printed
     * and swallowed, so the caller gets no sign of failure.
     */
    private void copyAssetIfMissing(Context context,boolean f, String assetFile, String destFile) {

        InputStream is = null;
        FileOutputStream fos = null;
        File file = new File(destFile);
        if (f) { // 如果要覆盖
        } else if (!f && !file.exists()) { // 该文件不存在
        } else { // 该文件存在且不要求覆盖
            return;
        }
        try{
            is = context.getResources().getAssets().open(assetFile);
            fos = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int size = 0;
            // read returns -1 at end of stream, which ends the loop; a return of 0 writes nothing
            // and reads again.
            while ((size = is.read(buffer, 0, 1024)) >= 0) {
                fos.write(buffer, 0, size);
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input close.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void configureSynthesizer(Context context,int speaker) {
        // The reference is also kept in the field so that release can stop it later.
        SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();
        this.synthesizer = synthesizer;
        synthesizer.setContext(context);
        SpeechSynthesizerListener listener =new TtsListener(); // 此处可以改为 咱们自己的Listener 实现

        synthesizer.setSpeechSynthesizerListener(listener); // 文本模型文件路径 (离线引擎使用)
        // These paths point into dataDir, so they are only valid once copyModelFiles has run.
        synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, dataDir + "/"+TEXT_MODEL_FILE);
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "8");



        // 声学模型文件路径 (离线引擎使用)
        if (MyApp.appComponent.getSexSpeak()==6){
            // The speech model follows the app setting, not the speaker argument: a getSexSpeak
            // value of 6 selects the female model file, and any other value selects the male one.
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, dataDir + "/"+ FEMALE_MODEL_FILE);
        }else {
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, dataDir + "/"+ MALE_MODEL_FILE);
        }

        this.synthesizer.setAppId(appId);

        synthesizer.setApiKey(this.apiKey, this.secretKey);
        // 发音人
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker+"");
        // All parameters and credentials are set before initTts is called below.
        synthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 离线与在线结合
        synthesizer.initTts(TtsMode.MIX);
    }


    /**
     * Does nothing if start never ran or release was already called; clearing the field makes
     * getSynthesizer return null afterwards.
     */
    public void release() {
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
            synthesizer = null;
        }
    }


    /**
     * Inner class registered in configureSynthesizer; each callback body is empty, so progress,
     * audio data and errors reported through onError are all dropped.
     */
    class TtsListener implements SpeechSynthesizerListener {

        @Override
        public void onSynthesizeStart(String utteranceId) {
            // 合成开始
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
            // 合成音频流 audioData ，进度 progress
        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
            // 合成结束
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            // 播放开始
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            // 播放进度 progress
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            // 播放结束
        }

        @Override
        public void onError(String utteranceId, SpeechError error) {
        }
    }

}
