package com.quaranor.timejob;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

    /** Clicks and lets ButterKnife's debouncer re-enable clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
