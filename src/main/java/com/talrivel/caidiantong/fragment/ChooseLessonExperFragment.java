/*
 * Reuses the teacher list fragment unchanged, except that the title_lin view is hidden once the
 * parent's initData has run.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.view.View;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.fragment.TeacherListFragment;

public class ChooseLessonExperFragment extends TeacherListFragment {
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        rootView.findViewById(R.id.title_lin).setVisibility(View.GONE);
    }
}
