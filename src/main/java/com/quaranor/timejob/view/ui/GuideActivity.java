/*
 * Shows five fixed drawables in guide_activity's image views through Glide. It has a back button
 * that closes the screen, and it empties Glide's memory cache when the screen is destroyed.
 */
package com.quaranor.timejob.view.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaranor.timejob.R;
import com.quaranor.timejob.view.base.BaseTitleActivity;

public class GuideActivity extends BaseTitleActivity {

    @BindView(R.id.guide_img1)
    ImageView img1;
    @BindView(R.id.guide_img2)
    ImageView img2;
    @BindView(R.id.guide_img3)
    ImageView img3;
    @BindView(R.id.guide_img4)
    ImageView img4;
    @BindView(R.id.guide_img5)
    ImageView img5;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        ButterKnife.bind(this);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // the activity is destroyed.
        Glide.with(this).load(R.drawable.w_geren).into(img1);
        Glide.with(this).load(R.drawable.w_jianli).into(img2);
        Glide.with(this).load(R.drawable.w_fankui).into(img3);
        Glide.with(this).load(R.drawable.w_jiankangzheng).into(img4);
        Glide.with(this).load(R.drawable.w_kefu).into(img5);
    }

    @OnClick(R.id.guide_bk)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_bk:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearMemory empties Glide's whole memory cache, not only these five images, so other
        // screens may have to reload their images.
        Glide.get(this).clearMemory();
    }
}
