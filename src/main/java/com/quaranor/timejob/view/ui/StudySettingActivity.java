package com.quaranor.timejob.view.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.quaranor.timejob.R;

/**
 * Education entry for the resume: JobSettingAcvity's form (name, start and end date returned with
 * RESULT_OK) relabelled for a school. ButterKnife finds no StudySettingActivity_ViewBinding and
 * falls back to the superclass's JobSettingAcvity_ViewBinding.
 */
public class StudySettingActivity extends JobSettingAcvity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.jobsetting_title)).setText(R.string.screens_study_title);
        name.setHint(R.string.screens_study_name_hint);
    }
}
