/*
 * Pages a fixed list of fragments, each with a title at the same position. getCount is 0 when the
 * fragment list is null, and the title list must be at least as long as the fragment list.
 */
package com.talrivel.caidiantong.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CourseDetailViewPagerAdapter extends FragmentStatePagerAdapter {

	 List<String> titileList;
	List<Fragment> fmList;
	 public CourseDetailViewPagerAdapter(FragmentManager fm,
			List<Fragment> fmList, List<String> titileList) {
		 super(fm);
	        this.titileList=titileList;
			this.fmList = fmList;
		}
	@Override
	public Fragment getItem(int position) {
		return fmList.get(position);
	}

	@Override
	public int getCount() {
		if (fmList == null) {
			return 0;
		}
		return fmList.size();
	}
	 @Override
	    public CharSequence getPageTitle(int position) {
	        return titileList.get(position);
	    }
	 /**
	  * Returning null means this adapter saves no fragment states, so restoreState receives
	  * nothing to bring back.
	  */
	 @Override
	    public Parcelable saveState() {
	        return null;
	    }
}
