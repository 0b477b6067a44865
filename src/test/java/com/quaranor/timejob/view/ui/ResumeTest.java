/*
 * Tests the resume form in ResumeManagerActivity and the two screens it opens for results:
 * JobSettingAcvity and its subclass StudySettingActivity. Each save click must show a toast naming
 * the first empty field, in form order, so the test fills the fields one at a time. The education
 * and work rows are filled by launching the setting screen, completing it and feeding its result
 * back. Saved data is checked by reopening the form and by counting UserBean rows by phone.
 */
package com.quaranor.timejob.view.ui;

import static com.quaranor.timejob.TestSupport.await;
import static com.quaranor.timejob.TestSupport.click;
import static com.quaranor.timejob.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.TestSupport;
import com.quaranor.timejob.bean.UserBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The resume form, with JobSettingAcvity and StudySettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    /**
     * The logged-in number; the form must show it in the phone field when it opens.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void resumeChecksInFormOrderSavesAndReopens() {
        TestSupport.login(PHONE);
        ResumeManagerActivity resume = open();
        assertEquals(PHONE, text(resume, R.id.resumemanager_phone));

        save(resume, "请填写姓名");
        set(resume, R.id.resumemanager_name, "张三");
        save(resume, "请选择性别");
        ((RadioGroup) resume.findViewById(R.id.resumemanager_sex)).check(R.id.resumemanager_woman);
        save(resume, "请选择职业");
        ((RadioGroup) resume.findViewById(R.id.resumemanager_job)).check(R.id.resumemanager_student);
        save(resume, "请选择生日");
        // DatePicker months are zero-based, so month 4 becomes "05": 2000, 4, 6 is shown as
        // 2000-05-06.
        pick(resume, R.id.resumemanager_birthdayLayout, 2000, 4, 6);
        assertEquals("2000-05-06", text(resume, R.id.resumemanager_birthday).trim());
        set(resume, R.id.resumemanager_phone, "");
        save(resume, "请填写电话");
        set(resume, R.id.resumemanager_phone, PHONE);
        save(resume, "请填写邮箱");
        set(resume, R.id.resumemanager_email, "zs@example.com");
        save(resume, "请填写教育经历");

        // Education uses request code 2 and StudySettingActivity, which shows its own title and
        // name hint on the job setting layout.
        JobSettingAcvity study = fillRow(resume, R.id.resumemanager_xuexiLayout, 2, StudySettingActivity.class, "某大学");
        assertEquals("教育经历", text(study, R.id.jobsetting_title));
        assertEquals("学校名称", ((TextView) study.findViewById(R.id.jobsetting_name)).getHint().toString());
        Intent school = shadowOf(study).getResultIntent();
        assertEquals("某大学", text(resume, R.id.resumemanager_xuexiDec));
        // The row's time text joins the returned start and end dates with "至 ".
        assertEquals(school.getStringExtra("startdata") + "至 " + school.getStringExtra("enddata"),
                text(resume, R.id.resumemanager_xuexiTime));
        save(resume, "请填写工作经历");
        fillRow(resume, R.id.resumemanager_gongzhuLayout, 3, JobSettingAcvity.class, "某公司");
        assertEquals("某公司", text(resume, R.id.resumemanager_gongzhuDec));

        // Snapshots the form before saving, so a freshly opened form can be compared with it after
        // the save.
        List<Object> form = form(resume);
        click(resume.findViewById(R.id.resumemanager_save));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving stores exactly one user row for the phone number.
        assertEquals(1, DataSupport.where("phone = ?", PHONE).find(UserBean.class).size());
        assertEquals(form, form(open()));

        ResumeManagerActivity changed = open();
        set(changed, R.id.resumemanager_phone, "13900139000");
        // Saves twice under the new number, waiting each time for a new toast. The checks below
        // then prove the same row was updated rather than a second one inserted.
        for (int i = 0; i < 2; i++) {
            int shown = ShadowToast.shownToastCount();
            click(changed.findViewById(R.id.resumemanager_save));
            await(() -> ShadowToast.shownToastCount() > shown);
        }
        assertEquals(1, DataSupport.where("phone = ?", "13900139000").find(UserBean.class).size());
        assertEquals(0, DataSupport.where("phone = ?", PHONE).find(UserBean.class).size());
        assertEquals("13900139000", text(open(), R.id.resumemanager_phone));
    }

    @Test
    public void jobSettingChecksInOrderThenReturnsNameAndDates() {
        // The setting screen checks the name, then the start date, then the end date.
        JobSettingAcvity job = Robolectric.buildActivity(JobSettingAcvity.class).setup().get();
        save(job, "请填写公司名称");
        set(job, R.id.jobsetting_name, "某公司");
        save(job, "请选择入职日期");
        pick(job, R.id.jobsetting_start, 2015, 8, 1);
        assertEquals("2015-09-01", text(job, R.id.jobsetting_start_data).trim());
        save(job, "请选择离职日期");
        pick(job, R.id.jobsetting_end, 2019, 5, 30);
        assertEquals("2019-06-30", text(job, R.id.jobsetting_end_data).trim());
        // Picking the end date leaves the start date unchanged.
        assertEquals("2015-09-01", text(job, R.id.jobsetting_start_data).trim());
        click(job.findViewById(R.id.jobsetting_save));

        assertTrue(job.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(job).getResultCode());
        Intent result = shadowOf(job).getResultIntent();
        assertEquals("某公司", result.getStringExtra("name"));
        // The returned extras match the untrimmed date texts shown on screen.
        assertEquals(text(job, R.id.jobsetting_start_data), result.getStringExtra("startdata"));
        assertEquals(text(job, R.id.jobsetting_end_data), result.getStringExtra("enddata"));
    }

    /**
     * Relies on setup showing a loading dialog and waits until it closes, so the form holds the
     * loaded data.
     */
    private static ResumeManagerActivity open() {
        ResumeManagerActivity resume = Robolectric.buildActivity(ResumeManagerActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        return resume;
    }

    /**
     * Clicks a form row and checks the request code and target of the screen launched for a
     * result. It builds that screen from the launch intent, fills in a name and fixed dates,
     * saves, and delivers the result back to the form. Returns the setting screen so callers can
     * inspect its result intent.
     */
    private static JobSettingAcvity fillRow(Activity resume, int row, int code,
            Class<? extends JobSettingAcvity> screen, String name) {
        click(resume.findViewById(row));
        IntentForResult started = shadowOf(resume).getNextStartedActivityForResult();
        assertEquals(code, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        JobSettingAcvity setting = Robolectric.buildActivity(screen, started.intent).setup().get();
        set(setting, R.id.jobsetting_name, name);
        pick(setting, R.id.jobsetting_start, 2015, 8, 1);
        pick(setting, R.id.jobsetting_end, 2019, 5, 30);
        click(setting.findViewById(R.id.jobsetting_save));
        // Robolectric does not route results on its own; receiveResult hands the setting screen's
        // result code and intent to the form.
        shadowOf(resume).receiveResult(started.intent, shadowOf(setting).getResultCode(),
                shadowOf(setting).getResultIntent());
        return setting;
    }

    /**
     * Text fields and checked radio ids in a fixed order; two lists are equal only if every entry
     * matches.
     */
    private static List<Object> form(Activity a) {
        return Arrays.<Object>asList(text(a, R.id.resumemanager_name), text(a, R.id.resumemanager_birthday),
                text(a, R.id.resumemanager_phone), text(a, R.id.resumemanager_email),
                text(a, R.id.resumemanager_xuexiTime), text(a, R.id.resumemanager_xuexiDec),
                text(a, R.id.resumemanager_gongzhuTime), text(a, R.id.resumemanager_gongzhuDec),
                ((RadioGroup) a.findViewById(R.id.resumemanager_sex)).getCheckedRadioButtonId(),
                ((RadioGroup) a.findViewById(R.id.resumemanager_job)).getCheckedRadioButtonId());
    }

    /**
     * Assumes the row click opens a DatePickerDialog as the latest dialog; any other dialog makes
     * the cast fail.
     */
    private static void pick(Activity a, int row, int year, int month, int day) {
        click(a.findViewById(row));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper once so work posted by the positive click reaches the screen before
        // the caller reads it.
        idle(0);
    }

    /**
     * Clicks the save button that matches the screen type and checks the latest toast right away,
     * so the expected toast must appear during the click itself.
     */
    private static void save(Activity a, String toast) {
        click(a.findViewById(a instanceof JobSettingAcvity ? R.id.jobsetting_save : R.id.resumemanager_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
