/*
 * Wraps Glide image loading into ImageViews with four presets: plain, center-cropped with
 * cross-fade, circular, and rounded corners. The circular preset uses the nested CircleTransform,
 * which crops the bitmap to a centred square and paints it through a shader inside a circle.
 */
package com.talrivel.caidiantong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCourseImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().crossFade().into(imageView);
    }

    public static void loadCircleHeadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).bitmapTransform(new CircleTransform(context)).into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        // Center crop runs first so the rounded corners fall on the visible edges. The corner
        // margin is 0 and all four corners get the radius.
        Glide.with(context).load(url)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, radius, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The square's side is the shorter edge, and the square is centred: a 200x100 bitmap
            // gives side 100 at offset x 50, y 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap square = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2, (toTransform.getHeight() - size) / 2, size, size);
            // Reuses a pooled bitmap of the right size when Glide has one, and allocates a new one
            // otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Clamp tiling never repeats, since the shader bitmap and the circle have the same
            // size; the area outside the circle is not drawn.
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id in the cache key of the transformed result, so it must stay
            // stable and differ from other transformations.
            return "GlideUtil.CircleTransform";
        }
    }
}
