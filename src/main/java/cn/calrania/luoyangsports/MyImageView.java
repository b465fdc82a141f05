/*
 * Shows an image downloaded from a URL. setImageURL fetches and decodes the bitmap on a new
 * background thread, then posts it with a load number to handler. The handler sets the image only
 * if no newer load has started since. Network and server failures are posted as messages that show
 * a toast.
 */
package cn.calrania.luoyangsports;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyImageView extends ImageView {
    public static final int MSG_SET_IMAGE = 1;
    public static final int MSG_NETWORK_ERROR = 2;
    public static final int MSG_SERVER_ERROR = 3;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created without a looper argument, so it handles messages on the thread that builds the
     * view, which lets the worker thread hand results to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what){
                case MSG_SET_IMAGE:
                    // Drops stale results: after loads 1 and 2 start, a late result carrying arg1
                    // 1 no longer matches loadId 2 and is ignored. Error toasts carry no number
                    // and always show.
                    if (msg.arg1 != loadId) break;
                    Bitmap bitmap = (Bitmap) msg.obj;
                    MyImageView.this.setImageBitmap(bitmap);
                    break;
                case MSG_NETWORK_ERROR:
                    Toast.makeText(MyImageView.this.getContext(),"网络连接失败",Toast.LENGTH_SHORT).show();
                    break;
                case MSG_SERVER_ERROR:
                    Toast.makeText(MyImageView.this.getContext(),"服务器发生错误",Toast.LENGTH_SHORT).show();
                    break;
            }
        };
    };

    /**
     * Each call starts a new thread, and nothing cancels earlier loads. If calls overlap, only the
     * result of the last call made sets the image.
     */
    private volatile int loadId;

    public void setImageURL(final String url) {
        // Takes its number before the thread starts; the handler later compares it with loadId.
        final int id = ++loadId;
        new Thread(){
            public void run(){
                HttpURLConnection conn;
                try {
                    //1.创建URL
                    URL httpUrl = new URL(url);
                    //2.打开连接
                    conn = (HttpURLConnection) httpUrl.openConnection();
                    //3.设置请求方法
                    conn.setRequestMethod("GET");
                    //4.设置连接超时
                    conn.setConnectTimeout(10000);
                    //5.请求数据
                    if (conn.getResponseCode()==200) {
                    //6.获取输入流
                        InputStream inputstream = conn.getInputStream();
                        // Only status 200 is decoded, and any other code posts the server error. A
                        // stream that does not decode gives a null bitmap, which is still posted.
                        final Bitmap bit = BitmapFactory.decodeStream(inputstream);
                        //7.在UI线程中显示图片
                        android.os.Message msg = android.os.Message.obtain();
                        msg.obj = bit;
                        msg.arg1 = id;
                        msg.what = MSG_SET_IMAGE;
                        handler.sendMessage(msg);
                        inputstream.close();
                    } else {
                        handler.sendEmptyMessage(MSG_SERVER_ERROR);
                    }
                } catch (IOException e) {
                    // Bad URLs and connection failures, including hitting the 10 second connect
                    // timeout, end here and post the network error.
                    e.printStackTrace();
                    handler.sendEmptyMessage(MSG_NETWORK_ERROR);
                }
            }
        }.start();

    }
}
