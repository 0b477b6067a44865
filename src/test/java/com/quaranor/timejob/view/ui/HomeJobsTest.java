/*
 * Tests MainActivity's home list, search and category grid against the jobs in the bundled
 * db.json, read through HomeFragment.getJson and parsed with fastjson. The home list shows pages
 * of 7: scrolling to the end appends a page and pulling to refresh replaces the list with a new
 * page. Search and grid taps start MoreJobActivity with a code extra (0 to 7 for grid cells, 8 for
 * search), which sets that screen's title and filtered list. Tapping a row opens RebInfoActivity
 * with the job as a Parcelable.
 */
package com.quaranor.timejob.view.ui;

import static com.quaranor.timejob.TestSupport.click;
import static com.quaranor.timejob.TestSupport.items;
import static com.quaranor.timejob.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quaranor.timejob.MainActivity;
import com.quaranor.timejob.R;
import com.quaranor.timejob.TestSupport;
import com.quaranor.timejob.bean.RdataBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home list, the home search and the category grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void homeListRefreshReplacesScrollAppendsTapOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle(0) runs tasks posted during setup so the first page is in the adapter.
        TestSupport.idle(0);
        ListView lv = main.findViewById(R.id.home_lv);
        assertEquals(7, jobs(lv).size());
        // Shown jobs are checked only as a subset of db.json by title, so which 7 appear and their
        // order may vary.
        assertTrue(titles(all()).containsAll(titles(jobs(lv))));

        List<RdataBean> first = jobs(lv);
        lv.smoothScrollBy(100000, 500);
        TestSupport.idle(1000);
        // 14 is the first 7 plus one appended page of 7, and the first 7 must stay in place.
        assertEquals(14, jobs(lv).size());
        assertEquals(titles(first), titles(jobs(lv).subList(0, 7)));

        pull(main.findViewById(R.id.home_srl));
        List<RdataBean> shown = jobs(lv);
        // Refresh replaces rather than appends, so the count drops back to 7.
        assertEquals(7, shown.size());

        // List position 1 is expected to open shown.get(0), an offset of one between list
        // positions and adapter jobs.
        lv.performItemClick(null, 1, 1);
        assertDetail(shown.get(0));
    }

    @Test
    public void searchListsMatchingJobsAndEmptyKeywordOnlyToasts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(0);
        EditText edit = main.findViewById(R.id.homehead_searchEdit);
        click(main.findViewById(R.id.homehead_searchGo));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        edit.setText("兼职");
        click(main.findViewById(R.id.homehead_searchGo));
        Intent intent = nextStarted();
        // Search uses code 8, one past the grid's codes 0 to 7.
        assertEquals(8, intent.getIntExtra("code", -1));
        assertEquals("兼职", intent.getStringExtra("search"));
        // Starting a search clears the search box.
        assertEquals("", edit.getText().toString());

        MoreJobActivity more = Robolectric.buildActivity(MoreJobActivity.class, intent).setup().get();
        assertEquals("兼职", text(more, R.id.morejob_title));
        List<String> expected = new ArrayList<>();
        // Expected results are every db.json title containing the keyword; comparing size and
        // containment allows any order.
        for (String t : titles(all())) if (t.contains("兼职")) expected.add(t);
        List<String> shown = titles(jobs(more.findViewById(R.id.morejob_lv)));
        assertEquals(expected.size(), shown.size());
        assertTrue(shown.containsAll(expected));
    }

    @Test
    public void gridOpensCategoryListThatRefreshesAndOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(0);
        GridView grid = main.findViewById(R.id.homehead_grid);
        assertEquals(8, grid.getCount());
        MoreJobActivity more = null;
        // Each cell must start MoreJobActivity with its position as code and its grid item as
        // title; the last screen built is kept for the refresh checks.
        for (int i = 0; i < 8; i++) {
            grid.performItemClick(null, i, i);
            Intent intent = nextStarted();
            assertEquals(i, intent.getIntExtra("code", -1));
            more = Robolectric.buildActivity(MoreJobActivity.class, intent).setup().get();
            assertEquals(grid.getAdapter().getItem(i), text(more, R.id.morejob_title));
        }
        ListView lv = more.findViewById(R.id.morejob_lv);
        assertEquals(7, jobs(lv).size());
        SwipeRefreshLayout srl = more.findViewById(R.id.morejob_srl);
        pull(srl);
        // The listener must turn the refresh indicator off once the list is replaced.
        assertFalse(srl.isRefreshing());
        List<RdataBean> shown = jobs(lv);
        assertEquals(7, shown.size());

        lv.performItemClick(null, 1, 1);
        assertDetail(shown.get(0));
    }

    /** Runs the refresh listener, which SwipeRefreshLayout keeps in a package-private field. */
    private static void pull(SwipeRefreshLayout srl) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // Idling 3000 ms lets a delayed refresh finish before callers read the adapter.
        TestSupport.idle(3000);
    }

    private static void assertDetail(RdataBean job) {
        Intent intent = nextStarted();
        assertEquals(RebInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Compared by title, since the Parcelable round trip yields a different object.
        assertEquals(job.getTitle(), ((RdataBean) intent.getParcelableExtra("data")).getTitle());
    }

    private static List<RdataBean> jobs(ListView lv) {
        return items(lv.getAdapter(), RdataBean.class);
    }

    private static List<RdataBean> all() {
        return JSON.parseArray(HomeFragment.getJson("db.json", RuntimeEnvironment.getApplication()), RdataBean.class);
    }

    private static List<String> titles(List<RdataBean> jobs) {
        List<String> out = new ArrayList<>();
        for (RdataBean job : jobs) out.add(job.getTitle());
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
