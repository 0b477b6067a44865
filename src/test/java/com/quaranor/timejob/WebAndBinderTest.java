/*
 * Exercises WebActivity's WebView under Robolectric: the default and intent-supplied start URLs,
 * the refresh button, the WebViewClient's scheme routing with and without a target that resolves,
 * and the back-press confirm dialog. A second test drives the ProcessConnection Stub through both
 * the local and the proxy branch of asInterface, then sends raw transact calls. Shadows record
 * loads, reloads and started intents, so each step is checked right after the call that causes it.
 */
package com.quaranor.timejob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WebActivity and the ProcessConnection binder. */
@RunWith(RobolectricTestRunner.class)
public class WebAndBinderTest {

    @Test
    public void webLoadsReloadsRoutesLinksAndAsksOnBack() {
        WebActivity plain = Robolectric.buildActivity(WebActivity.class).setup().get();
        // With no "url" extra the activity falls back to a fixed default address, which is what
        // the shadow records as last loaded.
        assertEquals("http://www.webapp.example/wx/index.html?tdsourcetag=s_pcqq_aiomsg",
                shadowOf((WebView) plain.findViewById(R.id.web)).getLastLoadedUrl());

        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "file:///a.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, start).setup().get();
        WebView view = web.findViewById(R.id.web);
        assertEquals("file:///a.html", shadowOf(view).getLastLoadedUrl());
        TestSupport.click(web.findViewById(R.id.web_shuaxin));
        // The refresh button reloads the current page instead of loading a new URL, so the shadow
        // counts exactly one reload.
        assertEquals(1, shadowOf(view).getReloadInvocations());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Ordinary http(s) links return false, so the WebView keeps handling them itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://m.example.org/p"));
        // Other schemes are consumed (true) and handed to the system as an ACTION_VIEW intent
        // carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://dl/chat"));
        Intent wx = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, wx.getAction());
        assertEquals("weixin://dl/chat", wx.getDataString());
        client.shouldOverrideUrlLoading(view, "xitong://https://m.example.org/p");
        assertEquals("https://m.example.org/p", TestSupport.nextStarted().getDataString());

        // checkActivities(true) makes startActivity fail when nothing resolves the intent, which
        // sends both routes below into their toast branches.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(view, "weixin://dl/chat");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        client.shouldOverrideUrlLoading(view, "xitong://https://m.example.org/p");
        assertEquals("请先安装浏览器", ShadowToast.getTextOfLatestToast());

        // Back does not finish at once but shows a confirm dialog; cancelling must dismiss it and
        // leave the activity running.
        web.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认退出应用？", ((TextView) ask.findViewById(R.id.dialog_hit_message)).getText().toString());
        TestSupport.click(ask.findViewById(R.id.dialog_hit_cancel));
        assertFalse(ask.isShowing());
        assertFalse(web.isFinishing());
    }

    @Test
    public void binderCallReturnsTheServiceName() throws Exception {
        ProcessConnection.Stub local = new ProcessConnection.Stub() {
            @Override
            public String getServiceName() {
                return "local";
            }
        };
        // queryLocalInterface finds the stub itself here, so asInterface returns that same object
        // with no proxy.
        assertSame(local, ProcessConnection.Stub.asInterface(local));

        ProcessConnection.Stub remote = new ProcessConnection.Stub() {
            @Override
            public String getServiceName() {
                return "TimeJobService";
            }

            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }
        };
        ProcessConnection proxy = ProcessConnection.Stub.asInterface(remote);
        assertNotSame(remote, proxy);
        assertEquals("TimeJobService", proxy.getServiceName());

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // An unknown transaction code falls through to Binder's default handling and returns
        // false.
        assertFalse(remote.transact(99, data, reply, 0));
        // INTERFACE_TRANSACTION is answered by writing the interface descriptor into the reply
        // parcel.
        assertTrue(remote.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals("com.quaranor.timejob.ProcessConnection", reply.readString());
        data.recycle();
        reply.recycle();
    }
}
