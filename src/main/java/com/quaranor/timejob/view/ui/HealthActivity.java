/*
 * Lets the user pick a photo, shows it and keeps its file path in preferences. onCreate restores a
 * saved path and switches between the photo and a hint text. Picking a photo goes through a
 * gallery request with code 1, and its result sets path. The update action shows a loading dialog
 * and posts a delayed message; the handler for that message stores path and dismisses the dialog.
 * The path field is the state read by all three steps.
 */
package com.quaranor.timejob.view.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaranor.timejob.R;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.utils.FileUstils;
import com.quaranor.timejob.utils.SpTools;
import com.quaranor.timejob.utils.ToastUtils;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import java.io.File;

public class HealthActivity extends BaseTitleActivity {
  @BindView(R.id.health_photo)
  ImageView photo;
  @BindView(R.id.health_hit)
  TextView hit;

  /**
   * Each instance has its own; onCreate sets context and path.
   */
  private Dialog dialog;
  private Context context;
  private String path;
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 0) {
        // Path is checked again because a later empty gallery result during the six-second wait
        // can leave it empty, and then nothing is saved.
        if (!TextUtils.isEmpty(path)) {
          SpTools.putString(context, SpTools.HEALTH_PATH, path);
          if (dialog != null)
            dialog.dismiss();
          ToastUtils.T("上传成功");
        }
      }
    }
  };

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.health_activity);
    ButterKnife.bind(this);
    context = this;
    path = SpTools.getString(this, SpTools.HEALTH_PATH);
    if (!TextUtils.isEmpty(path)) {
      photo.setVisibility(View.VISIBLE);
      hit.setVisibility(View.GONE);
      Glide.with(this).load(new File(path)).into(photo);
    } else {
      photo.setVisibility(View.GONE);
      hit.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.health_bk, R.id.health_openPhoto, R.id.health_updatePhoto}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.health_bk:
        this.finish();
        break;
      case R.id.health_openPhoto:
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          // Without write-storage permission, only the request (code 2) is made and the picker is
          // not opened on this tap.
          ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
          FileUstils.openPhoto(this, 1);
        }
        break;
      case R.id.health_updatePhoto:
        if (!TextUtils.isEmpty(path)) {
          dialog = DialogUtils.showLoading(this);
          // Message 0 arrives after 6000 ms, and the loading dialog stays up until then.
          handler.sendEmptyMessageDelayed(0, 6000);
        } else {
          ToastUtils.T("请先选择编辑");
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && resultCode == RESULT_OK) {
      // An empty result hides the photo, shows the hint again and leaves path empty, so the update
      // action then refuses with a toast.
      path = FileUstils.getPhotoPath(data, this);
      if (!TextUtils.isEmpty(path)) {
        photo.setVisibility(View.VISIBLE);
        hit.setVisibility(View.GONE);
        Glide.with(this).load(new File(path)).into(photo);
      } else {
        photo.setVisibility(View.GONE);
        hit.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // a pending upload is dropped with its loading dialog
    if (handler != null)
      handler.removeCallbacksAndMessages(null);
    if (dialog != null)
      dialog.dismiss();
  }
}
