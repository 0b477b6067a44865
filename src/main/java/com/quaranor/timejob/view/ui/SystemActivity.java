/*
 * A plain screen with two click actions: back finishes it, and the guide row starts GuideActivity.
 */
package com.quaranor.timejob.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.view.base.BaseTitleActivity;

/**
 * System notices, one row each (texts in the string resources); the 新手指引 row opens the guide.
 */
public class SystemActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_activity);
        // Binding must follow setContentView, since SystemActivity_ViewBinding looks the ids up
        // among the window's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.system_bk, R.id.system_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.system_bk:
                // Returns to whatever screen started this one.
                finish();
                break;
            case R.id.system_guide:
                startActivity(new Intent(this, GuideActivity.class));
                break;
        }
    }
}
