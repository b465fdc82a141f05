/*
 * Collects files and text fields into two insertion-ordered maps that a multipart-aware stack
 * reads through MultipartParams, and decodes the reply as a string for the listener. The
 * constructor fills both maps from its arguments, and putFile and putString can add more before
 * the request is queued.
 */
package cn.calrania.luoyangsports.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST of files and text fields; MultipartHurlStack turns it into a multipart body. The first file
 * goes under fileKey, further ones under fileKey1, fileKey2, ...
 */
public class MultipartRequest extends Request<String> implements MultipartParams {

    private final Response.Listener<String> listener;
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, String> strings = new LinkedHashMap<>();

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                            String fileKey, List<File> fileList, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        if (fileList != null) {
            // With fileKey "img" and three files, the keys are img, img1 and img2.
            for (int i = 0; i < fileList.size(); i++) putFile(i == 0 ? fileKey : fileKey + i, fileList.get(i));
        }
        // Text fields are copied after the files; putString with an existing key overwrites its
        // value.
        if (params != null) strings.putAll(params);
    }

    @Override
    public void putFile(String key, File file) {
        files.put(key, file);
    }

    @Override
    public void putString(String key, String value) {
        strings.put(key, value);
    }

    @Override
    public Map<String, File> getFiles() {
        // The live maps are returned, so changes made through them reach the body.
        return files;
    }

    @Override
    public Map<String, String> getStrings() {
        return strings;
    }

    /** None here: the multipart entity supplies its own type with the boundary. */
    @Override
    public String getBodyContentType() {
        return null;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // Uses the charset from the Content-Type header, or UTF-8 when none is given; an
            // unsupported charset name falls back to the platform default.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
