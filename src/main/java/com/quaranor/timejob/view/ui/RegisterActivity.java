/*
 * Registers a user locally. The phone format and a password of at least six characters are checked
 * first. It then marks the app as logged in in shared preferences, stores the password under the
 * phone as key and records the phone as the current user. A UserBean for that phone is saved or
 * updated on a worker thread, which posts message 0 three seconds later. The handler closes the
 * loading dialog, sets the app login flag, calls killAllActivity and opens MainActivity. The
 * go-to-login path calls killAllActivity and opens LoginActivity.
 */
package com.quaranor.timejob.view.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.MainActivity;
import com.quaranor.timejob.R;
import com.quaranor.timejob.TimeJobApp;
import com.quaranor.timejob.bean.UserBean;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.utils.SpTools;
import com.quaranor.timejob.utils.ToastUtils;
import com.quaranor.timejob.utils.Tools;
import com.quaranor.timejob.view.base.BaseTitleActivity;

public class RegisterActivity extends BaseTitleActivity {

    @BindView(R.id.register_phone)
    EditText phone;
    @BindView(R.id.register_pw)
    EditText pw;
    @BindView(R.id.register_hit)
    TextView hit;

    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        hit.setText("欢迎来到 " + getString(R.string.app_name) + "注册");
    }

    /**
     * Created on the main thread, so the worker's message is handled there and may touch views and
     * start activities.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                TimeJobApp.getInstance().setLogin(true);
                TimeJobApp.getInstance().killAllActivity();
                Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };


    @OnClick({R.id.register_close, R.id.register_send, R.id.register_gologin})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.register_close) {
            finish();
        } else if (i == R.id.register_send) {
            String mobile = phone.getText().toString();
            String password = pw.getText().toString();
            // The phone is checked first, so when both inputs are bad only the phone toast
            // appears.
            if (!Tools.isMobileNO(mobile)) {
                ToastUtils.T("请输入正确的手机号");
                return;
            }
            // Length counts chars: "12345" fails and "123456" passes.
            if (TextUtils.isEmpty(password) || password.length() < 6) {
                ToastUtils.T("请输入6位及以上的密码");
                return;
            }
            dialog = DialogUtils.showLoading(this);
            UserBean userBean = new UserBean();
            userBean.setPhone(mobile);
            // Login state is written before the database save starts, not after it completes.
            SpTools.putBoolean(this, SpTools.ISLOGIN, true);
            SpTools.putString(this, mobile, password);
            SpTools.putString(this, SpTools.PHONE, mobile);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread because this save is synchronous; it updates rows
                    // with this phone or inserts a new one.
                    userBean.saveOrUpdate("phone = ?", mobile);
                    // The three-second delay is fixed and counts from the end of the save.
                    handler.sendEmptyMessageDelayed(0, 3000);
                }
            }).start();
        } else if (i == R.id.register_gologin) {
            ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(300).start();
            TimeJobApp.getInstance().killAllActivity();
            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
