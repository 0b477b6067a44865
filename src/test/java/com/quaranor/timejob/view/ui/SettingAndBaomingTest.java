/*
 * Tests the Baoming tab of MainActivity and SettingActivity. The Baoming test stores job rows by
 * mid, then checks which panel shows and which job is listed before and after login. The settings
 * tests click through the confirm dialogs and use Robolectric idle time to step over the screen's
 * delayed work. They check toasts, the login flags in SpTools and TimeJobApp, and which activity
 * starts next.
 */
package com.quaranor.timejob.view.ui;

import static com.quaranor.timejob.TestSupport.click;
import static com.quaranor.timejob.TestSupport.idle;
import static com.quaranor.timejob.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.quaranor.timejob.MainActivity;
import com.quaranor.timejob.R;
import com.quaranor.timejob.TestSupport;
import com.quaranor.timejob.TimeJobApp;
import com.quaranor.timejob.bean.RdataBean;
import com.quaranor.timejob.utils.SpTools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Baoming tab and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingAndBaomingTest {

    final Application ctx = RuntimeEnvironment.getApplication();

    /**
     * Class name of the next started activity; this fails if nothing was started.
     */
    static String opened() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Inserts or updates the row with this mid, so the same mid never produces a second row.
     */
    static void saveJob(int mid, String title, int baoming, int collect) {
        RdataBean job = new RdataBean();
        job.setMid(mid);
        job.setTitle(title);
        job.setIsBaoming(baoming);
        job.setIsCollect(collect);
        job.saveOrUpdate("mid = ?", String.valueOf(mid));
    }

    /**
     * Clicks a button inside the most recently shown dialog.
     */
    static void dialogButton(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void baomingAsksToLoginThenListsSignUpsUnderTab1() {
        // Job 1 is signed up and job 2 is only collected, so only job 1 may appear in the sign-up
        // list.
        saveJob(1, "仓库理货员", 1, 0);
        saveJob(2, "电话客服", 0, 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.selectTab(main, 2);
        View empty = main.findViewById(R.id.baoming_empty);
        View content = main.findViewById(R.id.baoming_content);
        View tab1 = main.findViewById(R.id.baoming_tab1);
        View tab3 = main.findViewById(R.id.baoming_tab3);
        // When signed out, the empty panel with its login button shows instead of the list.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertTrue(main.findViewById(R.id.baoming_denglu).isShown());
        click(main.findViewById(R.id.baoming_denglu));
        assertEquals(LoginActivity.class.getName(), opened());
        // The notice and service buttons open their screens even when no one is signed in.
        click(main.findViewById(R.id.baoming_xtongzhi));
        assertEquals(SystemActivity.class.getName(), opened());
        click(main.findViewById(R.id.baoming_xkefu));
        assertEquals(KefuActivity.class.getName(), opened());

        TestSupport.login("13812345678");
        // Pausing and resuming after login makes the tab show the list instead of the empty panel.
        controller.pause().resume();
        idle(0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        ListView list = main.findViewById(R.id.baoming_lv);
        List<RdataBean> jobs = TestSupport.items(list.getAdapter(), RdataBean.class);
        assertEquals(1, jobs.size());
        assertEquals("仓库理货员", jobs.get(0).getTitle());
        // Unlike the collected list, position 0 here opens the first job.
        list.performItemClick(null, 0, 0);
        Intent intent = nextStarted();
        assertEquals(RebInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("仓库理货员", intent.<RdataBean>getParcelableExtra("data").getTitle());

        // Tab 3 shows the empty panel without the login button, even when signed in; going back to
        // tab 1 shows the list again.
        click(tab3);
        assertTrue(tab3.isSelected());
        assertFalse(tab1.isSelected());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertFalse(main.findViewById(R.id.baoming_denglu).isShown());
        click(tab1);
        assertTrue(tab1.isSelected());
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void settingsSwitchFlipsAndClearCacheToastsAfterThreeSeconds() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View mswitch = setting.findViewById(R.id.setting_switch);
        click(mswitch);
        assertTrue(mswitch.isSelected());
        click(mswitch);
        assertFalse(mswitch.isSelected());

        // Confirming the clear shows a loading dialog. The toast must not appear at 2500 ms but
        // must appear at 3000 ms, when the dialog also closes.
        click(setting.findViewById(R.id.setting_clear));
        dialogButton(R.id.dialog_hit_confirm);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(2500);
        assertNull(ShadowToast.getTextOfLatestToast());
        idle(500);
        assertEquals("清空缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void settingsLogoutOnlyOnConfirmClearsLoginAndOpensLogin() {
        TestSupport.login("13812345678");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_logout));
        // Cancelling keeps the login flag set and starts nothing, even after the 3000 ms delay.
        dialogButton(R.id.dialog_hit_cancel);
        idle(3000);
        assertTrue(SpTools.getBoolean(ctx, SpTools.ISLOGIN));
        assertNull(nextStarted());

        click(setting.findViewById(R.id.setting_logout));
        dialogButton(R.id.dialog_hit_confirm);
        // Confirming clears the login flag, the app's login state and the stored phone at once;
        // LoginActivity opens only after the 3000 ms delay.
        assertFalse(SpTools.getBoolean(ctx, SpTools.ISLOGIN));
        assertFalse(TimeJobApp.getInstance().isLogin());
        assertEquals("", SpTools.getString(ctx, SpTools.PHONE));
        idle(3000);
        assertEquals(LoginActivity.class.getName(), opened());
    }

    @Test
    public void leavingSettingsBeforeTheDelayEndsOpensNothing() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        click(controller.get().findViewById(R.id.setting_logout));
        dialogButton(R.id.dialog_hit_confirm);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Destroying the screen before the 3000 ms delay means no activity starts, and the loading
        // dialog must be closed.
        controller.pause().stop().destroy();
        idle(3000);
        assertNull(nextStarted());
        assertFalse(loading.isShowing());
    }
}
