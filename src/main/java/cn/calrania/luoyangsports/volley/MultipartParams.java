/*
 * Lets a request carry named file parts and text parts, which MultipartHurlStack reads to build a
 * multipart body.
 */
package cn.calrania.luoyangsports.volley;

import java.io.File;
import java.util.Map;

public interface MultipartParams {
    public void putFile(String key, File file);

    public void putString(String key, String value);

    public Map<String, File> getFiles();

    public Map<String, String> getStrings();
}
