/*
 * A popup that lists image folders, each row showing the folder name, cover image and picture
 * count, and reports a tapped folder to a registered listener. The list adapter and the click
 * handler both read the same dataList handed to the BasePopup constructor, so a click position
 * maps straight to a folder in it.
 */
package cn.calrania.luoyangsports.untils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.BaseListAdapter;

import java.util.List;

public class FolderPopupWindow extends BasePopup<ImageFolder> {

    private ListView dirListView;

    private OnFolderSelectListener listener;

    public FolderPopupWindow(int width, int height, List<ImageFolder> data, View contentView) {
        super(contentView, width, height, true, data);
    }

    @Override
    public void initViews() {
        dirListView = (ListView) findViewById(R.id.id_list_dir);

        dirListView.setAdapter(new BaseListAdapter<ImageFolder>(context, dataList, R.layout.list_dir_item) {
            @Override
            public void bindItem(CommonViewHolder holder, ImageFolder item) {
                holder.setText(R.id.id_dir_item_name, item.getName());
                holder.setImagePath(R.id.id_dir_item_image,item.getCoverPath());
                // The count is followed by a Chinese measure word, so 12 becomes "12张".
                holder.setText(R.id.id_dir_item_count, item.getCount() + "张");
            }
        });
    }

    public void setOnDirSelectListener(OnFolderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initEvents() {
        // Uses dirListView, which initViews assigns; if initEvents ran first, this call would
        // throw a NullPointerException.
        dirListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onDirSelected(dataList.get(position));
                }
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    protected void onDataChanged(Object... params) {
    }

    public interface OnFolderSelectListener {
        /**
         * 选择文件夹后的回调
         */
        public void onDirSelected(ImageFolder imageFolder);
    }
}
