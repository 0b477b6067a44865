/*
 * Logs a user in against a password kept in SpTools, with the phone number as the key. Once the
 * phone and password pass local checks, a loading dialog is shown, and the handler delivers the
 * outcome after 3000 ms. A match sends message 1 after the user row is saved on a background
 * thread; a mismatch sends message 0. Success marks the app as logged in, calls TimeJobApp's
 * killAllActivity and opens MainActivity.
 */
package com.quaranor.timejob.view.ui;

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

import org.litepal.crud.DataSupport;

/**
 * 登陆
 */

public class LoginActivity extends BaseTitleActivity {
    @BindView(R.id.login_phone)
    EditText phone;
    @BindView(R.id.login_pw)
    EditText pw;
    @BindView(R.id.login_hit)
    TextView hit;
    /**
     * Set on the UI thread before the save thread starts, and read by that thread.
     */
    UserBean userBean;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        // Registered with TimeJobApp under its class name before a successful login calls
        // killAllActivity.
        TimeJobApp.getInstance().addActivity(getClass().getName(), this);
        hit.setText("欢迎来到 " + getString(R.string.app_name) + "登录");
    }

    @OnClick({R.id.login_send, R.id.login_register, R.id.login_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_close:
                finish();
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_send:
                final String mobile = phone.getText().toString();
                String password = pw.getText().toString();
                if (!Tools.isMobileNO(mobile)) {
                    ToastUtils.T("请输入正确的手机号");
                    return;
                }
                // Passwords shorter than 6 characters, such as a 5-character one, are rejected
                // before any stored value is read.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    ToastUtils.T("请输入6位及以上的密码");
                    return;
                }
                dialog = DialogUtils.showLoading(this);
                String spPassword = SpTools.getString(this, mobile);
                if (spPassword.equals(password)) {
                    // An existing row for this phone is reused so saveOrUpdate updates it;
                    // otherwise a new row is inserted.
                    userBean = DataSupport.where("phone = ?", mobile).findFirst(UserBean.class);
                    if (userBean == null)
                        userBean = new UserBean();
                    userBean.setPhone(mobile);
                    // The login flags are written right away, before the save thread finishes and
                    // while the success message is still pending.
                    SpTools.putBoolean(this, SpTools.ISLOGIN, true);
                    SpTools.putString(this, SpTools.PHONE, mobile);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            userBean.saveOrUpdate("phone = ?", mobile);
                            // The 3000 ms delay counts from when the save completes, not from the
                            // tap.
                            handler.sendEmptyMessageDelayed(1,3000);
                        }
                    }).start();
                } else {
                    handler.sendEmptyMessageDelayed(0,3000);
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (dialog != null)
                        dialog.dismiss();
                    TimeJobApp.getInstance().setLogin(true);
                    ToastUtils.T("登录成功");
                    // killAllActivity is called before MainActivity starts, and this activity also
                    // finishes itself afterwards.
                    TimeJobApp.getInstance().killAllActivity();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                    break;
                case 0:
                    if (dialog != null)
                        dialog.dismiss();
                    ToastUtils.T("密码错误");
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed messages are dropped so a login result cannot arrive after the activity
        // is gone. The dialog is dismissed for the same case.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (dialog != null)
            dialog.dismiss();
    }
}
