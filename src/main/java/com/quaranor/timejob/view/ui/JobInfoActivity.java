/*
 * Shows the title and description of a job passed in through the launching Intent and closes when
 * the back view is tapped.
 */
package com.quaranor.timejob.view.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.JobBean;
import com.quaranor.timejob.view.base.BaseTitleActivity;

public class JobInfoActivity extends BaseTitleActivity {
  @BindView(R.id.jobinfo_desc) TextView desc;
  @BindView(R.id.jobinfo_title) TextView title;

  JobBean data;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.jobinfo_activity);
    ButterKnife.bind(this);
    Bundle bundle = getIntent().getExtras();
    // The Intent has to carry extras with a JobBean under "data"; without extras, bundle is null
    // and this line throws, and initData needs data to be non-null.
    data = bundle.getParcelable("data");
    initData();
  }

  @OnClick(R.id.jobinfo_bk) public void onClick(View view) {
    if (view.getId() == R.id.jobinfo_bk)
      this.finish();
  }

  void initData(){
    title.setText(data.getTitle());
    desc.setText(data.getDec());
  }
}
