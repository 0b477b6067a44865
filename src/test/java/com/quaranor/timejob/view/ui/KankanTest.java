/*
 * Tests the Kankan tab of MainActivity: the banner, the hot cards filled from db1.json and the
 * list filled from db2.json. Expected titles come from parsing the same assets through
 * KankanFragment.getJson. A tapped item is checked by building JobInfoActivity from the intent the
 * tap started. Other tests tap the list's first and last positions on both tabs, and follow the
 * banner's timing after the tab has been switched back and forth.
 */
package com.quaranor.timejob.view.ui;

import static com.quaranor.timejob.TestSupport.awaitBanner;
import static com.quaranor.timejob.TestSupport.click;
import static com.quaranor.timejob.TestSupport.items;
import static com.quaranor.timejob.TestSupport.nextStarted;
import static com.quaranor.timejob.TestSupport.selectTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quaranor.timejob.MainActivity;
import com.quaranor.timejob.R;
import com.quaranor.timejob.TestSupport;
import com.quaranor.timejob.bean.JobBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Kankan tab's banner, hot cards and list, and the job info screen they open. */
@RunWith(RobolectricTestRunner.class)
public class KankanTest {

    private static List<String> titles(String asset) {
        List<String> out = new ArrayList<>();
        for (JobBean job : JSON.parseArray(KankanFragment.getJson(asset, RuntimeEnvironment.getApplication()), JobBean.class)) {
            out.add(job.getTitle());
        }
        return out;
    }

    /**
     * Reads the next started intent and checks its "data" extra. It then builds JobInfoActivity
     * from that intent to compare the shown title and description (getDec) with the job.
     */
    private static void assertOpensInfo(JobBean job) {
        Intent intent = nextStarted();
        assertEquals(job.getTitle(), ((JobBean) intent.getParcelableExtra("data")).getTitle());
        JobInfoActivity info = Robolectric.buildActivity(JobInfoActivity.class, intent).setup().get();
        assertEquals(job.getTitle(), ((TextView) info.findViewById(R.id.jobinfo_title)).getText().toString());
        assertEquals(job.getDec(), ((TextView) info.findViewById(R.id.jobinfo_desc)).getText().toString());
    }

    @Test
    public void kankanTabShowsBannerHotCardsAndListThatOpenJobInfo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectTab(main, 1);
        assertEquals("看看", ((TextView) main.findViewById(R.id.home_title)).getText().toString());
        awaitBanner(main);

        RecyclerView hot = main.findViewById(R.id.homehead_hgrid);
        ListView lv = main.findViewById(R.id.home_lv);
        // The hot cards are empty right after the tab opens and hold every db1.json job only after
        // 3000 ms of idle time.
        assertEquals(0, hot.getAdapter().getItemCount());
        TestSupport.idle(3000);
        assertEquals(titles("db1.json").size(), hot.getAdapter().getItemCount());
        List<JobBean> shown = items(lv.getAdapter(), JobBean.class);
        // The list shows at most 10 jobs, and each one must be a title from db2.json.
        assertEquals(Math.min(10, titles("db2.json").size()), shown.size());
        for (JobBean job : shown) assertTrue(titles("db2.json").contains(job.getTitle()));

        // Position 1 opens shown.get(0), so job rows start at position 1.
        lv.performItemClick(null, 1, 1);
        assertOpensInfo(shown.get(0));
        click(hot.getChildAt(0));
        assertOpensInfo(JSON.parseArray(KankanFragment.getJson("db1.json", main), JobBean.class).get(0));
    }

    @Test
    public void tapsOnHeaderOrFooterOpenNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On tabs 0 and 1, taps on position 0 and on the last position must start no activity,
        // even when repeated with 3000 ms of idling in between.
        for (int tab = 0; tab < 2; tab++) {
            selectTab(main, tab);
            ListView lv = main.findViewById(R.id.home_lv);
            for (int i = 0; i < 2; i++) {
                lv.performItemClick(null, 0, 0);
                lv.performItemClick(null, lv.getCount() - 1, 0);
                TestSupport.idle(3000);
            }
            assertNull(nextStarted());
        }
        awaitBanner(main);
    }

    @Test
    public void bannerRotatesAndLeavingAfterKankanDoesNotThrow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        selectTab(controller.get(), 1);
        selectTab(controller.get(), 0);
        selectTab(controller.get(), 1);
        ViewGroup banner = controller.get().findViewById(R.id.homehead_banner);
        // After the tabs are switched 1, 0, 1, the banner must hold three images with exactly one
        // shown, moving on every 2000 ms. Step i shows child i % 3, so step 3 wraps back to child
        // 0.
        for (int i = 0; i < 4; i++) {
            for (int c = 0; c < 3; c++) {
                assertEquals(c == i % 3, banner.getChildAt(c).isShown());
            }
            TestSupport.idle(2000);
        }
        awaitBanner(controller.get());
        // Destroys the activity and then idles 10 seconds so that work still posted after leaving
        // can run; the test passes only if none of it throws.
        controller.pause().stop().destroy();
        TestSupport.idle(10000);
    }
}
