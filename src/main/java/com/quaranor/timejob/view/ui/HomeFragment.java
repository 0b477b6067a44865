/*
 * Shows a home list of job entries read from a bundled JSON asset. The list sits under a header
 * with a search box and an eight-entry menu grid, and above a load-more footer. initSwip builds
 * all of this once and starts the first load. loadData parses the asset, shuffles it and appends
 * seven entries, clearing the list first when a pull-to-refresh has set isRefresh. Scrolling to
 * the footer and pulling to refresh both call loadData again. Search and grid taps start
 * MoreJobActivity with a code extra, and item taps start RebInfoActivity.
 */
package com.quaranor.timejob.view.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.quaranor.timejob.R;
import com.quaranor.timejob.adapter.HomeAdapter;
import com.quaranor.timejob.adapter.MenuAdapter;
import com.quaranor.timejob.bean.RdataBean;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.view.base.BaseFragment;
import com.quaranor.timejob.view.widget.mGridView;
import com.youth.banner.Banner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseFragment {
  @BindView(R.id.home_srl)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.home_lv)
  ListView listView;

  Dialog dialog;
  View head, mView, footer;
  Banner banner;
  mGridView gridView;
  ImageView searchGo;
  EditText msearch;

  HomeAdapter adapter;
  MenuAdapter menuAdapter;
  List<RdataBean> list;
  List<Integer> imgs;

  int lastItem;
  boolean isRefresh;

  /**
   * mtitles and micons match by index, and a grid tap at index i passes i as "code", so codes 0 to
   * 7 follow this order.
   */
  String[] mtitles = { "长期", "日结", "月结", "热门", "短期", "时结", "特色", "推荐" };
  int[] micons = { R.mipmap.changqi, R.mipmap.rijie, R.mipmap.yuejie, R.mipmap.remen, R.mipmap.duanqi, R.mipmap.shijie, R.mipmap.teshe, R.mipmap.htuijian };

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The inflated view is kept, so when the fragment's view is created again the same tree is
    // returned and initSwip, with its header, footer and listeners, runs only once.
    if (mView == null) {
      mView = inflater.inflate(R.layout.home_fragment, container, false);
      ButterKnife.bind(this, mView);
      initSwip();
    }
    return mView;
  }

  void initSwip() {
    footer = LayoutInflater.from(getContext()).inflate(R.layout.loadmore, null);
    footer.setVisibility(View.GONE);
    //head
    head = LayoutInflater.from(getContext()).inflate(R.layout.homehead, null);

    msearch = head.findViewById(R.id.homehead_searchEdit);
    searchGo = head.findViewById(R.id.homehead_searchGo);
    searchGo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (view.getId() == R.id.homehead_searchGo) {
          ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).setDuration(300).start();
          String search = msearch.getText().toString();
          if (TextUtils.isEmpty(search)) {
            Toast.makeText(getContext(), "请输入搜索关键词", Toast.LENGTH_SHORT).show();
          } else {
            Intent intent = new Intent(getContext(), MoreJobActivity.class);
            // Code 8 lies just past the grid's codes 0 to 7.
            intent.putExtra("code", 8);
            intent.putExtra("search", search);
            startActivity(intent);
            msearch.setText("");
          }
        }
      }
    });
    list = new ArrayList<>();
    adapter = new HomeAdapter(list, getContext());
    banner = head.findViewById(R.id.homehead_banner);
    banner.setVisibility(View.GONE);
    head.findViewById(R.id.homehead_searchLayout).setVisibility(View.VISIBLE);
    gridView = head.findViewById(R.id.homehead_grid);
    menuAdapter = new MenuAdapter(mtitles, micons, getContext());

    //init head
    gridView.setVisibility(View.VISIBLE);
    gridView.setNumColumns(4);
    gridView.setAdapter(menuAdapter);

    listView.setHeaderDividersEnabled(false);
    listView.addHeaderView(head);

    listView.addFooterView(footer);
    listView.setAdapter(adapter);

    // The loading dialog shown here is dismissed by the UI runnable of the first loadData call at
    // the end of this method.
    dialog = DialogUtils.showLoading(getContext());
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        isRefresh = true;
        loadData();
      }
    });
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getContext(), MoreJobActivity.class);
        intent.putExtra("code", i);
        startActivity(intent);
      }
    });
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getContext(), RebInfoActivity.class);
        Bundle bundle = new Bundle();
        // Position 0 is the header and the one after the last item the footer; neither opens a job.
        if (i < 1 || i > list.size()) {
          return;
        }
        // List item n is at position n + 1.
        bundle.putParcelable("data", list.get(i - 1));
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override public void onScrollStateChanged(AbsListView absListView, int i) {
        if (i == SCROLL_STATE_IDLE) {
          // getCount includes the header and footer, so with seven items the count is 9 and a load
          // starts when position 8, the footer, is visible at rest; each such stop appends seven
          // more entries.
          if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footer.setVisibility(View.VISIBLE);
            loadData();
          }
        }
      }

      @Override public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        lastItem = i + i1 - 1;
      }
    });
    loadData();
  }

  void loadData() {
    String json = getJson("db.json", this.getContext());
    List<RdataBean> jlist = JSON.parseArray(json, RdataBean.class);
    if (jlist != null) {
      // A refresh replaces the list contents; isRefresh is reset so later scroll loads append
      // again.
      if (isRefresh)
        list.clear();
      isRefresh = false;
      list.addAll(randomList(jlist));
    }
    // loadData runs on its caller's thread, here the UI thread, so the runnable runs at once; the
    // getActivity check skips the UI updates when the fragment is detached.
    if (getActivity() != null)
      getActivity().runOnUiThread(new Runnable() {
        @Override public void run() {
          adapter.notifyDataSetChanged();
          footer.setVisibility(View.GONE);
          swipeRefreshLayout.setRefreshing(false);
          if (getActivity() != null) {
            if (dialog != null)
              dialog.dismiss();
          }
        }
      });
  }

  List<RdataBean> randomList(List<RdataBean> data) {
    // Shuffles the parsed list in place and returns a view of its first seven entries, so the
    // asset needs at least seven records or subList throws IndexOutOfBoundsException; separate
    // loads can add the same record again.
    Collections.shuffle(data);
    return data.subList(0, 7);
  }

  public static String getJson(String fileName, Context context) {
    // Lines are appended with their line breaks removed; on an IOException the text read so far,
    // possibly empty, is returned.
    StringBuilder stringBuilder = new StringBuilder();
    try {
      AssetManager assetManager = context.getAssets();
      BufferedReader bf=new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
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
