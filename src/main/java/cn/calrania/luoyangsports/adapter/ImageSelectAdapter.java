/*
 * Lets the user pick up to maxCount images from a grid of file names and records each pick as a
 * full path built from an optional base directory. BaseListAdapter calls convert for each visible
 * row. Each call binds the picture, attaches a tap handler that toggles the path in selectedPaths,
 * and then redraws the row from that list. Every tap reports the new selection size to the
 * listener, and getSelectedImages returns that same list object, so callers see later taps too.
 */
package cn.calrania.luoyangsports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends BaseListAdapter<String> {

    private int maxCount = 6;
    private int selectCount = 0;
    private SelectCountListener listener = null;
    /**
     * Holds prefixed paths, so every membership test must use pathPrefix plus the item, as both
     * the tap handler and the rebind below do.
     */
    private List<String> selectedPaths = new ArrayList<>();
    private String pathPrefix = "";
    private String baseDir;

    public ImageSelectAdapter(Context mContext, List<String> mdata, int layoutId, String baseDir, int maxCount, SelectCountListener listener) {
        super(mContext, mdata, layoutId);
        this.maxCount = maxCount;
        this.baseDir = baseDir;
        this.listener = listener;
        // With baseDir "/sdcard/DCIM" and item "a.jpg" the stored path becomes
        // "/sdcard/DCIM/a.jpg"; with an empty or null baseDir the bare item is stored.
        if (!TextUtils.isEmpty(this.baseDir)) {
            pathPrefix = this.baseDir + "/";
        } else {
            pathPrefix = "";
        }
    }

    public List<String> getSelectedImages() {
        return selectedPaths;
    }

    @Override
    public void convert(CommonViewHolder holder, final String item) {
        // Resets both images to their defaults before the new path loads, which clears whatever a
        // recycled row last showed.
        holder.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
        holder.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);

        if (!TextUtils.isEmpty(baseDir))
            holder.setImagePath(R.id.id_item_image, baseDir + "/" + item);
        else
            holder.setImagePath(R.id.id_item_image, item);

        final ImageView imageView = (ImageView) holder.getView(R.id.id_item_image);
        final ImageView selectView = (ImageView) holder.getView(R.id.id_item_select);

        imageView.setColorFilter(null);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPaths.contains(pathPrefix + item)) {
                    selectedPaths.remove(pathPrefix + item);
                    selectView.setImageResource(R.drawable.picture_unselected);
                    imageView.setColorFilter(null);
                    selectCount--;
                } else {
                    // At the cap, a tap on an unpicked image changes nothing, but the listener
                    // below still fires with the unchanged size, e.g. 6 when maxCount is 6.
                    if (selectedPaths.size() < maxCount) {
                        selectedPaths.add(pathPrefix + item);
                        selectView.setImageResource(R.drawable.pictures_selected);
                        imageView.setColorFilter(Color.parseColor("#77000000"));
                        selectCount++;
                    }
                }

                if (listener != null) {
                    listener.onSelectCountChanged(selectedPaths.size());
                }
            }
        });
        // Selection lives in selectedPaths and not in the views, so this rebind restores the mark
        // and the dark filter when a recycled row shows a picked item again.
        if (selectedPaths.contains(pathPrefix + item)) {
            selectView.setImageResource(R.drawable.pictures_selected);
            imageView.setColorFilter(Color.parseColor("#77000000"));
        } else {
            selectView.setImageResource(R.drawable.picture_unselected);
            imageView.setColorFilter(null);
        }
    }

    /**
     * Called after every tap with the current number of picked paths.
     */
    public interface SelectCountListener {
        void onSelectCountChanged(int count);
    }
}
