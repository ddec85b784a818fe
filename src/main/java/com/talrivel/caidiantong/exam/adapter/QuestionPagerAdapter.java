/*
 * Supplies a caller-built list of fragments to a view pager, one page per list element in list
 * order.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored by reference, so after the caller changes the list, notifyDataSetChanged must run
     * before the pager sees the new count.
     */
    private final List<Fragment> fragments;

    public QuestionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be in the range 0 to size-1; with three fragments, position 3 throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
