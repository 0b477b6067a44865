/*
 * Runs the settings screen: a switch image that only flips its selected state, a cache-clear
 * action and a logout action, both confirmed through DialogUtils.showHitDialog. Each action shows
 * a loading dialog and posts a delayed message to the Handler. After 3000 ms the Handler either
 * shows a toast (message 0) or calls TimeJobApp's killAllActivity and opens LoginActivity (message
 * 1). onDestroy drops pending messages, so leaving the screen early cancels the delayed step.
 */
package com.quaranor.timejob.view.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.TimeJobApp;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.utils.SpTools;
import com.quaranor.timejob.utils.ToastUtils;
import com.quaranor.timejob.view.DialogCallBack;
import com.quaranor.timejob.view.base.BaseTitleActivity;

public class SettingActivity extends BaseTitleActivity {
    @BindView(R.id.setting_switch)
    ImageView mswitch;
    Dialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Registers this activity with the app object under its class name, before any logout can
        // call killAllActivity.
        TimeJobApp.getInstance().addActivity(getClass().getName(),this);
    }
    @OnClick({R.id.setting_bk,R.id.setting_switch,R.id.setting_clear,R.id.setting_logout})
    public void onClick (View view){
        switch (view.getId()){
            case R.id.setting_bk:
                finish();
                break;
            case R.id.setting_clear:
                DialogUtils.showHitDialog(this, "确认清空缓存？", "取消", "确定", new DialogCallBack() {
                    @Override
                    public void callback(View view) {
                        // The clear step is this loading dialog plus message 0, which dismisses it
                        // after 3000 ms.
                        dialog=DialogUtils.showLoading(SettingActivity.this);
                        handler.sendEmptyMessageDelayed(0, 3000);
                    }
                });
                break;
            case R.id.setting_logout:
                DialogUtils.showHitDialog(this, "确认退出登录？", "取消", "确定", new DialogCallBack() {
                    @Override
                    public void callback(View view) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The app-wide login flag, the ISLOGIN preference and the stored
                                // phone are all reset right away; only the change of screen waits
                                // for message 1.
                                dialog=DialogUtils.showLoading(SettingActivity.this);
                                TimeJobApp.getInstance().setLogin(false);
                                SpTools.putBoolean(SettingActivity.this, SpTools.ISLOGIN, false);
                                SpTools.putString(SettingActivity.this, SpTools.PHONE, "");
                                handler.sendEmptyMessageDelayed(1, 3000);
                            }
                        });
                    }
                });
                break;
            case R.id.setting_switch:
                // Only the view's selected state changes; nothing shown here saves or reads it.
                if(mswitch.isSelected()){
                    mswitch.setSelected(false);
                }else{
                    mswitch.setSelected(true);
                }
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    ToastUtils.T("清空缓存成功");
                    break;
                case 1:
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    TimeJobApp.getInstance().killAllActivity();
                    startActivity(new Intent(SettingActivity.this,LoginActivity.class));
                    break;
            }

        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            // Passing null removes every pending message and callback, so a confirmation tapped
            // just before leaving never reaches handleMessage after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // Dismissing here covers a loading dialog that is still showing when the screen is
        // destroyed.
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
