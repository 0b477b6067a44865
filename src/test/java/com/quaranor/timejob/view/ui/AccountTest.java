/*
 * Drives RegisterActivity and LoginActivity through their phone, password and send views and
 * checks the shared result of a success: the login flag and phone in SpTools, the app-wide login
 * state, a UserBean row in LitePal and a started MainActivity. Passwords live in SpTools under the
 * phone number as key, which is how login finds them. Login finishes after a handler delay, so
 * tests idle or await before asserting, and one test destroys the screen mid-delay to check that
 * nothing opens.
 */
package com.quaranor.timejob.view.ui;

import static com.quaranor.timejob.TestSupport.await;
import static com.quaranor.timejob.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.quaranor.timejob.MainActivity;
import com.quaranor.timejob.R;
import com.quaranor.timejob.TestSupport;
import com.quaranor.timejob.TimeJobApp;
import com.quaranor.timejob.bean.UserBean;
import com.quaranor.timejob.utils.SpTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log in and the phone/password checks both screens make. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static final String PHONE = "13812345678";
    final Application ctx = RuntimeEnvironment.getApplication();

    static void send(Activity a, int phoneId, int pwId, int sendId, String phone, String pw) {
        ((EditText) a.findViewById(phoneId)).setText(phone);
        ((EditText) a.findViewById(pwId)).setText(pw);
        // Resetting toasts first ensures the latest toast comes from this click and not an earlier
        // one.
        ShadowToast.reset();
        TestSupport.click(a.findViewById(sendId));
    }

    void assertLoggedInAndMainOpened() {
        // Success arrives asynchronously, so this waits until an activity start is queued before
        // consuming it.
        await(() -> shadowOf(ctx).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SpTools.getBoolean(ctx, SpTools.ISLOGIN));
        assertEquals(PHONE, SpTools.getString(ctx, SpTools.PHONE));
        assertTrue(TimeJobApp.getInstance().isLogin());
        assertNotNull(DataSupport.where("phone = ?", PHONE).findFirst(UserBean.class));
    }

    @Test
    public void registerStoresPasswordLogsInAndOpensMain() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        send(a, R.id.register_phone, R.id.register_pw, R.id.register_send, PHONE, "secret1");
        assertLoggedInAndMainOpened();
        // The password is stored with the phone number itself as the key.
        assertEquals("secret1", SpTools.getString(ctx, PHONE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registeringAgainKeepsTheStoredResume() {
        UserBean resume = new UserBean();
        resume.setPhone(PHONE);
        resume.setName("张三");
        // Seeds an existing row; registering again must update it rather than insert, hence the
        // kept name and a count of one.
        resume.saveOrUpdate("phone = ?", PHONE);
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        send(a, R.id.register_phone, R.id.register_pw, R.id.register_send, PHONE, "secret2");
        assertLoggedInAndMainOpened();
        assertEquals("张三", DataSupport.where("phone = ?", PHONE).findFirst(UserBean.class).getName());
        assertEquals(1, DataSupport.where("phone = ?", PHONE).find(UserBean.class).size());
    }

    @Test
    public void loginNeedsTheStoredPassword() {
        SpTools.putString(ctx, PHONE, "secret1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        send(a, R.id.login_phone, R.id.login_pw, R.id.login_send, PHONE, "secret2");
        // Waits out the login delay so a wrongly accepted password would have had time to start
        // MainActivity.
        TestSupport.idle(3000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SpTools.getBoolean(ctx, SpTools.ISLOGIN));
        assertNull(nextStarted());
        // A phone with no stored password gets the same toast as a wrong password.
        send(a, R.id.login_phone, R.id.login_pw, R.id.login_send, "13800000000", "YOUR_PASSWORD");
        TestSupport.idle(3000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        send(a, R.id.login_phone, R.id.login_pw, R.id.login_send, PHONE, "secret1");
        assertLoggedInAndMainOpened();
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingLoginBeforeTheDelayEndsOpensNothing() {
        SpTools.putString(ctx, PHONE, "secret1");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        send(controller.get(), R.id.login_phone, R.id.login_pw, R.id.login_send, PHONE, "secret1");
        // Waits until message 1 is queued on the activity's handler, meaning the delay has
        // started, before tearing the activity down.
        await(() -> controller.get().handler.hasMessages(1));
        // Destroying must drop the pending message and dismiss the loading dialog; otherwise
        // idling past the delay would still start MainActivity.
        controller.pause().stop().destroy();
        TestSupport.idle(3000);
        assertNull(nextStarted());
        assertFalse(controller.get().dialog.isShowing());
    }

    @Test
    public void bothScreensCheckPhoneFirstThenSixCharPassword() {
        Activity[] screens = {Robolectric.buildActivity(LoginActivity.class).setup().get(),
                Robolectric.buildActivity(RegisterActivity.class).setup().get()};
        int[][] ids = {{R.id.login_phone, R.id.login_pw, R.id.login_send},
                {R.id.register_phone, R.id.register_pw, R.id.register_send}};
        // Rows are phone, password, expected toast. The phone check runs first, so an empty phone
        // with a five-character password reports the phone; "12345678901" has 11 digits yet is
        // rejected, so length alone does not pass, and "1381234567" has only 10.
        String[][] cases = {{"12345678901", "secret1", "请输入正确的手机号"},
                {"1381234567", "secret1", "请输入正确的手机号"},
                {"", "12345", "请输入正确的手机号"},
                {PHONE, "12345", "请输入6位及以上的密码"},
                {PHONE, "", "请输入6位及以上的密码"}};
        for (int s = 0; s < 2; s++) {
            for (String[] c : cases) {
                send(screens[s], ids[s][0], ids[s][1], ids[s][2], c[0], c[1]);
                assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
            }
        }
        // After all the rejected sends nothing may have been shown, started or stored.
        TestSupport.idle(3000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextStarted());
        // Reading an unsaved key returns "", which here confirms no password was stored.
        assertEquals("", SpTools.getString(ctx, PHONE));
        assertFalse(SpTools.getBoolean(ctx, SpTools.ISLOGIN));
    }
}
