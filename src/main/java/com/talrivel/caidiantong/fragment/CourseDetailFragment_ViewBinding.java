/*
 * Connects the course detail fragment's fields to views in its layout, routes taps on five of
 * those views to the fragment's handlers, and undoes all of it on unbind. The constructor finds
 * each view by id in the given root view and casts it to the field's declared type. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * Four of those listeners call onViewClicked with the tapped view, so the fragment tells them
 * apart by the view; the package image calls onPackageClick instead. unbind clears the fields,
 * detaches the five listeners and drops the target, so it can succeed only once.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class CourseDetailFragment_ViewBinding<T extends CourseDetailFragment> implements Unbinder {
	/**
	 * Fragment whose fields are filled. unbind sets it to null, and that null is how a second
	 * unbind is detected.
	 */
	protected T target;
	/**
	 * Each of these fields keeps one clickable view so unbind can remove its listener without
	 * looking the view up again.
	 */
	private View view2131296764;
	private View view2131297297;
	private View view2131297775;
	private View view2131297878;
	private View view2131297514;

	@UiThread
	public CourseDetailFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.courseDetailCourseName = Utils
				.findRequiredViewAsType(source, R.id.course_detail_course_name, "field 'courseDetailCourseName'",
						TextView.class);
		target.courseDetailTeacherSimg = Utils
				.findRequiredViewAsType(source, R.id.course_detail_teacher_simg, "field 'courseDetailTeacherSimg'",
						ImageView.class);
		// The view is fetched once as a plain View and then cast, because the same object is
		// needed for the typed field and for the listener below. If the view is missing or has
		// another type, Utils throws with a message naming both the field and the method.
		view = Utils
				.findRequiredView(source, R.id.course_detail_free_audition_rl, "field 'courseDetailFreeAuditionRl' " +
						"and method 'onViewClicked'");
		target.courseDetailFreeAuditionRl = Utils
				.castView(view, R.id.course_detail_free_audition_rl, "field 'courseDetailFreeAuditionRl'", RelativeLayout
						.class);
		view2131296764 = view;
		// DebouncingOnClickListener ignores further taps until the main thread has re-enabled
		// clicks, so a fast double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.courseContent = Utils
				.findRequiredViewAsType(source, R.id.course_detail_brief_content, "field 'courseContent'", TextView
						.class);
		target.courseDes = Utils
				.findRequiredViewAsType(source, R.id.course_detail_course_content, "field 'courseDes'", TextView
						.class);
		view = Utils
				.findRequiredView(source, R.id.go_play, "field 'goPlay' and method 'onViewClicked'");
		target.goPlay = Utils.castView(view, R.id.go_play, "field 'goPlay'", TextView.class);
		view2131297297 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.courseDetailIsFree = Utils
				.findRequiredViewAsType(source, R.id.course_detail_is_free, "field 'courseDetailIsFree'", TextView
						.class);
		target.courseTypeTv = Utils
				.findRequiredViewAsType(source, R.id.course_detail_course_type, "field 'courseTypeTv'", TextView
						.class);
		target.howmanyLearn = Utils
				.findRequiredViewAsType(source, R.id.course_detail_howmany_learn, "field 'howmanyLearn'", TextView
						.class);
		target.memberMsg = Utils
				.findRequiredViewAsType(source, R.id.member_msg, "field 'memberMsg'", TextView.class);
		view = Utils
				.findRequiredView(source, R.id.member_btn, "field 'memberBtn' and method 'onViewClicked'");
		target.memberBtn = Utils.castView(view, R.id.member_btn, "field 'memberBtn'", RelativeLayout.class);
		view2131297775 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils
				.findRequiredView(source, R.id.open_advisory, "field 'open_advisory' and method 'onViewClicked'");
		target.open_advisory = Utils.castView(view, R.id.open_advisory, "field 'open_advisory'", LinearLayout.class);
		view2131297878 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Unlike the four views above, this one is routed to onPackageClick, which takes no view
		// argument.
		view = Utils.findRequiredView(source, R.id.iv_buy_package, "field 'ivBuyPackage' and method " +
				"'onPackageClick'");
		target.ivBuyPackage = Utils.castView(view, R.id.iv_buy_package, "field 'ivBuyPackage'", ImageView.class);
		view2131297514 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPackageClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call finds target already null and fails here instead of touching the released
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.courseDetailCourseName = null;
		target.courseDetailTeacherSimg = null;
		target.courseDetailFreeAuditionRl = null;
		target.courseContent = null;
		target.courseDes = null;
		target.goPlay = null;
		target.courseDetailIsFree = null;
		target.courseTypeTv = null;
		target.howmanyLearn = null;
		target.memberMsg = null;
		target.memberBtn = null;
		target.open_advisory = null;
		target.ivBuyPackage = null;

		// Removing each listener breaks the link from the view to the anonymous listener, which
		// captures target; only then is the view reference dropped.
		view2131296764.setOnClickListener(null);
		view2131296764 = null;
		view2131297297.setOnClickListener(null);
		view2131297297 = null;
		view2131297775.setOnClickListener(null);
		view2131297775 = null;
		view2131297878.setOnClickListener(null);
		view2131297878 = null;
		view2131297514.setOnClickListener(null);
		view2131297514 = null;

		// Clearing target last is what makes the check above fail on any later call.
		this.target = null;
	}
}
