package cn.calrania.luoyangsports.untils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gson wrapper. Parsing returns null when the text is not JSON of the expected shape.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.e("JsonUtils", "fromJson: " + e.getMessage());
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /** org.json values are written as their own JSON text. */
    public static String toJson(Object obj) {
        if (obj instanceof JSONObject || obj instanceof JSONArray) return obj.toString();
        return GSON.toJson(obj);
    }
}
