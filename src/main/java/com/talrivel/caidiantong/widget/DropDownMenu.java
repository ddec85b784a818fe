/*
 * Turns a vertical LinearLayout into a tab bar with drop-down panels. setDropDownMenu moves the
 * layout's existing children into a content frame under a row of tabs, then stacks a mask and a
 * panel frame above them. Tapping a tab shows and highlights its panel; tapping that tab again, or
 * tapping the mask, closes it. currentTabPosition records the open tab and is shared by
 * switchMenu, setTabText and closeMenu.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.caidiantong.util.DimensUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabMenuView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * -1 means no panel is open; setTabText and closeMenu do nothing in that state.
     */
    private int currentTabPosition = -1;
    private OnItemClickListener onItemClickListener;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        // Tapping the mask over the content closes the open panel.
        maskView.setOnClickListener(v -> closeMenu());
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(0xffffffff);
    }

    /**
     * popupViews needs at least as many entries as tabTexts, because panel i is paired with tab i
     * by index.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        List<View> contents = new ArrayList<>();
        // The layout's own children are saved before removeAllViews so they can be re-added as the
        // content under the menu.
        for (int i = 0; i < getChildCount(); i++) {
            contents.add(getChildAt(i));
        }
        removeAllViews();
        addView(tabMenuView, LayoutParams.MATCH_PARENT, DimensUtils.dipToPx(getContext(), 44));
        View line = new View(getContext());
        line.setBackgroundColor(0xffe5e5e5);
        addView(line, LayoutParams.MATCH_PARENT, 1);
        FrameLayout container = new FrameLayout(getContext());
        // A height of 0 with weight 1 makes the container take the space left below the 44dp tab
        // row and the 1px line.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        for (View content : contents) {
            container.addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // The mask is added after the content so it draws over it, and the panel frame is added
        // last so it sits above the mask.
        container.addView(maskView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.addView(popupMenuViews, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        maskView.setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(14);
            tab.setTextColor(0xff333333);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(v -> switchMenu(position));
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            View popupView = popupViews.get(i);
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void switchMenu(int position) {
        if (position == currentTabPosition) {
            closeMenu();
            return;
        }
        // This relies on panels being added in tab order. For example, opening tab 1 of three
        // shows panel 1, hides panels 0 and 2, and gives only tab 1 the highlight color.
        for (int i = 0; i < tabs.size(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            tabs.get(i).setTextColor(i == position ? 0xff1e90ff : 0xff333333);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    /**
     * Relabels the open tab; the call is ignored while no tab is open.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            tabs.get(currentTabPosition).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition != -1) {
            tabs.get(currentTabPosition).setTextColor(0xff333333);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
