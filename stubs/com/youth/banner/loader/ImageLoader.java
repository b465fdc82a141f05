// Stand-in for youth banner's com.youth.banner.loader.ImageLoader (the image-loading hook a banner calls).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
