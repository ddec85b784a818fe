/*
 * Text view that renders a comment thread as one spannable text. Each line holds one comment: the
 * nickname, an optional reply marker and reply-to nickname, then the comment after a full-width
 * colon. Each name, each comment and the trailing more line is a clickable span that reports to
 * the onCommentListener, while the reply marker is colour only. Taps outside the spans reach the
 * view's own click listener, and the spanClicked flag keeps one tap from being reported both ways.
 * The setters only store values, so they must be called before setData to take effect.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class CommentListTextView extends AppCompatTextView {
    /**
     * Zero or less shows every comment; otherwise at most this many comment lines are shown,
     * followed by the more line.
     */
    private int maxlines;
    private String moreStr = "";
    private String talkStr = "";
    /**
     * The colours default to 0, which draws transparent text if they are never set.
     */
    private int nameColor;
    private int commentColor;
    private int talkColor;
    private onCommentListener listener;
    /**
     * Set by a span click and read by the view's click listener, which then skips onOtherClick.
     */
    private boolean spanClicked;

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the spans would not
        // respond.
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(v -> {
            if (!spanClicked && listener != null) {
                listener.onOtherClick();
            }
            // Cleared on every view click, so a later tap outside the spans is reported again.
            spanClicked = false;
        });
    }

    public void setMaxlines(int maxlines) {
        this.maxlines = maxlines;
    }

    public void setMoreStr(String moreStr) {
        this.moreStr = moreStr;
    }

    public void setTalkStr(String talkStr) {
        this.talkStr = talkStr;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public void setCommentColor(int commentColor) {
        this.commentColor = commentColor;
    }

    public void setTalkColor(int talkColor) {
        this.talkColor = talkColor;
    }

    public void setonCommentListener(onCommentListener listener) {
        this.listener = listener;
    }

    public void setData(List<CommentInfo> infos) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // With maxlines 2 and five comments, two lines are built and the more line follows. With
        // maxlines 5 or more, all five are shown and there is no more line.
        int count = maxlines > 0 ? Math.min(maxlines, infos.size()) : infos.size();
        for (int i = 0; i < count; i++) {
            final int position = i;
            final CommentInfo info = infos.get(i);
            if (i > 0) {
                builder.append("\n");
            }
            append(builder, info.getNickname(), nameColor, () -> listener.onNickNameClick(position, info));
            if (!TextUtils.isEmpty(info.getTonickname())) {
                append(builder, talkStr, talkColor, null);
                append(builder, info.getTonickname(), nameColor, () -> listener.onToNickNameClick(position, info));
            }
            append(builder, "：" + info.getComment(), commentColor, () -> listener.onCommentItemClick(position, info));
        }
        if (infos.size() > count) {
            builder.append("\n");
            append(builder, moreStr, nameColor, () -> listener.onCheckAllClick());
        }
        setText(builder);
    }

    private void append(SpannableStringBuilder builder, String text, final int color, final Runnable click) {
        int start = builder.length();
        // A null text becomes empty, which leaves a zero-length span.
        builder.append(text == null ? "" : text);
        // Items with no click action get colour only.
        Object span = click == null ? new ForegroundColorSpan(color) : new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                spanClicked = true;
                // The listener field is read at click time, so setting it after setData still
                // works.
                if (listener != null) {
                    click.run();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                // Without this the span would be drawn with underlined link styling.
                ds.setUnderlineText(false);
            }
        };
        // Exclusive at both ends, so text appended next does not extend this span.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class CommentInfo {
        private String comment;
        private String nickname;
        private String tonickname;
        private int nickNameId;
        private int tonickNameId;

        public String getComment() {
            return comment;
        }

        public CommentInfo setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public String getNickname() {
            return nickname;
        }

        public CommentInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public String getTonickname() {
            return tonickname;
        }

        public CommentInfo setTonickname(String tonickname) {
            this.tonickname = tonickname;
            return this;
        }

        public int getNickNameId() {
            return nickNameId;
        }

        public void setNickNameId(int nickNameId) {
            this.nickNameId = nickNameId;
        }

        public int getTonickNameId() {
            return tonickNameId;
        }

        public void setTonickNameId(int tonickNameId) {
            this.tonickNameId = tonickNameId;
        }
    }

    public interface onCommentListener {
        void onNickNameClick(int position, CommentInfo commentInfo);

        void onToNickNameClick(int position, CommentInfo commentInfo);

        void onCommentItemClick(int position, CommentInfo commentInfo);

        void onCheckAllClick();

        void onOtherClick();
    }
}
