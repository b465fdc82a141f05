/*
 * Deserializes one saved object, or a list of them, from either the app's private file storage or
 * a file under the external storage root. Each read opens a stream, reads a single object and
 * casts it without checking its type. Every failure is only printed and yields null. The external
 * readers share openExternal, which limits the classes a stream may name, while the internal
 * reader uses a plain ObjectInputStream.
 */
package cn.calrania.luoyangsports.untils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.List;

public class ObjectStorage<T> {

    /**
     * 读取内部存储
     * @param context 上下文对象Context
     * @param fileName 文件名
     */
    public T readInternal(Context context, String fileName){
        // Stays null when the file is missing, the stream is corrupt or a class cannot be found,
        // so callers must handle null.
        T t = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);

            // The unchecked cast does not verify T here, so a mismatched object only fails where
            // the caller uses it.
            t = (T) ois.readObject();

            fis.close();
            ois.close();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * 读取外部存储（SD卡）
     * @param fileName 文件名
     */
    public T readExternal(String fileName){
        T t = null;

        // Without mounted external storage nothing is read and null is returned.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File sdcard = Environment.getExternalStorageDirectory();
            File file = new File(sdcard, fileName);
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                ObjectInputStream ois = openExternal(fis);

                t = (T) ois.readObject();

                fis.close();
                ois.close();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (OptionalDataException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public List<T> readExternalList(String fileName){
        List<T> t = null;

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File sdcard = Environment.getExternalStorageDirectory();
            File file = new File(sdcard, fileName);
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                ObjectInputStream ois = openExternal(fis);

                // Only the outer object is cast to List, so element types are not checked here,
                // though the class filter still applies to every class in the stream.
                t = (List<T>) ois.readObject();

                fis.close();
                ois.close();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (OptionalDataException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * Other apps can write the shared external storage, so its files are read only into the JDK's
     * value and collection classes and this app's own classes.
     */
    private static ObjectInputStream openExternal(FileInputStream fis) throws IOException {
        return new ObjectInputStream(fis) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Strips leading array brackets and the L marker, so "[Ljava.util.Date;" becomes
                // "java.util.Date;" and is judged by its element's package, while "[I" becomes
                // "I".
                String name = desc.getName().replaceFirst("^\\[+L?", "");
                // A one-character remainder is a primitive array element type and passes, and any
                // other name outside java.lang, java.util and this app's package is refused.
                if (name.length() > 1 && !name.startsWith("java.lang.") && !name.startsWith("java.util.")
                        && !name.startsWith("cn.calrania.luoyangsports.")) {
                    // This subclass of IOException aborts readObject, and the readers catch it and
                    // return null.
                    throw new InvalidClassException(desc.getName(), "not read from external storage");
                }
                return super.resolveClass(desc);
            }
        };
    }
}
