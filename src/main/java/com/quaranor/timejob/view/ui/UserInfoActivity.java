/*
 * Every resume reads the phone saved in preferences, finds the UserBean row with that phone, and
 * fills the icon, name and phone views from it. The three clickable rows either close the screen
 * or start other screens.
 */
package com.quaranor.timejob.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.UserBean;
import com.quaranor.timejob.utils.SpTools;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.litepal.crud.DataSupport;

/**
 * The logged-in user's icon, name and phone, with rows to the resume editor and the city picker.
 */
public class UserInfoActivity extends BaseTitleActivity {
    @BindView(R.id.userinfo_icon)
    CircleImageView icon;
    @BindView(R.id.userinfo_name)
    TextView name;
    @BindView(R.id.userinfo_phone)
    TextView phone;

    /**
     * The row last loaded by initUser, or null if no user has that phone.
     */
    UserBean userBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so edits made in the resume screen show.
        initUser();
    }

    void initUser() {
        // With no phone saved, SpTools returns "" and the query looks for a row with an empty
        // phone.
        userBean = DataSupport.where("phone = ?", SpTools.getString(this, SpTools.PHONE)).findFirst(UserBean.class);
        // When no row matches, the views keep what they showed before.
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getIcon())) {
                // The icon is a local file path loaded by Glide; an empty path falls back to the
                // bundled default image.
                Glide.with(this).load(new File(userBean.getIcon())).into(icon);
            } else {
                icon.setImageResource(R.mipmap.defalut);
            }
            name.setText(userBean.getName());
            phone.setText(userBean.getPhone());
        }
    }

    @OnClick({R.id.userinfo_bk, R.id.userinfo_resume, R.id.userinfo_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userinfo_bk:
                finish();
                break;
            case R.id.userinfo_resume:
                startActivity(new Intent(this, ResumeManagerActivity.class));
                break;
            case R.id.userinfo_city:
                startActivity(new Intent(this, CityInfoListActivity.class));
                break;
        }
    }
}
