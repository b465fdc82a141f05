package cn.calrania.luoyangsports.untils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Text files in the app's private files directory. */
public class FileUtil {

    /** Returns the file's text, or null when it does not exist or cannot be read. */
    public static String readFile(Context context, String fileName) {
        try (FileInputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** mode is a Context.MODE_* value (MODE_PRIVATE replaces the file, MODE_APPEND adds to it). */
    public static void writeFile(String content, Context context, String fileName, int mode) {
        try (FileOutputStream out = context.openFileOutput(fileName, mode)) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
