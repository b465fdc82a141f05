package cn.calrania.luoyangsports.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** One app-wide queue; its stack sends MultipartParams requests as multipart bodies. */
public class RequestQueueProvider {

    static RequestQueue queue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext(), new MultipartHurlStack());
        }
        return queue;
    }
}
