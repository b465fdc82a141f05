/*
 * Lets the user pick up to maxCount local JPEG or PNG images and returns their paths to the
 * calling screen. onCreate reads the limit and starts scanImages. scanImages queries the media
 * store on a worker thread and fills imagePaths, folders, totalCount and biggestDir, then messages
 * handler6. handler6 runs on the main thread: it closes the progress dialog, fills the grid
 * through showImages and builds the folder popup. Choosing a folder in the popup swaps in a new
 * ImageSelectAdapter, each selection change updates the done label, and tapping that label sets
 * the result and finishes.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.ImageSelectAdapter;
import cn.calrania.luoyangsports.untils.FolderPopupWindow;
import cn.calrania.luoyangsports.untils.ImageFolder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class PicActivity extends UniBaseActivity implements ImageSelectAdapter.SelectCountListener, FolderPopupWindow.OnFolderSelectListener {
    private LinearLayout backLayout;
    private GridView gridView;
    private TextView chooseDirText, totalCountText, numText;
    private RelativeLayout bottomLayout;

    /**
     * Directory holding the most matching files. showImages uses it only as a sign that the scan
     * listed some directory, and onDirSelected reuses it for the chosen folder.
     */
    private File biggestDir;
    private int screenHeight;
    /**
     * Directories already turned into ImageFolder entries during the scan, so each directory gets
     * one entry however many of its images the cursor returns. It is set to null when the scan
     * ends.
     */
    private HashSet<String> scannedDirs = new HashSet<String>();
    /**
     * Largest per-directory file count seen so far, compared against each new directory to pick
     * biggestDir.
     */
    private int maxDirCount;
    private List<String> imagePaths;
    /**
     * Sum of the matching file counts of every distinct directory listed. The scan thread writes
     * it, and it is shown after handler6 fires.
     */
    int totalCount = 0;
    /**
     * Popup entries: the combined entry first, then one per directory in the order the cursor
     * first reaches it.
     */
    private List<ImageFolder> folders = new ArrayList<ImageFolder>();
    /**
     * Selection limit, read from the "count" extra.
     */
    private int maxCount;
    private ProgressDialog progressDialog;
    private ImageSelectAdapter adapter;
    private FolderPopupWindow dirPopup;

    /**
     * Accepts names ending in .jpg, .png or .jpeg. The check is case-sensitive, so .JPG is not
     * matched.
     */
    class ImageFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String filename) {
            if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg"))
                return true;
            return false;
        }
    }

    // Called once the background image scan has finished
    private Handler handler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread because handler6 was created there, so it may touch views.
            // The message's what value is not checked.
            progressDialog.dismiss();
            showImages();
            showDirPopup();
        }
    };

    @Override
    protected void onMessage(Message msg) {

    }

    private void showImages() {
        // A null biggestDir means no directory was listed, so a toast replaces the grid. Otherwise
        // the grid shows every full path from the cursor, with no directory argument.
        if (biggestDir == null) {
            Toast.makeText(getApplicationContext(), "未扫描到图片", Toast.LENGTH_SHORT).show();
        } else {
            adapter = new ImageSelectAdapter(getApplicationContext(), imagePaths, R.layout.grid_item, null, maxCount, this);
            gridView.setAdapter(adapter);
            totalCountText.setText(totalCount + "张");
        }
    }

    private void showDirPopup() {
        // The popup spans the full width and 70% of the screen height, e.g. 1344 pixels on a
        // 1920-pixel-tall screen.
        dirPopup = new FolderPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7), folders,
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_dir, null));
        dirPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the popup closes, undoing the dimming applied
                // when the bottom bar opens it.
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        dirPopup.setOnDirSelectListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic);
        initExtras();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
        gridView = (GridView) findViewById(R.id.id_gridView);
        chooseDirText = (TextView) findViewById(R.id.id_choose_dir);
        totalCountText = (TextView) findViewById(R.id.id_total_count);
        numText = (TextView) findViewById(R.id.tv_num);
        bottomLayout = (RelativeLayout) findViewById(R.id.id_bottom_ly);
        // Defaults to 6 when the caller passes no "count" extra. This limit goes to every adapter
        // and to the done label.
        maxCount = getIntent().getIntExtra("count", 6);
        // scanImages returns without setting up the popup or adapter when storage is not mounted,
        // so the bottom bar then does nothing and the done button hits a null adapter.
        scanImages();
        bindClickListeners();
        backLayout = (LinearLayout) findViewById(R.id.ll_backpic);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(
                        R.anim.slide_no, R.anim.slide_out);
            }
        });
    }

    private void initExtras() {

    }

    private void scanImages() {
        // Media store paths point into external storage, so the scan only runs when it is mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays up until handler6 dismisses it after the scan.
        progressDialog = ProgressDialog.show(this, null, "正在加载...");
        imagePaths = new ArrayList<String>();
        // The query and the directory listings run off the main thread. Results are handed back
        // only through handler6, so the main thread reads the shared fields after the message
        // arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                // Selects rows whose MIME type is image/jpeg or image/png. They are ordered by
                // modification date ascending, the SQL default when no direction is given.
                Cursor cursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED);
                Log.e("TAG", "数量：" + cursor.getCount());
                String firstImage = null;
                while (cursor.moveToNext()) {

                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    imagePaths.add(path);
                    Log.e("TAG", path);
                    // The first row creates the combined entry. Its cover is that first path, and
                    // its count is the total cursor row count, not the sum of the directory
                    // listings.
                    if (firstImage == null) {
                        ImageFolder imageAll = new ImageFolder();
                        imageAll.setCoverPath((firstImage = path));
                        imageAll.setCount(cursor.getCount());
                        imageAll.setName("所有图片");
                        folders.add(imageAll);
                    }
                    // Paths without a parent stay in imagePaths but get no folder entry.
                    File parentFile = new File(path).getParentFile();
                    if (parentFile == null)
                        continue;
                    String dirPath = parentFile.getAbsolutePath();
                    ImageFolder imageFolder = null;
                    // A directory seen before is skipped, so its cover stays the path of the first
                    // row found in it.
                    if (scannedDirs.contains(dirPath)) {
                        continue;
                    } else {
                        scannedDirs.add(dirPath);
                        imageFolder = new ImageFolder();
                        imageFolder.setDirPath(dirPath);
                        imageFolder.setCoverPath(path);
                    }
                    // Counts files by listing the directory itself. The number can therefore
                    // include matching files the media store did not return, and it excludes
                    // extensions other than the three accepted.
                    String[] picFiles = parentFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg"))
                                return true;
                            return false;
                        }
                    });
                    // list returns null when the directory cannot be read. The directory then
                    // stays in scannedDirs but gets no entry and adds nothing to totalCount.
                    if (picFiles == null)
                        continue;
                    int picSize = picFiles.length;
                    totalCount += picSize;
                    imageFolder.setCount(picSize);
                    folders.add(imageFolder);
                    // The test is strictly greater, so on a tie the earlier directory keeps
                    // biggestDir. For example, counts 5, 3, 5 leave the first directory with
                    // maxDirCount 5.
                    if (picSize > maxDirCount) {
                        maxDirCount = picSize;
                        biggestDir = parentFile;
                    }


                }
                cursor.close();
                // Dropped after the pass, so the seen set exists only for this scan.
                scannedDirs = null;
                // The 0x110 what value is not read; any message on handler6 triggers the display.
                handler6.sendEmptyMessage(0x110);
            }
        }).start();

    }

    private void bindClickListeners() {
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built only once the scan has reported back, so taps before then do
                // nothing.
                if (dirPopup == null)
                    return;
                dirPopup.setAnimationStyle(R.style.anim_popup_dir);
                dirPopup.showAsDropDown(bottomLayout, 0, 0);
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                // Dims the window to 30% opacity while the popup is shown. The popup's dismiss
                // listener sets it back to 1.
                layoutParams.alpha = .3f;
                getWindow().setAttributes(layoutParams);

            }
        });
        numText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //返回已选则的文件地址列表
                    ArrayList<String> list = (ArrayList<String>) adapter.getSelectedImages();
                    // A non-empty selection is returned under "data" as a string list with
                    // RESULT_OK. An empty one returns RESULT_CANCELED with no data.
                    if (list.size() > 0) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("data", list);
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                } catch (Exception e) {
                    // Any exception while collecting is only logged. finish still runs, so the
                    // caller gets whatever result was set, which is RESULT_CANCELED by default.
                    e.printStackTrace();
                }
                finish();
            }
        });
    }


    @Override
    public void onDirSelected(ImageFolder folder) {
        // The combined entry is recognised by its name, since it has no directory path. It reuses
        // the full-path list from the scan.
        if (folder.getName().endsWith("所有图片")) {
            adapter = new ImageSelectAdapter(getApplicationContext(), imagePaths, R.layout.grid_item, null, maxCount, this);
        } else {
            biggestDir = new File(folder.getDirPath());
            // File.list gives bare file names, so the directory path is passed to the adapter
            // along with them. The filter applies the same extension check as the scan.
            List<String> data = Arrays.asList(biggestDir.list(new ImageFileFilter()));
            adapter = new ImageSelectAdapter(getApplicationContext(), data, R.layout.grid_item, biggestDir.getAbsolutePath(), maxCount, this);
        }
        gridView.setAdapter(adapter);
        // The count shown is the one stored on the entry. For the combined entry that is the
        // cursor row count, not totalCount.
        totalCountText.setText(folder.getCount() + "张");
        chooseDirText.setText(folder.getName());
        dirPopup.dismiss();
    }

    @Override
    public void onSelectCountChanged(int count) {
        // Shows the selected and allowed counts; for example, 2 of 6 renders as 完成(2/6).
        numText.setText("完成(" + count + "/" + maxCount + ")");
    }

    @Override
    public void onBackPressed() {
        // Plays the same slide-out transition as the back bar after the default back handling.
        super.onBackPressed();
        finish();
        overridePendingTransition(
                R.anim.slide_no, R.anim.slide_out);
    }
}
