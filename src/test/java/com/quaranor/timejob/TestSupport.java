package com.quaranor.timejob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.quaranor.timejob.bean.UserBean;
import com.quaranor.timejob.utils.SpTools;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the tests: the main looper, background work, clicks, a logged-in user. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs what is due on the main looper after moving the clock on by millis. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (5 s at most) for background threads, running the main looper meanwhile. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(100);
        }
    }

    /**
     * Waits for the three images of the 看看 banner. Glide's engine outlives a test, and a load whose
     * result is still queued on the main looper when a test ends never completes, stalling every later
     * load of that image; so a test that shows 看看 lets these loads finish.
     */
    public static void awaitBanner(Activity main) {
        ViewGroup banner = main.findViewById(R.id.homehead_banner);
        assertEquals(3, banner.getChildCount());
        for (int c = 0; c < 3; c++) {
            ImageView image = (ImageView) banner.getChildAt(c);
            await(() -> image.getDrawable() != null);
        }
    }

    /** Clicks and lets ButterKnife's debouncer re-enable clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tab at index tab of MainActivity's tab bar. */
    public static void selectTab(Activity main, int tab) {
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tablayout)).getChildAt(0)).getChildAt(tab));
    }

    /** The activity the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs a user in the way LoginActivity does and stores the row. */
    public static void login(String phone) {
        SpTools.putBoolean(RuntimeEnvironment.getApplication(), SpTools.ISLOGIN, true);
        SpTools.putString(RuntimeEnvironment.getApplication(), SpTools.PHONE, phone);
        TimeJobApp.getInstance().setLogin(true);
        UserBean user = new UserBean();
        user.setPhone(phone);
        user.saveOrUpdate("phone = ?", phone);
    }

    /** The data items of a list adapter, headers and footers left out. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> items(ListAdapter adapter, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (type.isInstance(item)) out.add((T) item);
        }
        return out;
    }
}
