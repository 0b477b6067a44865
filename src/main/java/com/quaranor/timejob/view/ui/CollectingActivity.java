/*
 * Lists saved RdataBean rows marked as collected. A background thread queries the local LitePal
 * store for rows whose isCollect is "1". It hands them to a main-thread Handler as message 0 after
 * a fixed 3000 ms delay. The handler closes the loading dialog and appends the rows to the list
 * that HomeAdapter shows. Tapping a row opens RebInfoActivity with that bean as a Parcelable extra
 * under the key data.
 */
package com.quaranor.timejob.view.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.adapter.HomeAdapter;
import com.quaranor.timejob.bean.RdataBean;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CollectingActivity extends BaseTitleActivity {

    @BindView(R.id.collecting_lv)
    ListView listView;
    HomeAdapter adapter;
    List<RdataBean> list;
    Dialog dialog;
    /**
     * Header row inflated from line_head; it takes position 0, so each data row's list-view
     * position is one more than its index in list.
     */
    View head;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collecting_activity);
        ButterKnife.bind(this);
        head = LayoutInflater.from(this).inflate(R.layout.line_head,null);
        listView.addHeaderView(head);
        list = new ArrayList<>();
        adapter = new HomeAdapter(list,this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the header view
                if (i < 1) {
                    return;
                }
                Intent intent =new Intent(CollectingActivity.this,RebInfoActivity.class);
                Bundle bundle = new Bundle();
                // For example, tapping the first data row gives i = 1, which maps to list index 0.
                bundle.putParcelable("data",list.get(i-1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The loading dialog stays up until message 0 is handled or the screen is destroyed.
        dialog = DialogUtils.showLoading(this);
        loadData();
    }
    @OnClick(R.id.collecting_bk)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collecting_bk:
                finish();
                break;

        }
    }

    void loadData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. The result travels in msg.obj instead of being added
                // here, because list and the adapter are changed only in handleMessage.
                List<RdataBean> res = DataSupport.where("isCollect = ?", "1").find(RdataBean.class);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = res;
                // The message is sent even when the query finds nothing, so while the activity
                // lives the dialog closes after the delay whatever the result.
                handler.sendMessageDelayed(msg,3000);
            }
        }).start();
    }
    /**
     * The Handler is created with the activity on the main thread, so handleMessage runs there and
     * may touch the dialog and adapter.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dialog.dismiss();
                List<RdataBean> res= (List<RdataBean>) msg.obj;
                if (res!=null){
                    list.addAll(res);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps the delayed message 0 from reaching handleMessage after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
    }
}
