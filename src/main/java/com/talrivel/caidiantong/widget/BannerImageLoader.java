/*
 * Banner image loader that builds Fresco SimpleDraweeView items and shows each banner path in them
 * as a URI.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

//implement ImageLoader
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String or the cast throws; the URI goes to the SimpleDraweeView made by
        // createImageView.
        imageView.setImageURI(Uri.parse((String) path));
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
