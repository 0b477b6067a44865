/*
 * Tests the job detail screen and the collected-jobs list, using jobs parsed from the bundled
 * db.json asset. Results are checked through the LitePal rows that share the job's mid. Each
 * detail test opens RebInfoActivity through open, which waits until the title is filled in. It
 * then clicks the collect and sign-up labels and compares the label text with the stored isCollect
 * and isBaoming flags. The last test stores rows directly and reads what CollectingActivity lists.
 */
package com.quaranor.timejob.view.ui;

import static com.quaranor.timejob.TestSupport.await;
import static com.quaranor.timejob.TestSupport.click;
import static com.quaranor.timejob.TestSupport.items;
import static com.quaranor.timejob.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quaranor.timejob.R;
import com.quaranor.timejob.TestSupport;
import com.quaranor.timejob.bean.RdataBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The job detail's collect and sign-up, and the collected jobs list. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    /**
     * Parses the whole asset on each call, so every call returns a new bean, not one whose flags
     * were saved earlier.
     */
    private static RdataBean job(int index) {
        return JSON.parseArray(HomeFragment.getJson("db.json", RuntimeEnvironment.getApplication()), RdataBean.class).get(index);
    }

    /**
     * Creates, starts and resumes the screen with the job as the "data" extra, then waits for a
     * non-empty title so callers read a filled screen.
     */
    private static RebInfoActivity open(RdataBean job) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RebInfoActivity.class).putExtra("data", job);
        final RebInfoActivity detail = Robolectric.buildActivity(RebInfoActivity.class, intent).setup().get();
        await(() -> text(detail, R.id.jobinfo_title).length() > 0);
        return detail;
    }

    private static String text(RebInfoActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Returns every stored row for the job's mid; the tests expect exactly one row per job, never
     * a second insert.
     */
    private static List<RdataBean> rows(RdataBean job) {
        return DataSupport.where("mid = ?", String.valueOf(job.getMid())).find(RdataBean.class);
    }

    @Test
    public void collectAndSignUpToggleAndPersistForLoggedInUser() {
        TestSupport.login("13800138000");
        RdataBean job = job(2);
        final RebInfoActivity detail = open(job);
        await(() -> detail.userBean != null);
        assertEquals(job.getTitle(), text(detail, R.id.jobinfo_title));
        assertEquals(job.getContent(), text(detail, R.id.jobinfo_desc));
        assertEquals("收藏", text(detail, R.id.jobinfo_c));
        assertEquals("立即报名", text(detail, R.id.jobinfo_wx));

        click(detail.findViewById(R.id.jobinfo_c));
        await(() -> text(detail, R.id.jobinfo_c).equals("已收藏"));
        click(detail.findViewById(R.id.jobinfo_wx));
        await(() -> text(detail, R.id.jobinfo_wx).equals("已报名"));
        // Collect and sign-up both land on the same single row, with both flags set to 1.
        assertEquals(1, rows(job).size());
        assertEquals(1, rows(job).get(0).getIsCollect());
        assertEquals(1, rows(job).get(0).getIsBaoming());

        // A fresh bean still shows both labels as set, so their state is read back from the stored
        // row.
        final RebInfoActivity again = open(job(2));
        await(() -> again.userBean != null);
        assertEquals("已收藏", text(again, R.id.jobinfo_c));
        assertEquals("已报名", text(again, R.id.jobinfo_wx));
        click(again.findViewById(R.id.jobinfo_c));
        await(() -> text(again, R.id.jobinfo_c).equals("收藏"));
        // Uncollecting clears only isCollect; the row stays and isBaoming keeps its 1.
        assertEquals(1, rows(job).size());
        assertEquals(0, rows(job).get(0).getIsCollect());
        assertEquals(1, rows(job).get(0).getIsBaoming());
    }

    /**
     * When signed out, each label click starts LoginActivity and nothing is written for the job.
     */
    @Test
    public void collectAndSignUpOpenLoginWhenSignedOut() {
        RebInfoActivity detail = open(job(0));
        click(detail.findViewById(R.id.jobinfo_c));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(detail.findViewById(R.id.jobinfo_wx));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, rows(job(0)).size());
    }

    @Test
    public void collectingListsCollectedJobsAndOpensDetail() {
        RdataBean kept = job(1);
        kept.setIsCollect(1);
        // Job 1 is stored as collected only and job 3 as signed up only, so the list must show job
        // 1 alone.
        kept.saveOrUpdate("mid = ?", String.valueOf(kept.getMid()));
        RdataBean other = job(3);
        other.setIsBaoming(1);
        other.saveOrUpdate("mid = ?", String.valueOf(other.getMid()));
        CollectingActivity collecting = Robolectric.buildActivity(CollectingActivity.class).setup().get();
        final ListView lv = collecting.findViewById(R.id.collecting_lv);
        await(() -> items(lv.getAdapter(), RdataBean.class).size() > 0);
        List<RdataBean> shown = items(lv.getAdapter(), RdataBean.class);
        assertEquals(1, shown.size());
        assertEquals(kept.getTitle(), shown.get(0).getTitle());

        // In this list, position 1 holds the first shown job; the started intent must carry that
        // job's mid in "data".
        lv.performItemClick(null, 1, 1);
        Intent intent = nextStarted();
        assertEquals(RebInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(kept.getMid(), ((RdataBean) intent.getParcelableExtra("data")).getMid());
    }
}
