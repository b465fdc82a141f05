/*
 * Static helpers that send GET, form POST, JSON POST and multipart upload requests through the
 * Volley queue returned by RequestQueueProvider. Each method builds a request, connects its
 * listeners to the given callback and adds it to the queue, returning before any response arrives.
 * StringCallback variants pass the raw response string or the VolleyError straight through.
 * PageCallback variants report 200 with the body on success; on failure they report the HTTP
 * status, or 999 when there is no network response, together with the error message. Maps of mixed
 * values are flattened to strings by the same rules in both places that accept them.
 */
package cn.calrania.luoyangsports.volley;

import android.content.Context;
import android.util.Log;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.untils.JsonUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpUtils {
	public static final String TAG = "HTTPUTils";

	public static void get(Context context, String url, final StringCallback callback) {
		RequestQueue mQueue;

		mQueue = RequestQueueProvider.getRequestQueue(context);

		StringRequest myReq = new ParamStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				callback.onResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onErrorResponse( error);
			}
		});
		mQueue.add(myReq);
	}

	public static void get(Context context, String url, final PageCallback callback) {
		RequestQueue mQueue;

		mQueue = RequestQueueProvider.getRequestQueue(context);

		StringRequest myReq = new ParamStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Success is reported as 200 whatever status code the server actually returned.
				callback.onSuccess(200,response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// 999 marks a failure that has no network response, such as a request that never
				// got a reply; otherwise the server's status is passed on, so a 404 reply gives
				// 404.
				callback.onFailure(error.networkResponse == null ? 999:error.networkResponse.statusCode,error.getMessage());
			}
		});
		mQueue.add(myReq);
	}

	public static void postForm(Context context, String url, final HashMap<String,Object> params, final PageCallback callback) {
		RequestQueue mQueue;

		mQueue = RequestQueueProvider.getRequestQueue(context);

		StringRequest myReq = new ParamStringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.e(TAG,"onResponse");
				callback.onSuccess(200,response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG,"onErrorResponse");
				callback.onFailure(error.networkResponse == null ? 999:error.networkResponse.statusCode,error.getMessage());
			}
		}) {
			@Override
			public Map<String,String> getHeaders() throws AuthFailureError {
				return super.getHeaders();
			}
			@Override
			protected Map<String,String> getParams() throws AuthFailureError {
				// Volley calls getParams when it builds the body, so params is read at send time
				// rather than when postForm is called.
				Map<String,String> map = new HashMap<>();
				Iterator<Map.Entry<String,Object>> iterator = params.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<String,Object> entry = iterator.next();

					// Strings pass through unchanged, and Integer, Float and Double become their
					// decimal text (5 gives "5", 2.5f gives "2.5"); any other value, including
					// Long and Boolean, is serialized with JsonUtils.toJson.
					if (entry.getValue() instanceof String) {
						map.put(entry.getKey(), (String) entry.getValue());
					}else if(entry.getValue() instanceof Integer || entry.getValue() instanceof Float || entry.getValue() instanceof Double){
						map.put(entry.getKey(), String.valueOf(entry.getValue()));
					}else {
						map.put(entry.getKey(), JsonUtils.toJson(entry.getValue()));
					}

				}
				return map;
			}
		};

		// These diagnostics are logged at error level even when nothing has gone wrong.
		Log.e(TAG, "myReq="+myReq.getUrl());
		Log.e(TAG, "params=" + JsonUtils.toJson(params));
		mQueue.add(myReq);
	}

	public static void postForm(Context context, String url, final Map<String,String> params, final StringCallback callback) {
		RequestQueue mQueue;

		mQueue = RequestQueueProvider.getRequestQueue(context);

		StringRequest myReq = new ParamStringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				callback.onResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onErrorResponse( error);
			}
		}) {
			@Override
			protected Map<String,String> getParams() throws AuthFailureError {
				// The caller's map is returned unchanged and read when Volley builds the body, so
				// edits made to it before the request is sent are included.
				return params;
			}
		};

		mQueue.add(myReq);
	}

	public static void postForm(Context context, String url, final Map<String,String> params, final PageCallback callback) {
		RequestQueue mQueue;

		mQueue = RequestQueueProvider.getRequestQueue(context);

		StringRequest myReq = new ParamStringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				callback.onSuccess(200,response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onFailure(error.networkResponse == null ? 999:error.networkResponse.statusCode,error.getMessage());
			}
		}) {
			@Override
			protected Map<String,String> getParams() throws AuthFailureError {
				return params;
			}
		};

		mQueue.add(myReq);
	}

	public static void postJson(Context context, String url, String json, final StringCallback callback) {
		RequestQueue mQueue;

		mQueue = RequestQueueProvider.getRequestQueue(context);

		JSONObject jsonObject= null;
		try {
			// If json does not parse, the stack trace is printed and jsonObject stays null, which
			// JsonObjectRequest treats as no request body.
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The response body is handed on as JSON text.
				callback.onResponse(response.toString());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onErrorResponse( error);
			}
		});

		mQueue.add(jsonRequest);
	}

	public static void postJson(Context context, String url, String json, final PageCallback callback) {
		RequestQueue mQueue;

		mQueue = RequestQueueProvider.getRequestQueue(context);

		JSONObject jsonObject= null;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				callback.onSuccess(200,JsonUtils.toJson(response));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onFailure(error.networkResponse == null ? 999:error.networkResponse.statusCode,error.getMessage());
			}
		}){
		};

		mQueue.add(jsonRequest);
	}

	/**
	 * The private constructor blocks instances; only the static methods are used.
	 */
	private HttpUtils() {
	}

	public static void uploadFiles(Context context, String url, Map<String,Object> params, List<File> uploadFiles, final PageCallback callback) {
		RequestQueue mQueue;

		mQueue = RequestQueueProvider.getRequestQueue(context);

		// Unlike postForm, values are converted here at call time, so later changes to params do
		// not reach the upload; the String, number and JSON rules are the same.
		Map formParams = new HashMap();

		Iterator<Map.Entry<String,Object>> iterator = params.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String,Object> entry = iterator.next();
			if (entry.getValue() instanceof String) {
				formParams.put(entry.getKey(), (String) entry.getValue());
			}else if(entry.getValue() instanceof Integer || entry.getValue() instanceof Float || entry.getValue() instanceof Double){
				formParams.put(entry.getKey(), String.valueOf(entry.getValue()));
			}else {
				formParams.put(entry.getKey(), JsonUtils.toJson(entry.getValue()));
			}

		}

		// MultipartRequest receives the part name "file", the list of files and the converted text
		// fields.
		Request<String> request = new MultipartRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.e(TAG," on response String"+response.toString());
				callback.onSuccess(200,response);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(error != null && error.networkResponse != null)
					Log.e(TAG," error "+new String(error.networkResponse.data));
				Log.e(TAG,"onErrorResponse");
				callback.onFailure(error.networkResponse == null ? 999:error.networkResponse.statusCode,error.getMessage());
			}
		}, "file", uploadFiles, formParams);

		mQueue.add(request);
	}
}
