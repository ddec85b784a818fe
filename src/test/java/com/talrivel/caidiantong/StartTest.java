/*
 * Checks that the launch ends on the main screen and that every bottom tab opens its fragment,
 * using a backend with no data folders. Each test builds its own AppRun, and @After stops its
 * backend. Tab taps go through click, which settles background calls before anything is checked.
 * visible also asserts that exactly one fragment is showing.
 */
package com.talrivel.caidiantong;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.talrivel.caidiantong.activity.MainActivity;
import com.talrivel.caidiantong.added.fragment.CourseListFragment;
import com.talrivel.caidiantong.added.fragment.HomeFragment;
import com.talrivel.caidiantong.added.fragment.TeacherListFragment;
import com.talrivel.caidiantong.fragment.DiscoverFragment;
import com.talrivel.caidiantong.fragment.MeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private AppRun run;

    @After
    public void stop() throws Exception {
        run.backend.stop();
    }

    @Test
    public void splashOpensTheMainScreenWithTheHomeTabsData() throws Exception {
        run = new AppRun();
        Activity shown = run.launch();
        assertEquals(MainActivity.class, shown.getClass());
        // The home tab must show a course title loaded at startup, and the recommended-data
        // request must be on record.
        assertTrue(shown(shown).contains("初级会计职称全科通关班"));
        assertNotNull(run.backend.last("api/index/queryGroomDataList"));
    }

    @Test
    public void eachTabOfTheMainScreenOpens() throws Exception {
        run = new AppRun();
        FragmentActivity main = (FragmentActivity) run.launch();
        assertTrue(visible(main) instanceof HomeFragment);
        // Tabs are visited in the order two, three, four, five, one. The course and teacher tabs
        // are also checked for the list request each one makes.
        click(main, R.id.main_two_lin);
        assertTrue(visible(main) instanceof DiscoverFragment);
        click(main, R.id.main_three_lin);
        assertTrue(visible(main) instanceof CourseListFragment);
        assertNotNull(run.backend.last("api/course/getAllCourseList"));
        click(main, R.id.main_four_lin);
        assertTrue(visible(main) instanceof TeacherListFragment);
        assertNotNull(run.backend.last("api/teacher/findAllTeacherList"));
        click(main, R.id.main_five_lin);
        assertTrue(visible(main) instanceof MeFragment);
        // With no user stored, the me tab shows the logged-out label.
        assertTrue(shown(main).contains("未登录"));
        click(main, R.id.main_one_lin);
        assertTrue(visible(main) instanceof HomeFragment);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run.settle();
    }

    private static List<String> shown(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    private static Fragment visible(FragmentActivity activity) {
        Fragment found = null;
        // Null entries in the fragment list are skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                // Fails as soon as a second visible fragment turns up, for example when a tab
                // shows its fragment without hiding the previous one.
                assertEquals(null, found);
                found = fragment;
            }
        }
        return found;
    }
}
