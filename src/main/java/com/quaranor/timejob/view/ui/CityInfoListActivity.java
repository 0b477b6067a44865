/*
 * Shows a two-level picker. The first level, with intent extra code 0 or no extra, reads a tree
 * from the places.plist asset on a background thread and lists one bean per state. Tapping a state
 * opens a second instance of this activity with code 1, which lists that state's cities. The first
 * level registers itself with TimeJobApp under its class name, and the second level passes that
 * same name to killActivity when a supported city is chosen. The plist walk builds list through
 * the shared field cb, which holds the bean currently being filled.
 */
package com.quaranor.timejob.view.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.R;
import com.quaranor.timejob.TimeJobApp;
import com.quaranor.timejob.adapter.CityInfoAdapter;
import com.quaranor.timejob.bean.CityInfoBean;
import com.quaranor.timejob.plist.xml.plist.PListXMLHandler;
import com.quaranor.timejob.plist.xml.plist.PListXMLParser;
import com.quaranor.timejob.plist.xml.plist.domain.Array;
import com.quaranor.timejob.plist.xml.plist.domain.Dict;
import com.quaranor.timejob.plist.xml.plist.domain.PListObject;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.view.DialogCallBack;
import com.quaranor.timejob.view.base.BaseTitleActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityInfoListActivity extends BaseTitleActivity {

    @BindView(R.id.cityinfolist_listview)
    ListView listView;
    /**
     * Built over the list of beans at code 0, and over the cities strings with an extra true flag
     * at code 1.
     */
    CityInfoAdapter adapter;
    List<CityInfoBean> list;
    Dialog dialog;

    /**
     * states and cities are set only at code 1, from the extras that the first level's item click
     * puts into the intent; list is set only at code 0.
     */
    String states;
    List<String> cities;
    int code;
    /**
     * Always the class name, so at code 1 it equals the key under which the code-0 instance
     * registered itself.
     */
    String tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cityinfolist);
        ButterKnife.bind(this);
        initData();
    }
    @OnClick({R.id.city_bk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_bk:
                finish();
                break;
        }
    }

    public void initData(){
        tag = getClass().getName();
        // A missing code extra reads as 0, so a plain launch shows the state level. Any value
        // other than 0 or 1 sets up no adapter and leaves the list view empty.
        code = getIntent().getIntExtra("code",0);
        if (code == 0){
            TimeJobApp.getInstance().addActivity(getClass().getName(),this);
            list = new ArrayList<>();
            adapter = new CityInfoAdapter(this,list);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    CityInfoBean bean = list.get(i);
                    Intent intent = new Intent(CityInfoListActivity.this,CityInfoListActivity.class);
                    intent.putExtra("code",1);
                    intent.putExtra("states",bean.getState());
                    // The cities are copied into an ArrayList because putStringArrayListExtra
                    // accepts only that type.
                    intent.putStringArrayListExtra("list",new ArrayList<>(bean.getCities()));
                    startActivity(intent);
                }
            });

            // The adapter is attached before parseList starts, so the list fills in when the walk
            // ends and the adapter is notified.
            parseList();
        }else if (code ==1){
            states = getIntent().getStringExtra("states");
            cities = getIntent().getStringArrayListExtra("list");
            adapter = new CityInfoAdapter(this,cities,true);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String str =cities.get(i);
                    // A city name containing 深圳 counts as supported: TimeJobApp is asked to kill
                    // the activity registered under tag, the code-0 instance, and this screen then
                    // finishes. Any other city shows a hint dialog whose callback does nothing.
                    if (str.contains("深圳")){
                        TimeJobApp.getInstance().killActivity(tag);
                        finish();
                    }else {
                        DialogUtils.showHitDialog(CityInfoListActivity.this, "暂不支持该地区", "取消", "知道了", new DialogCallBack() {
                            @Override
                            public void callback(View view) {
                            }
                        });
                    }
                    // The tapped row is marked as chosen in both branches, so an unsupported city
                    // stays marked after the hint dialog appears.
                    adapter.setChoosePosition(i);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    void parseList(){
        // The loading dialog shown here is dismissed only in the UI-thread step after the walk.
        dialog = DialogUtils.showLoading(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                PListXMLParser parser = new PListXMLParser();
                parser.setHandler(new PListXMLHandler());
                try {
                    // An IllegalStateException or IOException from parsing is printed and not
                    // rethrown.
                    parser.parse(getAssets().open("places.plist"));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }catch (IOException e) {
                    e.printStackTrace();
                }
                // The tree is walked on the UI thread, so list is filled and the adapter told
                // there together.
                PListObject root = parser.getHandler().getPlist().getRootElement();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parsePListObject(root, true);
                        if (dialog!=null)
                            dialog.dismiss();
                        adapter.notifyDataSetChanged();

                    }
                });
            }
        }).start();

    }

    /**
     * Walks one plist node. For strings, t chooses the target: true appends to the open bean's
     * cities, false sets its state. Strings are dropped while cb is null, and other scalar types
     * are ignored.
     */
    void parsePListObject(PListObject object, boolean t) {
        // Nodes nest: a root array reaches parseArray through here, and the dicts inside it reach
        // parseDict. Each dict value comes back here, and only string nodes use t.
        if (object instanceof Dict) {
            parseDict((Dict) object);
        } else if (object instanceof Array) {
            parseArray((Array) object);
        } else if (object instanceof com.quaranor.timejob.plist.xml.plist.domain.String) {
            com.quaranor.timejob.plist.xml.plist.domain.String base = (com.quaranor.timejob.plist.xml.plist.domain.String) object;
            if (cb!=null){
                if (t){
                    cb.getCities().add(base.getValue());
                }else {
                    cb.setState(base.getValue());
                }
            }
        }
    }

    private void parseArray(Array array) {
        // Every array element is walked with t true, so all strings in an array under any
        // non-state key are appended to the open bean's cities.
        for (int i = 0; i < array.size(); i++) {
            parsePListObject(array.get(i), true);
        }
    }

    /**
     * Assembly depends on the order in which getConfigMap's keys are visited. For example, with
     * {cities: [A, B], state: X} visited cities first, a new bean is added with cities [A, B],
     * then gets state X, and cb is reset. If state is visited first, cb is still null and X is
     * dropped.
     */
    private void parseDict(Dict dict) {
        Map<String, PListObject> map = dict.getConfigMap();
        for (String key : map.keySet()) {
            // The state key closes the current bean after its value is set, so the next non-state
            // key starts a new one.
            if (key.equals("state")){
                parsePListObject(map.get(key),false);
                cb = null;
            }else {
                // A bean is created by the first non-state key and added to list right away. It
                // stays open in cb across further keys, even into the next dict, until a state key
                // closes it.
                if (cb==null){
                    cb = new CityInfoBean();
                    List<String> cities = new ArrayList<>();
                    cb.setCities(cities);
                    list.add(cb);
                }
                parsePListObject(map.get(key),true);
            }
        }
    }
    /**
     * Bean under construction during the walk; it is null between a state key and the next
     * non-state key. The walk runs inside runOnUiThread, so cb is changed only on the UI thread.
     */
    CityInfoBean cb;
}
