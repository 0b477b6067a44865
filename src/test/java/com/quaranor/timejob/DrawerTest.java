/*
 * Drives MainActivity's drawer rows, menu button, tabs and Back dialog, and UserInfoActivity,
 * checking which screen each tap starts through the queue of started intents. While logged out,
 * taps on rows 1 to 5 all lead to LoginActivity. After nameUser logs in and stores a row, the same
 * taps reach five different screens and the drawer head shows the name.
 */
package com.quaranor.timejob;

import static com.quaranor.timejob.TestSupport.click;
import static com.quaranor.timejob.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.quaranor.timejob.bean.UserBean;
import com.quaranor.timejob.view.ui.BaomingFragment;
import com.quaranor.timejob.view.ui.CityInfoListActivity;
import com.quaranor.timejob.view.ui.CollectingActivity;
import com.quaranor.timejob.view.ui.FeedbackActivity;
import com.quaranor.timejob.view.ui.HealthActivity;
import com.quaranor.timejob.view.ui.KankanFragment;
import com.quaranor.timejob.view.ui.LoginActivity;
import com.quaranor.timejob.view.ui.ResumeManagerActivity;
import com.quaranor.timejob.view.ui.SettingActivity;
import com.quaranor.timejob.view.ui.SystemActivity;
import com.quaranor.timejob.view.ui.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The drawer, tabs and Back of MainActivity, and UserInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Eleven digits starting 138, a valid number for Tools.isMobileNO.
     */
    static final String PHONE = "13812345678";

    static void assertOpens(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts.
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    static void nameUser(String name) {
        // login has already stored a row for this phone. saveOrUpdate with the same condition
        // updates that row and adds the name instead of creating a second user.
        TestSupport.login(PHONE);
        UserBean user = new UserBean();
        user.setPhone(PHONE);
        user.setName(name);
        user.saveOrUpdate("phone = ?", PHONE);
    }

    static void clickRow(ListView list, int position) {
        // performItemClick with a null view still reaches the list's OnItemClickListener, with
        // position doubling as the id.
        list.performItemClick(null, position, position);
        TestSupport.idle(0);
    }

    /** Robolectric draws no frames, so the drawer's slide is finished by hand. */
    static void settle(DrawerLayout drawer) {
        // Moves the clock a second so the drawer's animation time passes. computeScroll then
        // applies the finished scroll, and idle(0) runs what that posted.
        TestSupport.idle(1000);
        drawer.computeScroll();
        TestSupport.idle(0);
    }

    @Test
    public void drawerRowsNeedLoginAndHeaderShowsTheUser() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListView rows = main.findViewById(R.id.left_drawer);
        // Logged out, each of the five rows starts LoginActivity instead of its own screen.
        for (int i = 1; i <= 5; i++) {
            clickRow(rows, i);
            assertOpens(LoginActivity.class);
        }
        // The head area opens SystemActivity even before login.
        click(main.findViewById(R.id.drawer_head_hit));
        assertOpens(SystemActivity.class);

        nameUser("小明");
        // Pausing and resuming makes MainActivity reload the user into the drawer head.
        controller.pause().resume();
        TestSupport.idle(0);
        assertEquals("小明", ((TextView) main.findViewById(R.id.drawer_head_name)).getText().toString());
        // Once logged in, row i opens screens[i - 1].
        Class<?>[] screens = {UserInfoActivity.class, HealthActivity.class, CollectingActivity.class,
                FeedbackActivity.class, SettingActivity.class};
        for (int i = 1; i <= 5; i++) {
            clickRow(rows, i);
            assertOpens(screens[i - 1]);
        }
    }

    @Test
    public void menuTogglesDrawerTabsSwitchAndBackExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // One menu tap opens the drawer and the next closes it.
        click(main.findViewById(R.id.home_menu));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        click(main.findViewById(R.id.home_menu));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        TextView title = main.findViewById(R.id.home_title);
        // Tab index 2 shows 报名 and BaomingFragment, and index 1 shows 看看 and KankanFragment; the
        // title follows the tab.
        TestSupport.selectTab(main, 2);
        assertEquals("报名", title.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BaomingFragment);
        TestSupport.selectTab(main, 1);
        assertEquals("看看", title.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof KankanFragment);
        // Needed because 看看 was shown; its banner loads must finish before the test ends.
        TestSupport.awaitBanner(main);

        // Back shows a confirm dialog first; only its confirm button finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hit_confirm));
        assertTrue(main.isFinishing());
    }

    @Test
    public void userInfoShowsUserAndOpensResumeAndCity() {
        // UserInfoActivity reads this row by the phone that login saved.
        nameUser("小明");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("小明", ((TextView) info.findViewById(R.id.userinfo_name)).getText().toString());
        assertEquals(PHONE, ((TextView) info.findViewById(R.id.userinfo_phone)).getText().toString());
        click(info.findViewById(R.id.userinfo_resume));
        assertOpens(ResumeManagerActivity.class);
        click(info.findViewById(R.id.userinfo_city));
        assertOpens(CityInfoListActivity.class);
    }
}
