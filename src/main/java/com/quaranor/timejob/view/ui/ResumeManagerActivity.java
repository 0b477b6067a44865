/*
 * Shows a resume form for the user whose phone is stored in SpTools. A worker thread loads the
 * matching LitePal row, and the views are filled on the UI thread. The birthday comes from a
 * date-only TimeSelector and the avatar from a gallery pick. The education and work entries come
 * back from two child activities through onActivityResult. Saving checks every field, copies the
 * values into userBean, writes it on a worker thread and stores the new phone back in SpTools; the
 * Handler later closes the loading dialog. The fields userBean, path, isSave and dialog carry
 * state between these steps and threads.
 */
package com.quaranor.timejob.view.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.UserBean;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.utils.FileUstils;
import com.quaranor.timejob.utils.SpTools;
import com.quaranor.timejob.utils.ToastUtils;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.feezu.liuli.timeselector.TimeSelector;
import org.litepal.crud.DataSupport;

public class ResumeManagerActivity extends BaseTitleActivity {
    @BindView(R.id.resumemanager_icon) CircleImageView icon;
    @BindView(R.id.resumemanager_name) EditText name;
    @BindView(R.id.resumemanager_sex) RadioGroup sex;
    @BindView(R.id.resumemanager_birthday) TextView birthday;
    @BindView(R.id.resumemanager_job) RadioGroup job;
    @BindView(R.id.resumemanager_phone) TextView phone;
    @BindView(R.id.resumemanager_email) TextView email;
    @BindView(R.id.resumemanager_xuexiTime) TextView xuexiTime;
    @BindView(R.id.resumemanager_xuexiDec) TextView xuexiDec;
    @BindView(R.id.resumemanager_gongzhuTime) TextView gongzuoTime;
    @BindView(R.id.resumemanager_gongzhuDec) TextView gongzuoDec;
    @BindView(R.id.resumemanager_save) TextView save;
    /**
     * Loading dialog; a new one is assigned for each save, so the Handler dismisses the latest.
     */
    Dialog dialog;
    TimeSelector timeSelector;
    /**
     * File path of the newly picked avatar, set only in onActivityResult and copied to userBean on
     * save; it stays null while no photo has been picked.
     */
    String path;
    UserBean userBean;
    /**
     * True from the start of a save until the Handler receives message 0; taps on save in that
     * time are ignored.
     */
    boolean isSave;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resumemanager_activity);
        ButterKnife.bind(this);
        dialog = DialogUtils.showLoading(this);
        // The database query runs off the main thread, and the dialog shown just above stays up
        // until the posted runnable dismisses it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                userBean = DataSupport.where("phone = ?", SpTools.getString(ResumeManagerActivity.this,SpTools.PHONE )).findFirst(UserBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no stored row the form stays empty, only the default avatar is set,
                        // and userBean stays null until a save creates one.
                        if (userBean != null) {
                            if (!TextUtils.isEmpty(userBean.getIcon())) {
                                Glide.with(ResumeManagerActivity.this).load(new File(userBean.getIcon())).into(icon);
                            } else {
                                icon.setImageResource(R.mipmap.defalut);
                            }
                            initUser();
                        } else {
                            icon.setImageResource(R.mipmap.defalut);
                        }
                    dialog.dismiss();
                    }
                });

            }
        }).start();
        // Runs synchronously right after the thread starts, so the selector exists before any
        // click can reach onClick.
        initTime();

    }
    /**
     * Call only with a non-null userBean. Sex and job are restored by checking the radio button
     * whose view id was stored at save time, so restoring depends on those ids staying the same.
     */
    void  initUser(){
        name.setText(userBean.getName());
        sex.check(userBean.getSex());
        birthday.setText(userBean.getBirthday());
        job.check(userBean.getJob());
        phone.setText(userBean.getPhone());
        email.setText(userBean.getEmail());
        xuexiTime.setText(userBean.getXuexiTime());
        xuexiDec.setText(userBean.getXuexiDec());
        gongzuoTime.setText(userBean.getGongzuoTime());
        gongzuoDec.setText(userBean.getGongzuoDec());
    }
    void  initTime(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String now = sdf.format(date);
        // The allowed range runs from 1900-01-01 up to the current minute, so a future birthday
        // cannot be picked.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
           @Override
            public void handle(String time) {
               // keep only the date part
               String last=time;
               if (time.contains(":")){
                   // For "2000-05-12 00:00" the first colon is at index 13, so substring(0, 11)
                   // gives "2000-05-12 " with its trailing space. A string without a colon is kept
                   // as it is.
                   last=time.substring(0,time.indexOf(":")-2);
               }
                birthday.setText(last);
           }
       },"1900-01-01 00:00",now);
       // YMD mode shows the year, month and day wheels only.
       timeSelector.setMode(TimeSelector.MODE.YMD);
    }
    @OnClick({R.id.resumemanager_bk,R.id.resumemanager_iconLayout,
            R.id.resumemanager_save,R.id.resumemanager_birthdayLayout
            ,R.id.resumemanager_xuexiLayout,R.id.resumemanager_gongzhuLayout
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.resumemanager_bk:
                finish();
                break;
            case R.id.resumemanager_iconLayout:
                // Without storage permission, this tap only asks for it and does not open the
                // picker. Once permission is granted, the next tap opens the gallery with request
                // code 1.
                if (ContextCompat.checkSelfPermission(ResumeManagerActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }else {
                    //打开到本地选择图片
                    FileUstils.openPhoto(this,1);
                }
                break;
            case R.id.resumemanager_birthdayLayout:
                timeSelector.show();
                break;
            case R.id.resumemanager_save:
                if (!isSave){
                    String name1=name.getText().toString();
                    int sex1=sex.getCheckedRadioButtonId();
                    int job1=job.getCheckedRadioButtonId();
                    String birthday1=birthday.getText().toString();
                    String phone1=phone.getText().toString();
                    String email1=email.getText().toString();
                    String xuexiTime1=xuexiTime.getText().toString();
                    String xuexiDec1=xuexiDec.getText().toString();
                    String gongzuoTime1=gongzuoTime.getText().toString();
                    String gongzuoDec1=gongzuoDec.getText().toString();
                    // Checks run in form order and stop at the first empty value with a toast.
                    // isSave is still false at that point, so the user can fix the field and tap
                    // again.
                    if (TextUtils.isEmpty(name1)) {
                        ToastUtils.T("请填写姓名");
                        return;
                    }
                    // getCheckedRadioButtonId returns -1 when no button in the group is checked.
                    if (sex1 ==-1){
                        ToastUtils.T("请选择性别");
                        return;
                    }
                    if (job1==-1){
                        ToastUtils.T("请选择职业");
                        return;
                    }
                    if (TextUtils.isEmpty(birthday1)) {
                        ToastUtils.T("请选择生日");
                        return;
                    }
                    if (TextUtils.isEmpty(phone1)) {
                        ToastUtils.T("请填写电话");
                        return;
                    }
                    if (TextUtils.isEmpty(email1)) {
                        ToastUtils.T("请填写邮箱");
                        return;
                    }
                    if (TextUtils.isEmpty(xuexiTime1)) {
                        ToastUtils.T("请填写教育经历");
                        return;
                    }
                    if (TextUtils.isEmpty(xuexiDec1)) {
                        ToastUtils.T("请填写教育经历");
                        return;
                    }
                    if (TextUtils.isEmpty(gongzuoTime1)) {
                        ToastUtils.T("请填写工作经历");
                        return;
                    }
                    if (TextUtils.isEmpty(gongzuoDec1)) {
                        ToastUtils.T("请填写工作经历");
                        return;
                    }
                    // A new bean covers the case where loading found no row.
                    if (userBean==null){
                        userBean=new UserBean();
                    }
                    // An empty path keeps the icon the bean already had instead of clearing it.
                    if (!TextUtils.isEmpty(path)){
                        userBean.setIcon(path);
                    }
                    userBean.setName(name1);
                    userBean.setSex(sex1);
                    userBean.setBirthday(birthday1);
                    userBean.setJob(job1);
                    userBean.setPhone(phone1);
                    userBean.setEmail(email1);
                    userBean.setXuexiTime(xuexiTime1);
                    userBean.setXuexiDec(xuexiDec1);
                    userBean.setGongzuoTime(gongzuoTime1);
                    userBean.setGongzuoDec(gongzuoDec1);
                    isSave=true;
                    dialog=DialogUtils.showLoading(ResumeManagerActivity.this);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // LitePal updates the rows matching the stored phone, else the bean's
                            // own row, or inserts the bean if it has none.
                            userBean.saveOrUpdate("phone = ?", SpTools.getString(ResumeManagerActivity.this,SpTools.PHONE ));
                            // the stored phone follows the row, so the next load finds it
                            SpTools.putString(ResumeManagerActivity.this, SpTools.PHONE, userBean.getPhone());
                            // The 3000 ms delay starts after the write ends, so the loading dialog
                            // stays up for the write plus three seconds before message 0 clears
                            // isSave.
                            handler.sendEmptyMessageDelayed(0, 3000);
                        }
                    }).start();
                }
                break;
            case R.id.resumemanager_xuexiLayout:
                // Request codes 2 and 3 decide which pair of text views onActivityResult fills
                // from the returned extras.
                startActivityForResult(new Intent(this,StudySettingActivity.class), 2);
                break;
            case R.id.resumemanager_gongzhuLayout:
                startActivityForResult(new Intent(this,JobSettingAcvity.class), 3);
                break;
        }
    }

    /**
     * The Handler is created while the activity is built on the main thread, so handleMessage runs
     * there and may touch views even though the worker sent the message.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isSave=false;
                    // dialog is assigned before the save worker starts, so after a save this check
                    // passes and the toast appears.
                    if (dialog!=null){
                        dialog.dismiss();
                        ToastUtils.T("保存成功");
                    }
                    break;
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode,@Nullable  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 &&
                resultCode == RESULT_OK) {
            // The picked photo is shown right away but reaches userBean only at the next
            // successful save.
            path=FileUstils.getPhotoPath(data,this);
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this).load(new File(path)).into(icon);
            } else {
                icon.setImageResource(R.mipmap.defalut);
            }

        } if (requestCode == 2 &&
                resultCode == RESULT_OK) {
            xuexiDec.setText(data.getStringExtra("name"));
            // The time text joins the two extras; for example, start "A" and end "B" give "A至 B".
            xuexiTime.setText(data.getStringExtra("startdata")+"至 "+data.getStringExtra("enddata"));
        }
        if (requestCode == 3 &&
                resultCode == RESULT_OK) {
            gongzuoDec.setText(data.getStringExtra("name"));
            gongzuoTime.setText(data.getStringExtra("startdata")+"至 "+data.getStringExtra("enddata"));
        }
    }
}
