/*
 * Shows one job's details and lets a logged-in user toggle the job's favourite and sign-up flags.
 * onCreate takes the job from the intent extra "data" and starts two asynchronous LitePal lookups.
 * One finds the user whose phone matches the stored one; the other finds any saved copy of the job
 * with the same mid and copies its flags onto the shown job. Labels are filled only when the
 * handler gets message 1 or 2, one second after the job lookup or after a save finishes. With no
 * user found, the toggles open LoginActivity instead.
 */
package com.quaranor.timejob.view.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.RdataBean;
import com.quaranor.timejob.bean.UserBean;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.utils.SpTools;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.SaveCallback;

public class RebInfoActivity extends BaseTitleActivity {


    @BindView(R.id.jobinfo_title)
    TextView title;
    @BindView(R.id.jobinfo_price)
    TextView price;
    @BindView(R.id.jobinfo_expiry_date)
    TextView expiry_date;
    @BindView(R.id.jobinfo_desc)
    TextView desc;
    @BindView(R.id.jobinfo_hot)
    TextView hot;
    @BindView(R.id.jobinfo_apply)
    TextView apply;
    @BindView(R.id.jobinfo_c)
    TextView collect;
    @BindView(R.id.jobinfo_join)
    TextView join;
    @BindView(R.id.jobinfo_subtitle)
    TextView subTitle;
    @BindView(R.id.jobinfo_wx)
    TextView wx;
    RdataBean data;
    /**
     * The row already in the database for this mid, or null if there is none; used only to carry
     * saved flags onto data.
     */
    RdataBean stored;
    UserBean userBean;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rebinfo_activity);
        ButterKnife.bind(this);
        // Throws if the intent has no extras; the sender must put a parcelable RdataBean under
        // "data".
        data = getIntent().getExtras().getParcelable("data");

        // userBean stays null until this finishes, so a tap before then is treated as not logged
        // in.
        DataSupport.where("phone = ?", SpTools.getString(this, SpTools.PHONE)).findFirstAsync(UserBean.class).listen(new FindCallback() {
            @Override
            public <T> void onFinish(T t) {
                userBean = (UserBean) t;
            }
        });

        DataSupport.where("mid = ?", String.valueOf(data.getMid())).findFirstAsync(RdataBean.class).listen(new FindCallback() {
            @Override
            public <T> void onFinish(T t) {
                stored = (RdataBean) t;
                if (stored != null) {
                    data.setIsCollect(stored.getIsCollect());
                    data.setIsBaoming(stored.getIsBaoming());
                }
                // The labels stay unfilled until this fires, one second after the lookup, whether
                // or not a stored row was found.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        });

    }

    @OnClick({R.id.jobinfo_wx, R.id.jobinfo_bk, R.id.jobinfo_c, R.id.jobinfo_collect,R.id.jobinfo_apply})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.jobinfo_bk) {
            finish();
        } else if (i == R.id.jobinfo_c) {
            // Fades the tapped view in from transparent as tap feedback.
            ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(300).start();
            if (userBean != null) {
                dialog = DialogUtils.showLoading(RebInfoActivity.this);
                // Flags are 0/1: 0 becomes 1, and any other value becomes 0.
                if (data.getIsCollect() == 0)
                    data.setIsCollect(1);
                else data.setIsCollect(0);
                // Saves the whole job, inserting it when no row has this mid, so the onCreate
                // lookup on the next visit finds the flags.
                data.saveOrUpdateAsync("mid =" + data.getMid()).listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean b) {
                        // Message 1 dismisses the loading dialog and redraws the labels a second
                        // after the save.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        } else if (i == R.id.jobinfo_wx) {
            if (userBean != null) {
                dialog = DialogUtils.showLoading(RebInfoActivity.this);
                if (data.getIsBaoming() == 0)
                    data.setIsBaoming(1);
                else data.setIsBaoming(0);
                data.saveOrUpdateAsync("mid =" + data.getMid()).listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean b) {
                        // Message 2 is handled the same way as message 1.
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                });
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds an explicit launcher intent for a fixed external app's main screen; if that app is
     * missing, startActivity throws and a toast asks the user to install it.
     */
    void towx(){
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.setData(Uri.parse("req:"+"sampleuser0000"));
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            try{
                startActivity(intent);
            }catch (Exception e){
                Toast.makeText(this,"检查到您手机没有安装微信，请安装后使用该功能",Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Called only from the handler; collect becomes visible here, so it appears only after the
     * first message. Both status labels test for flag value 1, and any other value shows the unset
     * text.
     */
    void initData() {
        title.setText(data.getTitle());
        price.setText(data.getFuli());
        expiry_date.setText(data.getFuli());
        desc.setText(data.getContent());
        hot.setText(data.getRenshu());
        join.setText(data.getFangshi());
        subTitle.setText(data.getSubtitle());
        collect.setVisibility(View.VISIBLE);
        if (data.getIsCollect() == 1) {
            collect.setText("已收藏");
        } else {
            collect.setText("收藏");
        }
        if (data.getIsBaoming() == 1) {
            wx.setText("已报名");
        } else {
            wx.setText("立即报名");
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and initData may
     * touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    initData();
                    break;
                case 2:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    initData();
                    break;
            }
        }
    };

}
