/*
 * Covers three screens. HealthActivity asks for storage permission before picking a photo, shows
 * it, and after a 6000 ms simulated upload saves its path in SpTools so a new instance shows it
 * again. FeedbackActivity checks content, phone and QQ fields in that order and reports success
 * 5000 ms after a valid submit. KefuActivity appends the sent message, adds a reply after a delay,
 * copies an account to the clipboard and saves a code image before opening an external app,
 * toasting when that app is missing.
 */
package com.quaranor.timejob.view.ui;

import static com.quaranor.timejob.TestSupport.await;
import static com.quaranor.timejob.TestSupport.click;
import static com.quaranor.timejob.TestSupport.idle;
import static com.quaranor.timejob.TestSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.MessageBean;
import com.quaranor.timejob.utils.SpTools;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Health certificate, feedback and customer service. */
@RunWith(RobolectricTestRunner.class)
public class HealthFeedbackKefuTest {

    private static final String NO_WX = "检查到您手机没有安装微信，请安装后使用该功能";

    @Test
    public void healthAsksPermissionPicksUploadsAndShowsThePhotoAgain() {
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        // No photo is chosen yet, so the photo view starts hidden and uploading only toasts.
        assertEquals(View.GONE, health.findViewById(R.id.health_photo).getVisibility());
        click(health.findViewById(R.id.health_updatePhoto));
        assertEquals("请先选择编辑", ShadowToast.getTextOfLatestToast());

        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        click(health.findViewById(R.id.health_openPhoto));
        // Without the permission the first tap only requests it, and Robolectric records that as a
        // started REQUEST_PERMISSIONS intent which must be consumed before the next check.
        assertArrayEquals(new String[]{storage}, shadowOf(health).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(health).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        click(health.findViewById(R.id.health_openPhoto));
        IntentForResult pick = shadowOf(health).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Request code 1 is what routes the picker's result back to the activity.
        assertEquals(1, pick.requestCode);

        File photo = new File(health.getFilesDir(), "health.jpg");
        // Delivers the pick result as a file URI; the path saved after upload must equal this
        // file's path.
        shadowOf(health).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertShown(health);
        click(health.findViewById(R.id.health_updatePhoto));
        // At 5999 ms nothing is saved and one more millisecond completes the upload, pinning the
        // delay to exactly 6000 ms.
        idle(5999);
        assertEquals("", SpTools.getString(health, SpTools.HEALTH_PATH));
        idle(1);
        assertEquals(photo.getPath(), SpTools.getString(health, SpTools.HEALTH_PATH));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // A fresh instance reads the saved path, so the photo shows without picking again.
        assertShown(Robolectric.buildActivity(HealthActivity.class).setup().get());
    }

    @Test
    public void feedbackChecksInOrderThenSucceedsAfterFiveSeconds() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Each submit toasts only the first failing field: content, then phone, then QQ.
        submit(feedback, "请告诉我们您的宝贵意见~");
        set(feedback, R.id.feedback_content, "希望多些周末的兼职");
        set(feedback, R.id.feedback_phone, "12345");
        submit(feedback, "请填写正确的手机号");
        set(feedback, R.id.feedback_phone, "13800138000");
        submit(feedback, "请填写QQ号");
        set(feedback, R.id.feedback_qq, "10001");
        click(feedback.findViewById(R.id.feedback_sumbit));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // At 4999 ms the latest toast is still the earlier validation message, so success comes at
        // exactly 5000 ms.
        idle(4999);
        assertEquals("请填写QQ号", ShadowToast.getTextOfLatestToast());
        idle(1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void kefuChatsCopiesTheAccountAndSavesTheCode() {
        KefuActivity kefu = Robolectric.buildActivity(KefuActivity.class).setup().get();
        ListAdapter chat = ((ListView) kefu.findViewById(R.id.kefu_listview)).getAdapter();
        set(kefu, R.id.kefu_edit, "在吗");
        click(kefu.findViewById(R.id.kefu_send));
        assertEquals(1, chat.getCount());
        // The sent message has view type 0; the reply added during idle(6000) has type 1.
        assertEquals(0, chat.getItemViewType(0));
        assertEquals("在吗", ((MessageBean) chat.getItem(0)).getData());
        assertEquals("", ((TextView) kefu.findViewById(R.id.kefu_edit)).getText().toString());
        idle(6000);
        assertEquals(2, chat.getCount());
        assertEquals(1, chat.getItemViewType(1));

        click(kefu.findViewById(R.id.kefu_copy));
        ClipboardManager clipboard = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo_service_01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(kefu.findViewById(R.id.kefu_sao));
        // Saving the image happens off the click path, so the test waits for the started activity
        // before checking.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Exactly one non-empty file must be written to the public pictures directory.
        assertEquals(1, pictures.listFiles().length);
        assertTrue(pictures.listFiles()[0].length() > 0);

        // With unresolvable intents the target app counts as missing, so the tap only toasts and
        // starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(kefu.findViewById(R.id.kefu_sao));
        await(() -> NO_WX.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    private static void assertShown(Activity health) {
        assertEquals(View.VISIBLE, health.findViewById(R.id.health_photo).getVisibility());
        assertEquals(View.GONE, health.findViewById(R.id.health_hit).getVisibility());
    }

    /**
     * Clicks submit and expects the given toast, which must be the newest one after this click.
     */
    private static void submit(Activity feedback, String toast) {
        click(feedback.findViewById(R.id.feedback_sumbit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }
}
