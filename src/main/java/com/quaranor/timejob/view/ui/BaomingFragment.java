/*
 * showData rebuilds the list on every onResume and every tab tap. Logged-out users get the login
 * prompt in the empty view; logged-in users on tab 1 get the signed-up rows from the LitePal
 * table. list is the same object the HomeAdapter holds, so showData edits it in place and then
 * notifies the adapter. The view tree and ButterKnife bindings are made once and reused across tab
 * switches.
 */
package com.quaranor.timejob.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.TimeJobApp;
import com.quaranor.timejob.adapter.HomeAdapter;
import com.quaranor.timejob.bean.RdataBean;
import com.quaranor.timejob.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Sign-up tab: four stage tabs over a list. Only the first stage (已报名) is recorded, as the job
 * rows whose isBaoming column is 1; the other stages always show the empty view.
 */
public class BaomingFragment extends BaseFragment {
    @BindView(R.id.baoming_tab1)
    TextView tab1;
    @BindView(R.id.baoming_tab2)
    TextView tab2;
    @BindView(R.id.baoming_tab3)
    TextView tab3;
    @BindView(R.id.baoming_tab4)
    TextView tab4;
    @BindView(R.id.baoming_empty)
    View empty;
    @BindView(R.id.baoming_content)
    View content;

    /**
     * denglu, emptyText and listView are found by findViewById in initView, not by ButterKnife.
     * All of them are null until onCreateView first runs.
     */
    View mView, denglu;
    TextView emptyText;
    ListView listView;
    HomeAdapter adapter;
    /**
     * Shared with adapter; replacing this reference instead of editing it would leave the adapter
     * showing the old list.
     */
    List<RdataBean> list;
    /**
     * The selected tab, 1 to 4.
     */
    int tab = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and bound once; the same view is handed back when the tab is shown again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.baoming_fragment, container, false);
            ButterKnife.bind(this, mView);
            initView();
        }
        return mView;
    }

    void initView() {
        denglu = mView.findViewById(R.id.baoming_denglu);
        emptyText = mView.findViewById(R.id.baoming_empty_text);
        listView = mView.findViewById(R.id.baoming_lv);
        list = new ArrayList<>();
        adapter = new HomeAdapter(list, getContext());
        listView.setAdapter(adapter);
        // No header on this list, so position i is list item i.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), RebInfoActivity.class);
                Bundle bundle = new Bundle();
                // The clicked job goes to RebInfoActivity as a Parcelable extra under "data".
                bundle.putParcelable("data", list.get(i));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // tab1 starts selected; onResume fills it.
        tab1.setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may have logged in or signed up for a job meanwhile.
        showData();
    }

    /**
     * ButterKnife routes all seven ids here. The last three open other screens and leave the tab
     * untouched.
     */
    @OnClick({R.id.baoming_tab1, R.id.baoming_tab2, R.id.baoming_tab3, R.id.baoming_tab4,
            R.id.baoming_denglu, R.id.baoming_xtongzhi, R.id.baoming_xkefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baoming_tab1:
                selectTab(1);
                break;
            case R.id.baoming_tab2:
                selectTab(2);
                break;
            case R.id.baoming_tab3:
                selectTab(3);
                break;
            case R.id.baoming_tab4:
                selectTab(4);
                break;
            case R.id.baoming_denglu:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.baoming_xtongzhi:
                startActivity(new Intent(getContext(), SystemActivity.class));
                break;
            case R.id.baoming_xkefu:
                startActivity(new Intent(getContext(), KefuActivity.class));
                break;
        }
    }

    /**
     * Exactly one tab is selected after this call, and the list is redrawn for it. For example,
     * selectTab(3) shows only the empty view when logged in.
     */
    void selectTab(int t) {
        tab = t;
        tab1.setSelected(t == 1);
        tab2.setSelected(t == 2);
        tab3.setSelected(t == 3);
        tab4.setSelected(t == 4);
        showData();
    }

    void showData() {
        // Login is checked before the tab, so every tab shows the login prompt while logged out.
        if (!TimeJobApp.getInstance().isLogin()) {
            // Clearing and notifying keeps rows from an earlier login out of the adapter.
            list.clear();
            adapter.notifyDataSetChanged();
            emptyText.setText(R.string.screens_baoming_login_hint);
            denglu.setVisibility(View.VISIBLE);
            empty.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            return;
        }
        // Logged in: hide the login button and switch the empty text to the no-sign-ups message.
        denglu.setVisibility(View.GONE);
        emptyText.setText(R.string.screens_baoming_none);
        list.clear();
        if (tab == 1) {
            // Fetches rows with isBaoming = 1; two signed-up jobs give two list items and the
            // content view. Tabs 2 to 4 skip the query and stay empty.
            List<RdataBean> res = DataSupport.where("isBaoming = ?", "1").find(RdataBean.class);
            if (res != null) {
                list.addAll(res);
            }
        }
        adapter.notifyDataSetChanged();
        // After showData exactly one of the empty view and the content view is visible.
        if (list.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }
}
