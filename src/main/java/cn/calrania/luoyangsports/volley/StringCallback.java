/*
 * Callback pair for a text reply: the body on success, or the Volley error.
 */
package cn.calrania.luoyangsports.volley;

import com.android.volley.VolleyError;

public interface StringCallback {
    void onResponse(String response);

    void onErrorResponse(VolleyError error);
}
