/*
 * Blocking HTTP helpers: get appends the parameters as a query string, post sends them as a
 * form-encoded body, and both read the reply through readResponse into one string. Any
 * IOException, including the one HttpURLConnection throws for error status codes, is printed and
 * leaves the result as an empty string, so callers cannot tell a failure from an empty reply.
 */
package cn.calrania.luoyangsports.untils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    /**
     * Joins the map as key=value pairs separated by '&' in the map's iteration order, encoding
     * only the values; for example {a=1, b="x y"} gives "a=1&b=x+y". A null or empty map gives an
     * empty string.
     */
    private static String buildQueryString(Map<String, Object> params){
        StringBuilder builder = new StringBuilder();
        if (params == null || params.isEmpty()){
            return builder.toString();
        }
        for(String key : params.keySet()){
            if(builder.length() < 1){
                builder.append(key).append("=").append(encodeValue(params.get(key)));
            }else{
                builder.append("&").append(key).append("=").append(encodeValue(params.get(key)));
            }
        }
        return builder.toString();
    }

    /**
     * A null value is encoded as the text "null", since String.valueOf turns a null object into
     * that word.
     */
    private static String encodeValue(Object value){
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this only converts the
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Get方式
     */
    public static String get(String url, Map<String, Object> params){
        String response = "";
        try {
            String paramsString = buildQueryString(params);
            // With no parameters the URL still ends in a bare '?'.
            String httpurl = url + "?" + paramsString;
            Log.e("cccc",httpurl);
            URL getUrl = new URL(httpurl);
            HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
            connection.setRequestMethod("GET");

            response = readResponse(connection);
        }catch (IOException e){
            e.printStackTrace();
        }
        return response;
    }

    /**
     * POST方式
     */
    public static String post(String url, Map<String, Object> params){
        String response = "";
        try {
            URL postUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) postUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            OutputStream os = connection.getOutputStream();
            os.write(buildQueryString(params).getBytes());

            os.flush();
            os.close();

            response = readResponse(connection);

        }catch (IOException e){
            e.printStackTrace();
        }
        return response;
    }

    private static String readResponse(HttpURLConnection connection) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;
        // readLine strips line terminators, so a multi-line body comes back joined without them.
        while ((line = reader.readLine()) != null){
            builder.append(line);
        }
        reader.close();
        connection.disconnect();
        return builder.toString();
    }

}
