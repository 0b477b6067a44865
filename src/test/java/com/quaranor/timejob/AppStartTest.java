/*
 * Robolectric tests that start MainActivity and check the home screen. They also check that
 * recreation leaves one page in content_frame, and that TimeJobApp takes its login flag from the
 * preferences file.
 */
package com.quaranor.timejob;

import static com.quaranor.timejob.TestSupport.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.quaranor.timejob.bean.RdataBean;
import com.quaranor.timejob.utils.SpTools;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts on the home tab. README's start command runs this test and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsHomeTitleTabsAndSevenJobs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the start posted on the main looper, so the list and title are filled before
        // they are read.
        TestSupport.idle(0);

        String title = ((TextView) main.findViewById(R.id.home_title)).getText().toString();
        CommonTabLayout tabs = main.findViewById(R.id.main_tablayout);
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) tabTitles.add(tabs.getTitleView(i).getText().toString());
        List<String> jobs = new ArrayList<>();
        // items skips header and footer views, so only RdataBean rows are counted.
        for (RdataBean job : items(((ListView) main.findViewById(R.id.home_lv)).getAdapter(), RdataBean.class)) {
            jobs.add(job.getTitle());
        }
        System.out.println("title: " + title);
        System.out.println("tabs: " + String.join(" | ", tabTitles));
        System.out.println("jobs: " + String.join(" | ", jobs));

        assertEquals(main.getString(R.string.app_name), title);
        // Tab order matters, since DrawerTest's selectTab picks tabs by position.
        assertEquals("[首页, 看看, 报名]", tabTitles.toString());
        assertEquals(7, jobs.size());
        // Index 0, 首页, is the starting tab.
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void recreatingShowsOnePage() {
        // recreate() destroys and rebuilds the activity. More than one child here would mean the
        // old page was added again beside the new one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.content_frame)).getChildCount());
    }

    @Test
    public void appReadsTheLoginFlagFromPreferences() {
        TimeJobApp app = TimeJobApp.getInstance();
        // Assumes the preferences start without the flag, as Robolectric gives each test a fresh
        // application.
        assertFalse(app.isLogin());
        SpTools.putBoolean(RuntimeEnvironment.getApplication(), SpTools.ISLOGIN, true);
        // Calling onCreate again makes the app reread the flag just written.
        app.onCreate();
        assertTrue(TimeJobApp.getInstance().isLogin());
    }
}
