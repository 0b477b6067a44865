/*
 * Collects a feedback text, a phone number and a QQ number and checks them in that order. If all
 * checks pass, it shows a loading dialog. A main-thread Handler then dismisses the dialog and
 * shows a success toast when message 0 arrives 5000 ms later. Leaving the screen drops a pending
 * message.
 */
package com.quaranor.timejob.view.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.utils.ToastUtils;
import com.quaranor.timejob.utils.Tools;
import com.quaranor.timejob.view.base.BaseTitleActivity;

public class FeedbackActivity extends BaseTitleActivity {

    @BindView(R.id.feedback_content)
    EditText content;
    @BindView(R.id.feedback_phone)
    EditText phone;
    @BindView(R.id.feedback_qq)
    EditText qq;
    /**
     * The loading dialog of a pending submission.
     */
    private Dialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.feedback_bk, R.id.feedback_sumbit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_bk:
                finish();
                break;
            case R.id.feedback_sumbit:
                String feedbackText = content.getText().toString();
                String phoneText = phone.getText().toString();
                String qqText = qq.getText().toString();
                // The checks stop at the first failure with a toast: empty feedback, then a phone
                // number that Tools.isMobileNO rejects, then an empty QQ. The QQ text is only
                // checked for being non-empty.
                if (TextUtils.isEmpty(feedbackText)) {
                    ToastUtils.T("请告诉我们您的宝贵意见~");
                    return;
                }
                if (!Tools.isMobileNO(phoneText)) {
                    ToastUtils.T("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(qqText)) {
                    ToastUtils.T("请填写QQ号");
                    return;
                }
                // Each tap that passes the checks shows a new loading dialog and queues another
                // message 0.
                dialog = DialogUtils.showLoading(this);
                handler.sendEmptyMessageDelayed(0,5000);
                break;
        }
    }

    /**
     * Bound to the main thread when the activity is constructed, so handleMessage can dismiss the
     * dialog and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (dialog!=null)
                        dialog.dismiss();
                    ToastUtils.T("提交成功");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a pending submission is dropped with its loading dialog
        if (handler!=null)
            handler.removeCallbacksAndMessages(null);
        if (dialog!=null)
            dialog.dismiss();
    }
}
