/*
 * Checks that HttpUtils.postForm turns a map of mixed values into a UTF-8 url-encoded POST body
 * without sending anything. The test puts a queue into the shared RequestQueueProvider.queue field
 * whose add only records the request. It then decodes the captured body and compares each field.
 * clearQueue resets that static field after each test, so later tests never see the recording
 * queue.
 */
package cn.calrania.luoyangsports.volley;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Message;

import cn.calrania.luoyangsports.BaseUi.PageCallback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The form body postForm builds from its parameter map (the request is caught, not sent). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {

    private Request<?> sent;

    @After
    public void clearQueue() {
        RequestQueueProvider.queue = null;
    }

    @Test
    public void postFormEncodesEachValueTypeAsFormText() throws Exception {
        RequestQueueProvider.queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent = request;
                return request;
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // The space, the ampersand and the Chinese characters must survive encoding; an unescaped
        // & would split this value into two pairs and break the size check below.
        params.put("name", "洛阳 跑步&1");
        params.put("page", 2);
        params.put("price", 2.5f);
        params.put("userId", 7L);
        params.put("ids", Arrays.asList("a", "b"));

        HttpUtils.postForm(RuntimeEnvironment.getApplication(), "https://www.server.example/app-sports/x", params, new PageCallback() {
            @Override
            protected int countItems(String result) {
                return 0;
            }

            @Override
            protected void onMessage(Message msg) {
            }
        });

        assertEquals(Request.Method.POST, sent.getMethod());
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", sent.getBodyContentType());
        Map<String, String> body = new HashMap<>();
        // The body is split on & before decoding, so encoded ampersands inside values stay whole;
        // the limit of 2 keeps any '=' that a value contains.
        for (String pair : new String(sent.getBody(), "UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            body.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("洛阳 跑步&1", body.get("name"));
        assertEquals("2", body.get("page"));
        assertEquals("2.5", body.get("price"));
        assertEquals("7", body.get("userId"));
        // A list value is expected as one field holding a JSON array string.
        assertEquals("[\"a\",\"b\"]", body.get("ids"));
        // Exactly five pairs, so postForm neither adds fields nor drops any.
        assertEquals(5, body.size());
    }
}
