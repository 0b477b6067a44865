/*
 * Shows a job feed as a list whose header holds an image banner and a horizontal strip of hot
 * jobs. Both lists are filled from JSON files in the app's assets: db2.json feeds the main list
 * and db1.json the strip. Each file is parsed at once, and the result is applied to its adapter
 * after a 3000 ms delay on the UI thread. Pull-to-refresh sets isRefresh so the next load replaces
 * the list, while scrolling to the end shows the footer and appends another batch. Taps on either
 * list open JobInfoActivity with the chosen JobBean under the key "data".
 */
package com.quaranor.timejob.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.quaranor.timejob.R;
import com.quaranor.timejob.adapter.HomeAdapter;
import com.quaranor.timejob.adapter.KRecyclerViewAdapter;
import com.quaranor.timejob.bean.JobBean;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.view.base.BaseFragment;
import com.quaranor.timejob.view.widget.CItemDecoration;
import com.quaranor.timejob.view.widget.GlideImageLoader;
import com.youth.banner.Banner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 看看
 */

public class KankanFragment extends BaseFragment {

    /**
     * Not bound by ButterKnife. It lives in the header layout and is looked up in initSwip.
     */
    Banner banner;
    @BindView(R.id.home_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_lv)
    ListView listView;

    /**
     * The footer is shown only while a load started by scrolling is pending. The header occupies
     * list position 0.
     */
    View footer, head;
    List<JobBean> list;
    HomeAdapter adapter;
    View mView;
    TextView hot, tuijian;
    RecyclerView gridView;
    int lastItem;
    Dialog dialog;
    KRecyclerViewAdapter kadapter;

    /**
     * Set by pull-to-refresh and read in loadData's delayed task, which clears the list before
     * adding and then resets the flag.
     */
    boolean isRefresh;
    List<Integer> imgs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached. When the fragment's view is recreated, the same tree is
        // returned, so binding and initSwip run only once.
        if (mView == null) {
            mView = inflater.inflate(R.layout.home_fragment, container, false);
            ButterKnife.bind(this, mView);
            initSwip();
        }
        return mView;
    }

    void initSwip() {
        // Header and footer are inflated without a parent and are added to the ListView before
        // setAdapter is called.
        footer = LayoutInflater.from(getContext()).inflate(R.layout.loadmore, null);
        footer.setVisibility(View.GONE);
        head = LayoutInflater.from(getContext()).inflate(R.layout.homehead, null);
        list = new ArrayList<>();

        adapter = new HomeAdapter(getContext(), list, true);
        banner = head.findViewById(R.id.homehead_banner);
        banner.setBannerStyle(6);
        hot = head.findViewById(R.id.homehead_title);
        tuijian = head.findViewById(R.id.homehead_tuijian);
        tuijian.setVisibility(View.VISIBLE);
        gridView = head.findViewById(R.id.homehead_hgrid);
        gridView.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridView.setLayoutManager(manager);
        gridView.addItemDecoration(new CItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10)));
        // kList must exist before its adapter is built, because loadHotData later fills this same
        // list in place.
        kList = new ArrayList<>();
        kadapter = new KRecyclerViewAdapter(kList);
        kadapter.setOnclickInterface(new KRecyclerViewAdapter.clickInterface() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getContext(), JobInfoActivity.class);
                Bundle bundle = new Bundle();
                // The strip has no header, so the adapter position is the kList index directly.
                bundle.putParcelable("data", kList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        gridView.setAdapter(kadapter);

        hot.setVisibility(View.VISIBLE);
        hot.setText("热门");
        imgs = new ArrayList<>();
        imgs.add(R.drawable.banner1);
        imgs.add(R.drawable.banner2);
        imgs.add(R.drawable.banner3);

        banner.setIndicatorGravity(7);
        banner.setImages(imgs).setImageLoader(new GlideImageLoader()).start();
        listView.setHeaderDividersEnabled(false);
        listView.addHeaderView(head);
        listView.addFooterView(footer);

        listView.setFooterDividersEnabled(false);
        listView.setAdapter(adapter);
        // The loading dialog shown here is dismissed by the first loadData task that completes.
        dialog = DialogUtils.showLoading(getContext());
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
                // position 0 is the header view, the one after the last item the footer
                if (position < 1 || position > list.size()) {
                    return;
                }
                Intent intent = new Intent(getContext(), JobInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", list.get(position - 1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires once scrolling stops with the last row visible. getCount includes the
                // header and footer, so with 10 jobs the count is 12 and the trigger is position
                // 11, which is the footer.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    footer.setVisibility(View.VISIBLE);
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastItem = firstVisibleItem + visibleItemCount - 1;
            }
        });
        loadData();
        loadHotData();
    }

    void loadData() {
        // The asset is read and parsed on the calling thread; only the list update is deferred.
        final List<JobBean> dataBeanList = JSON.parseArray(getJson("db2.json", getContext()), JobBean.class);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If parsing yields null, nothing is added, but the footer, the refresh spinner
                // and the dialog are still cleared.
                if (dataBeanList != null) {
                    if (isRefresh)
                        list.clear();
                    isRefresh = false;
                    // Each load adds at most 10 shuffled entries from the same file, so repeated
                    // scroll loads may add jobs already shown.
                    list.addAll(randomList(dataBeanList));
                }
                adapter.notifyDataSetChanged();
                footer.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (dialog != null)
                    dialog.dismiss();
            }
        }, 3000);

    }

    List<JobBean>kList;
    void loadHotData() {
        final List<JobBean> dataBeanList = JSON.parseArray(getJson("db1.json", getContext()), JobBean.class);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dataBeanList != null) {
                    // Replaces the strip's contents rather than appending to them.
                    kList.clear();
                    isRefresh = false;
                    kList.addAll(dataBeanList);
                }
                kadapter.notifyDataSetChanged();
            }
        }, 3000);

    }

    /**
     * Reads an asset as text, joining lines without separators. On IOException the stack trace is
     * printed and whatever was read so far is returned, so the result may be partial or empty.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shuffles the given list in place and returns a view of its first min(size, 10) entries: 25
     * entries give 10, and 4 give all 4. The caller copies them out with addAll.
     */
    List<JobBean> randomList(List<JobBean> list) {
        Collections.shuffle(list);
        if (list.size() > 10) {
            return list.subList(0, 10);
        } else {
            return list.subList(0, list.size());
        }

    }
}
