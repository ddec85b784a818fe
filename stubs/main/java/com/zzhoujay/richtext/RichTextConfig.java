// Stand-in for the rich-text library's config builder: renders HTML with android.text.Html, loads its images with Glide, makes them clickable.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class RichTextConfig {
    private final String source;
    private boolean autoFix;
    private boolean clickable;
    private ImageHolder.ScaleType scaleType;
    private DrawableGetter errorImage;
    private ImageFixCallback fix;
    private OnImageClickListener imageClick;
    private Callback done;
    private int pending;

    RichTextConfig(String source) {
        this.source = source;
    }

    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichTextConfig scaleType(ImageHolder.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public RichTextConfig errorImage(DrawableGetter errorImage) {
        this.errorImage = errorImage;
        return this;
    }

    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig fix(ImageFixCallback fix) {
        this.fix = fix;
        return this;
    }

    public RichTextConfig imageClick(OnImageClickListener imageClick) {
        this.imageClick = imageClick;
        return this;
    }

    /**
     * This stub ignores the flag and just returns the builder, while the library applies it to how
     * images load.
     */
    public RichTextConfig singleLoad(boolean singleLoad) {
        return this;
    }

    /**
     * This stub ignores the flag as well, so image sizes follow only the fix callback and the
     * autoFix or fit_center width cap in load.
     */
    public RichTextConfig resetSize(boolean resetSize) {
        return this;
    }

    public RichTextConfig done(Callback done) {
        this.done = done;
        return this;
    }

    public void into(TextView textView) {
        final List<String> urls = new ArrayList<>();
        List<ImageHolder> holders = new ArrayList<>();
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source == null ? "" : source, src -> {
            ImageHolder holder = new ImageHolder(src);
            urls.add(src);
            holders.add(holder);
            return holder.drawable;
        }, null));
        if (clickable) {
            ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
            for (int i = 0; i < spans.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (imageClick != null) {
                            imageClick.imageClicked(urls, position);
                        }
                    }
                }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        pending = holders.size();
        if (pending == 0 && done != null) {
            done.done(true);
        }
        for (ImageHolder holder : holders) {
            load(textView, holder);
        }
    }

    private void load(final TextView textView, final ImageHolder holder) {
        if (fix != null) {
            fix.onInit(holder);
            fix.onLoading(holder);
        }
        Glide.with(textView.getContext().getApplicationContext()).load(holder.source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                ImageHolder.SizeHolder size = new ImageHolder.SizeHolder(bitmap.getWidth(), bitmap.getHeight());
                if (fix != null) {
                    fix.onSizeReady(holder, bitmap.getWidth(), bitmap.getHeight(), size);
                }
                int width = size.getWidth();
                int height = size.getHeight();
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if ((autoFix || scaleType == ImageHolder.ScaleType.fit_center) && max > 0 && width > max) {
                    height = height * max / width;
                    width = max;
                }
                holder.setSize(width, height);
                if (fix != null) {
                    fix.onImageReady(holder, width, height);
                }
                show(textView, holder, new BitmapDrawable(textView.getResources(), bitmap));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (fix != null) {
                    fix.onFailure(holder, e);
                }
                show(textView, holder, errorImage == null ? null : errorImage.getDrawable(holder, RichTextConfig.this, textView));
            }
        });
    }

    private void show(TextView textView, ImageHolder holder, Drawable image) {
        if (image != null) {
            holder.drawable.setImage(image, holder.getWidth() > 0 ? holder.getWidth() : image.getIntrinsicWidth(),
                    holder.getHeight() > 0 ? holder.getHeight() : image.getIntrinsicHeight());
            textView.setText(textView.getText());
        }
        if (--pending == 0 && done != null) {
            done.done(true);
        }
    }
}
