/*
 * Collects a company name and start and end dates and returns them to the caller as a result.
 * Tapping the start or end view sets code and shows one shared TimeSelector, whose callback writes
 * the picked date into the view that code names. Save checks the three values and finishes with
 * RESULT_OK.
 */
package com.quaranor.timejob.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.utils.ToastUtils;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.feezu.liuli.timeselector.TimeSelector;

public class JobSettingAcvity extends BaseTitleActivity {
  @BindView(R.id.jobsetting_name)
  EditText name;
  @BindView(R.id.jobsetting_start_data)
  TextView startData;
  @BindView(R.id.jobsetting_end_data)
  TextView endData;

  TimeSelector timeSelector;
  /**
   * 0 means the start field and 1 the end field; it is set before each show so the shared callback
   * knows which view to fill.
   */
  int code;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.jobsetting_activity);
    ButterKnife.bind(this);
    initTime();
  }

  @OnClick({ R.id.jobsetting_bk, R.id.jobsetting_start, R.id.jobsetting_end, R.id.jobsetting_save }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.jobsetting_bk:
        this.finish();
        break;
      case R.id.jobsetting_start:
        code = 0;
        timeSelector.show();
        break;
      case R.id.jobsetting_end:
        code = 1;
        timeSelector.show();
        break;
      case R.id.jobsetting_save:
        String namestr = name.getText().toString();
        String startDatastr = startData.getText().toString();
        String endDatastr = endData.getText().toString();
        // Checks run in the order name, start, end, and stop with a toast at the first empty
        // value.
        if (TextUtils.isEmpty(namestr)) {
          ToastUtils.T("请填写公司名称");
        } else if (TextUtils.isEmpty(startDatastr)) {
          ToastUtils.T("请选择入职日期");
        } else if (TextUtils.isEmpty(endDatastr)) {
          ToastUtils.T("请选择离职日期");
        } else {
          // This Intent only carries the result extras back to the caller through setResult;
          // finishing does not start ResumeManagerActivity.
          Intent intent = new Intent(this, ResumeManagerActivity.class);
          intent.putExtra("name", namestr);
          intent.putExtra("startdata", startDatastr);
          intent.putExtra("enddata", endDatastr);
          setResult(RESULT_OK, intent);
          this.finish();
        }
        break;
    }
  }

  void initTime() {
    Date date = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String nowtime = sdf.format(date);
    timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
      @Override
      public void handle(String time) {
        if (time.contains(":")) {
          // For text shaped "yyyy-MM-dd HH:mm", the first colon is at index 13, so cutting at 11
          // keeps the date plus the space before the hour.
          time = time.substring(0, time.indexOf(":") - 2);
        }
        if (code == 0)
          startData.setText(time);
        else if (code == 1)
          endData.setText(time);
      }
    }, "1900-01-01 00:00", nowtime);
    // Picks are bounded from the fixed earliest value to the minute the activity was created, and
    // YMD mode offers only year, month and day.
    timeSelector.setMode(TimeSelector.MODE.YMD);
  }
}
