/*
 * Binds message rows and holds the list's edit-mode state: whether checkboxes show and which
 * message ids are checked. convert reads editAble and selectIds each time a row binds. After the
 * setters change them, rows already on screen only update when they are bound again.
 */
package com.talrivel.caidiantong.adapter;

import android.animation.Animator;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MsgEntity;

import java.util.ArrayList;
import java.util.List;

import me.chensir.expandabletextview.ExpandableTextView;

public class MyMsgAdapter extends BaseQuickAdapter<MsgEntity.EntityBean.ListBean, BaseViewHolder> {

    private boolean editAble;
    
    private boolean selectAll;
    
    /**
     * Ids of checked messages, tested with contains. The lookup is linear in the list's size, and
     * a duplicate id has no extra effect.
     */
    private ArrayList<String> selectIds = new ArrayList<>();


    public MyMsgAdapter(@LayoutRes int layoutResId, @Nullable List<MsgEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // Staggers entrance animations: each of the first ten positions waits 150 ms per index, so
        // index 3 waits 450 ms. Positions from 10 on get no added delay here.
        if (index < 10) {
            anim.setStartDelay(index * 150);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity.EntityBean.ListBean item) {
        // Only msgType 1 gets the admin label, and every other value gets the system label.
        if (item.getMsgType() == 1) {
            helper.setText(R.id.msg_type, "管理员消息");
        } else {
            helper.setText(R.id.msg_type, "系统消息");
        }
        // Status 1 shows the marker. setVisible uses INVISIBLE rather than GONE, so the marker's
        // space stays in the layout either way.
        if (item.getStatus() == 1) {
            helper.setVisible(R.id.msg_is_read, true);
        } else {
            helper.setVisible(R.id.msg_is_read, false);
        }

        // Outside edit mode the checkbox is GONE and takes no space.
        if (editAble) {
            helper.setGone(R.id.item_msg_ckb, true);
        } else {
            helper.setGone(R.id.item_msg_ckb, false);
        }
        
        // The checkbox image is set on every bind, whether or not edit mode is on, so it is
        // already correct when the checkbox appears.
        if (selectIds.contains(item.getId())) {
            helper.setImageResource(R.id.item_msg_ckb, R.drawable.register_sel);
        } else {
            helper.setImageResource(R.id.item_msg_ckb, R.drawable.register_sel_null);
        }

        helper.setText(R.id.msg_date, item.getCreateTime());

        ExpandableTextView expandableTextView = helper.getView(R.id.expand_text_view);
        // The message text is parsed as HTML, so tags in the content become styled spans in the
        // expandable view.
        Spanned spanned = Html.fromHtml(item.getContext());
        expandableTextView.setText(spanned);
    }

    public ArrayList<String> getSelectIds() {
        return selectIds;
    }

    /**
     * Replaces the list by reference. Later changes the caller makes to the passed list are what
     * convert sees.
     */
    public void setSelectIds(ArrayList<String> selectIds) {
        this.selectIds = selectIds;
    }

    public boolean isEditAble() {
        return editAble;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }
}
