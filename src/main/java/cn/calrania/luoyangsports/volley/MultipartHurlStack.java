/*
 * Extends Volley's HurlStack so that requests implementing MultipartParams go through Apache
 * HttpClient with a multipart body, while every other request takes HurlStack's normal path. For a
 * multipart request, createHttpRequest picks the HTTP method, and for POST and PUT
 * addMultipartEntity fills the body from the request's file and string maps. performMultipart then
 * applies the headers and the socket timeout and runs the request on a new DefaultHttpClient.
 */
package cn.calrania.luoyangsports.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class MultipartHurlStack extends HurlStack {
    private static final String CONTENT_TYPE = "Content-Type";

    private static final String TAG = MultipartHurlStack.class.getSimpleName();

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The choice rests only on the interface, not on the HTTP method, so a multipart GET also
        // takes the Apache path, with no body.
        if (request instanceof MultipartParams)
            return performMultipart(request, additionalHeaders);
        else
            return super.performRequest(request, additionalHeaders);
    }

    /**
     * setHeader replaces any earlier header of the same name, so among repeated calls the last
     * value wins.
     */
    private static void setHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    public HttpResponse performMultipart(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        HttpUriRequest httpRequest = createHttpRequest(request, additionalHeaders);
        setHeaders(httpRequest, additionalHeaders);
        // Request headers are applied after additionalHeaders, so a request header overrides an
        // additional header with the same name.
        setHeaders(httpRequest, request.getHeaders());

        HttpParams httpParams = httpRequest.getParams();
        int timeoutMs = request.getTimeoutMs();
        // Only the socket read timeout is set; -1 keeps HttpClient's default, and the connection
        // timeout is left unchanged.
        if (timeoutMs != -1)
            HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);

        // A new client is created for each call, so no connections are pooled between uploads.
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);

        return httpClient.execute(httpRequest);
    }

    @SuppressWarnings("deprecation")
    static HttpUriRequest createHttpRequest(Request<?> request,
            Map<String, String> additionalHeaders) throws AuthFailureError {
        HttpUriRequest httpRequest;
        // Volley's method constants map onto Apache request classes, and only POST and PUT receive
        // a multipart body.
        switch (request.getMethod()) {
        case Request.Method.GET:
            httpRequest = new HttpGet(request.getUrl());
            break;
        case Request.Method.DELETE:
            httpRequest = new HttpDelete(request.getUrl());
            break;
        case Request.Method.POST:
            httpRequest = new HttpPost(request.getUrl());
            if(request.getBodyContentType() != null)
                httpRequest.addHeader(CONTENT_TYPE, request.getBodyContentType());
            addMultipartEntity((HttpPost) httpRequest, request);
            break;
        case Request.Method.PUT:
            httpRequest = new HttpPut(request.getUrl());
            if(request.getBodyContentType() != null)
                httpRequest.addHeader(CONTENT_TYPE, request.getBodyContentType());
            addMultipartEntity((HttpPut) httpRequest, request);
            break;
        case Request.Method.PATCH:
            httpRequest = new HttpPatch(request.getUrl());
            if(request.getBodyContentType() != null)
                httpRequest.addHeader(CONTENT_TYPE, request.getBodyContentType());
            // PATCH gets the content-type header but no entity, so its body is empty.
            break;
        case Request.Method.DEPRECATED_GET_OR_POST:
            // The legacy method becomes a POST when getBody returns bytes, sending those raw bytes
            // rather than multipart parts, and a GET otherwise.
            byte[] postBody = request.getBody();
            if (postBody != null) {
                HttpPost postRequest = new HttpPost(request.getUrl());
                httpRequest = postRequest;
                if(request.getBodyContentType() != null)
                    httpRequest.addHeader(CONTENT_TYPE, request.getBodyContentType());
                postRequest.setEntity(new ByteArrayEntity(postBody));
            } else {
                httpRequest = new HttpGet(request.getUrl());
            }
            break;
        default:
            // Any other method constant, such as HEAD, throws here.
            throw new IllegalStateException("Unknown request method.");
        }

        return httpRequest;
    }

    private static void addMultipartEntity(HttpEntityEnclosingRequestBase httpRequest, Request<?> request) throws AuthFailureError {

        // A request that does not implement MultipartParams gets no entity.
        if (request instanceof MultipartParams) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            // Each file becomes one part named by its map key.
            for (Map.Entry<String, File> entry : ((MultipartParams) request).getFiles().entrySet()) {
                FileBody fileBody = new FileBody(entry.getValue());
                builder.addPart(entry.getKey(), fileBody);
            }
            // Every text part is sent as text/plain and encoded as UTF-8 bytes, so non-ASCII
            // values are not lost to a narrower charset.
            ContentType contentType = ContentType.create("text/plain", "UTF-8");
            for (Map.Entry<String, String> entry : ((MultipartParams) request).getStrings().entrySet()) {
                try {
                    StringBody stringBody = new StringBody(entry.getValue(), contentType);
                    builder.addPart(entry.getKey(), stringBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            httpRequest.setEntity(builder.build());
        }
    }
}
