/*
 * Shows a bottom sheet dialog for sharing a web page to WeChat, WeChat Moments, QQ or QZone, plus
 * one extra button whose role depends on shareWay. Each platform button fills the shared
 * ShareParams from the four strings given to the constructor, starts the share with this object as
 * the result listener and closes the sheet. The share SDK's complete, error and cancel callbacks
 * each post a Message with arg1 set to 1, 2 or 3 through UIHandler, and handleMessage turns that
 * code into a toast. The dialog is built on the first show and dropped when it closes, so the next
 * show builds it again.
 */
package com.talrivel.caidiantong.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.util.ToastUtil;

import java.util.HashMap;

/**
 * The three public constants are the shareWay values that show accepts.
 */
public class BottomDialog implements PlatformActionListener, Handler.Callback {

    public static final int NORMAL = 0;//正常
    public static final int INVITE_CARD = 1;//邀请卡
    public static final int SCREENSHOT = 2;//截屏

    /**
     * Created along with each new dialog and reused by all four platform buttons; each button sets
     * every field it needs before sharing.
     */
    private Platform.ShareParams shareParams;


    private Dialog dialog;


    private String shareUrl;
    private String title;
    private String info;
    private String shareImageUrl;

    private static final int MSG_TOAST = 1;
    private static final int MSG_ACTION_CCALLBACK = 2;
    private static final int MSG_CANCEL_NOTIFY = 3;

    private OnShareClickListener onShareClickListener;


    /**
     * Leaves the URL, title, text and image fields null; they are passed to ShareParams as they
     * are.
     */
    public BottomDialog() {

    }


    public BottomDialog(String shareUrl, String title, String info, String shareImageUrl) {
        this.shareUrl = shareUrl;
        this.title = title;
        this.info = info;
        this.shareImageUrl = shareImageUrl;
        Log.i("wtf", "shareUrl:" + shareUrl);
        Log.i("wtf", "title:" + title);
        Log.i("wtf", "info:" + info);
        Log.i("wtf", "shareImageUrl:" + shareImageUrl);
    }

    public void show(Context context, int shareWay) {
        // A dialog that still exists is only shown again, so a new shareWay is ignored until the
        // old dialog has been closed through dismissDialog.
        if (dialog == null) {
            shareParams = new Platform.ShareParams();
            dialog = new Dialog(context, R.style.bottom_dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_layout, null);
            TextView wechat = view.findViewById(R.id.wechat);
            TextView friendsZone = view.findViewById(R.id.friends_zone);
            TextView qq = view.findViewById(R.id.qq);
            TextView q_zone = view.findViewById(R.id.q_zone);
            TextView invite_card = view.findViewById(R.id.invite_card);
            // NORMAL hides the extra button with INVISIBLE, which keeps its space in the row;
            // INVITE_CARD keeps the layout's own label and icon.
            if (shareWay == NORMAL) {
                invite_card.setVisibility(View.INVISIBLE);
            } else if (shareWay == INVITE_CARD) {

            } else if (shareWay == SCREENSHOT) {
                invite_card.setText("生成长图片");
                Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.screen_shot);
                // Bounds must be set by hand because setCompoundDrawables draws a drawable at its
                // current bounds.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                invite_card.setCompoundDrawables(null, drawable2, null, null);
            }
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.dialogStyle);  //添加动画
            // The decor view's padding is removed so the MATCH_PARENT width below can reach the
            // screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //此处可以设置dialog宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.setContentView(view);
            dialog.show();
            // The sheet closes whether or not the client is installed; the share result comes back
            // later through onComplete, onError or onCancel.
            wechat.setOnClickListener(v -> {
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(title);
                    shareParams.setUrl(shareUrl);
                    shareParams.setText(info);
                    shareParams.setImageUrl(shareImageUrl);
                    Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                    weChat.setPlatformActionListener(BottomDialog.this);
                    weChat.share(shareParams);//执行图文分享
                } else {
                    ToastUtil.showShort("请安装微信客户端");
                }
                 dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            friendsZone.setOnClickListener(v -> {
                if (ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(title);
                    shareParams.setUrl(shareUrl);
                    shareParams.setText(info);
                    shareParams.setImageUrl(shareImageUrl);
                    Platform weChat = ShareSDK.getPlatform(WechatMoments.NAME);
                    weChat.setPlatformActionListener(BottomDialog.this);
                    weChat.share(shareParams);//执行图文分享
                } else {
                    ToastUtil.showShort("请安装微信客户端");
                }
                 dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            qq.setOnClickListener(v -> {
                if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(title);
                    // QQ and QZone take the link through setTitleUrl, where the two WeChat buttons
                    // use setUrl.
                    shareParams.setTitleUrl(shareUrl);
                    shareParams.setText(info);
                    shareParams.setImageUrl(shareImageUrl);
                    Platform weChat = ShareSDK.getPlatform(QQ.NAME);
                    weChat.setPlatformActionListener(BottomDialog.this);
                    weChat.share(shareParams);//执行图文分享
                } else {
                    ToastUtil.showShort("请安装QQ客户端");
                }
                 dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            q_zone.setOnClickListener(v -> {
                if (ShareSDK.getPlatform(QZone.NAME).isClientValid()) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(title);
                    shareParams.setTitleUrl(shareUrl);
                    shareParams.setText(info);
                    shareParams.setImageUrl(shareImageUrl);
                    Platform weChat = ShareSDK.getPlatform(QZone.NAME);
                    weChat.setPlatformActionListener(BottomDialog.this);
                    weChat.share(shareParams);//执行图文分享
                } else {
                    ToastUtil.showShort("请安装QQ客户端");
                }
                 dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Without a listener the tap does nothing and the sheet stays open; with one, the
            // listener runs and then the sheet closes.
            invite_card.setOnClickListener(v -> {
                if (onShareClickListener != null) {
                    onShareClickListener.onInviteClick();
                    dismissDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            dialog.show();
        }
    }

    /**
     * Clearing dialog makes the next show call build a new dialog, with new views and new
     * ShareParams.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.i("qqqqqqq", "分享handleMessage: " + msg);
        // Only arg1 is read: 1 is success, 2 is failure, 3 is cancel, matching the values set in
        // onComplete, onError and onCancel; any other value shows nothing.
        switch (msg.arg1) {
            case 1:
                ToastUtil.showShort("分享成功");
                break;
            case 2:
                ToastUtil.showShort("分享失败");
                break;
            case 3:
                ToastUtil.showShort("分享取消");
                break;
        }
        // Returns false, so the message is reported as not fully handled here.
        return false;
    }

    /**
     * arg2 carries the SDK's action code and obj the platform, while handleMessage reads only
     * arg1.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        // The result is handed to UIHandler with this as the callback, so the toast is shown from
        // handleMessage and not straight from the SDK callback.
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.i("qqqqqqq", "onError: " + throwable.getMessage());
        Log.i("qqqqqqq", "onError: " + throwable.toString());
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = i;
        // On failure obj holds the throwable instead of the platform.
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Only the extra button uses this listener; the platform buttons share directly.
     */
    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onInviteClick();
    }

}
