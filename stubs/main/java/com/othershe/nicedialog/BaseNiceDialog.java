// Stand-in for NiceDialog's BaseNiceDialog: a support DialogFragment that inflates the layout and hands it to the convert listener.
package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BaseNiceDialog extends DialogFragment {
    private int mLayoutId;
    private boolean mShowBottom;
    private ViewConvertListener mConvertListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, while the library passes its own dialog style
        // here.
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            mLayoutId = savedInstanceState.getInt("layout_id");
            mShowBottom = savedInstanceState.getBoolean("show_bottom");
            mConvertListener = savedInstanceState.getParcelable("listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutId, container, false);
        if (mConvertListener != null) {
            mConvertListener.convertView(new ViewHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mShowBottom) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layout_id", mLayoutId);
        outState.putBoolean("show_bottom", mShowBottom);
        outState.putParcelable("listener", mConvertListener);
    }

    public BaseNiceDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public BaseNiceDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // Goes through DialogFragment.show, which commits normally. The library adds the fragment
        // itself with commitAllowingStateLoss and removes it first if it is already added.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
