/*
 * Shows a job list for one category, chosen by the launching intent's "code" extra; 8 means a
 * title search using the "search" extra, while 0–7 only change the heading. Each load reads the
 * bundled db.json asset and parses it into RdataBean objects. For a search it filters by title,
 * then shuffles and keeps at most seven, appending them to the shared list that backs the adapter.
 * A pull-to-refresh sets isRefresh so the next load clears the list first, and the spinner is
 * stopped three seconds after each load.
 */
package com.quaranor.timejob.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quaranor.timejob.R;
import com.quaranor.timejob.adapter.HomeAdapter;
import com.quaranor.timejob.bean.RdataBean;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoreJobActivity extends BaseTitleActivity {

    @BindView(R.id.morejob_title)
    TextView title;
    @BindView(R.id.morejob_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.morejob_lv)
    ListView listView;
    View head;
    int code;
    List<RdataBean> list;
    HomeAdapter adapter;
    /**
     * Set by pull-to-refresh and consumed by loadData, which clears the list before adding and
     * then resets the flag; the first load appends to the empty list.
     */
    boolean isRefresh;
    String search;

    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morejob_activity);
        ButterKnife.bind(this);
        // A missing extra falls back to 0, and any value outside 0–8 leaves the heading text as
        // laid out.
        code = getIntent().getIntExtra("code", 0);
        search = getIntent().getStringExtra("search");
        switch (code) {
            case 0:
                title.setText("长期");
                break;
            case 1:
                title.setText("日结");
                break;
            case 2:
                title.setText("月结");
                break;
            case 3:
                title.setText("热门");
                break;
            case 4:
                title.setText("短期");
                break;
            case 5:
                title.setText("时结");
                break;
            case 6:
                title.setText("特色");
                break;
            case 7:
                title.setText("推荐");
                break;
            case 8:
                title.setText(search);
                break;
            default:
                break;
        }
        // Order matters: initData creates the list and adapter that getData's click handler and
        // loadData both use.
        initData();
        getData();
        loadData();

    }

    @OnClick(R.id.morejob_bk)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.morejob_bk) {
            finish();
        }
    }

    void initData() {
        // Inflated without a parent and added before setAdapter; as a header it takes list
        // position 0, shifting every item position by one.
        head = LayoutInflater.from(this).inflate(R.layout.line_head, null);
        list = new ArrayList<>();
        listView.addHeaderView(head);
        adapter = new HomeAdapter(list, this);
        listView.setAdapter(adapter);
    }

    void getData() {
        // Shows the spinner for the first load; the delayed task in loadData hides it.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent(MoreJobActivity.this, RebInfoActivity.class);
                Bundle bundle = new Bundle();
                // The header offset maps position to index, e.g. tapping position 3 opens
                // list.get(2).
                bundle.putParcelable("data", list.get(position - 1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    void loadData() {
        // Re-reads and re-parses the whole asset on every load; only a non-null parse result
        // changes the list.
        List<RdataBean> jobs = JSON.parseArray(getJson("db.json", this), RdataBean.class);
        if (jobs != null) {
            if (isRefresh)
                list.clear();
            isRefresh = false;
            if (code == 8) {
                // Filtering runs before the seven-item cut, so a search returns up to seven
                // matching jobs, not the matches among seven random ones.
                list.addAll(randomList(filterByTitle(jobs)));
            } else {
                list.addAll(randomList(jobs));
            }
            adapter.notifyDataSetChanged();
        }
        // The spinner is hidden after a fixed three seconds, however long the load took.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 3000);
    }

    List<RdataBean> filterByTitle(List<RdataBean> jobs) {
        List<RdataBean> rList = new ArrayList<>();
        for (int i = 0; i < jobs.size(); i++) {
            RdataBean b = jobs.get(i);
            // Case-sensitive substring match on the title.
            if (b.getTitle().contains(search)) {
                rList.add(b);
            }
        }
        return rList;
    }

    List<RdataBean> randomList(List<RdataBean> jobs) {
        // Shuffles the caller's list in place and may return a subList view of it, not a copy: 10
        // jobs give the first 7 after shuffling, 5 jobs give all 5 in shuffled order.
        Collections.shuffle(jobs);
        if (jobs.size() > 7) {
            return jobs.subList(0, 7);
        } else {
            return jobs;
        }
    }

    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are joined with no separator, so newlines vanish, including any inside string
            // values.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
