/*
 * Runs a local customer-service chat screen. Messages the user types are appended to a list shown
 * by ChatAdapter, and six seconds after start the handler appends a fixed greeting. The other
 * buttons close the screen, copy a fixed string via Tools, or save an image resource on a
 * background thread and then call Tools.towx on the UI thread.
 */
package com.quaranor.timejob.view.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaranor.timejob.R;
import com.quaranor.timejob.adapter.ChatAdapter;
import com.quaranor.timejob.bean.MessageBean;
import com.quaranor.timejob.utils.Tools;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服
 */

public class KefuActivity extends BaseTitleActivity {
    @BindView(R.id.kefu_listview)
    ListView listView;
    @BindView(R.id.kefu_edit)
    EditText editText;

    /**
     * The list and adapter are created in initData, which must run before any send or handler
     * message uses them.
     */
    ChatAdapter adapter;
    List<MessageBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kefu_activity);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.kefu_bk, R.id.kefu_send, R.id.kefu_copy, R.id.kefu_sao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kefu_bk:
                finish();
                break;
            case R.id.kefu_send:
                String s = editText.getText().toString();
                // Empty input is ignored, and the field is cleared only after a message has been
                // added.
                if (!TextUtils.isEmpty(s)) {
                    MessageBean bean = new MessageBean();
                    // Chat type 0 is used for the user's own messages and 1 for the greeting the
                    // handler adds.
                    bean.setChatType(0);
                    bean.setData(s);
                    list.add(bean);
                    adapter.notifyDataSetChanged();
                    editText.setText("");
                }

                break;
            case R.id.kefu_copy:
                Tools.copy(this, "demo_service_01");
                break;
            case R.id.kefu_sao:
                // Saving runs off the UI thread. The follow-up call is posted to the UI thread
                // only after saving returns.
                new Thread(new Runnable() {// 子线程保存图片
                    @Override
                    public void run() {
                        Tools.saveImage(KefuActivity.this, R.drawable.ma);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Tools.towx(KefuActivity.this);
                            }
                        });
                    }
                }).start();
                break;
        }
    }

    void initData() {
        list = new ArrayList<>();
        adapter = new ChatAdapter(list, this);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(adapter);
        // The greeting arrives through message 0 after 6000 ms.
        handler.sendEmptyMessageDelayed(0, 6000);
    }

    void download(Context context, String url) {
        try {
            // Glide's get() blocks until the 200x200 bitmap loads, so this must run off the UI
            // thread. On failure the trace is printed and nothing is saved.
            Bitmap bitmap = Glide.with(context).load(url).asBitmap().into(200, 200).get();
            if (bitmap != null)
                Tools.saveImageToGallery(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    MessageBean bean = new MessageBean();
                    bean.setChatType(1);
                    bean.setData("十分感谢您使用易兼职，有什么需要小易来帮忙的吗~");
                    list.add(bean);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
