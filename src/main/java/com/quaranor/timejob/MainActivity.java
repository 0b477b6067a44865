/*
 * Main screen with a left drawer, a three-tab bottom bar and a title bar. onCreate binds views,
 * creates the three fragments, shows the home fragment on a fresh start, registers this activity
 * with TimeJobApp, and builds the drawer header and the tabs. onResume calls initUser, which
 * reloads the user row from LitePal by the saved phone number and fills the drawer header when
 * logged in. Drawer rows open their screen, or the login screen when there is no user or no login.
 * The back key asks for confirmation and then finishes every registered activity.
 */
package com.quaranor.timejob;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quaranor.timejob.adapter.DrawerAdapter;
import com.quaranor.timejob.bean.TabEntity;
import com.quaranor.timejob.bean.UserBean;
import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.utils.SpTools;
import com.quaranor.timejob.utils.Tools;
import com.quaranor.timejob.view.DialogCallBack;
import com.quaranor.timejob.view.base.BaseActivity;
import com.quaranor.timejob.view.ui.BaomingFragment;
import com.quaranor.timejob.view.ui.CollectingActivity;
import com.quaranor.timejob.view.ui.FeedbackActivity;
import com.quaranor.timejob.view.ui.HealthActivity;
import com.quaranor.timejob.view.ui.HomeFragment;
import com.quaranor.timejob.view.ui.KankanFragment;
import com.quaranor.timejob.view.ui.LoginActivity;
import com.quaranor.timejob.view.ui.SettingActivity;
import com.quaranor.timejob.view.ui.SystemActivity;
import com.quaranor.timejob.view.ui.UserInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.left_drawer)
    ListView listView;
    @BindView(R.id.main_tablayout)
    CommonTabLayout tabLayout;
    /**
     * 当前标题
     */
    @BindView(R.id.home_title)
    TextView title;
    @BindView(R.id.home_titleLayout)
    View titleLayout;

    HomeFragment homeFragment;
    KankanFragment kankanFragment;
    BaomingFragment baomingFragment;

    DrawerAdapter drawerAdapter;

    /**
     * Unselected and selected icons, indexed by tab position; initTab reads entry i of both arrays
     * for each entry of R.array.tabs_arry, so that string array may hold at most three entries or
     * the loop throws ArrayIndexOutOfBoundsException.
     */
    int[] icons = new int[]{R.mipmap.homepage1,R.mipmap.tab_kankan,R.mipmap.tab_baoming};
    /**
     * For each tab, icons_on[i] is passed to TabEntity ahead of icons[i].
     */
    int[] icons_on = new int[]{R.mipmap.homepage,R.mipmap.tab_kankans,R.mipmap.tab_baomings};

    /**
     * Filled once by initTab and then handed to the tab layout.
     */
    ArrayList<CustomTabEntity> mTabEntity = new ArrayList<>();

    /**
     * Replaced on every onResume; null when no stored row matches the saved phone, which the
     * drawer click handler treats like being logged out.
     */
    UserBean userBean;

    /**
     * Drawer header views, created in initView; initUser writes into icon and name, which works
     * because onCreate always runs before onResume.
     */
    View head;
    CircleImageView icon;
    TextView name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        homeFragment = new HomeFragment();
        kankanFragment = new KankanFragment();
        baomingFragment = new BaomingFragment();
        // On recreation the fragment manager restores the fragment that was in content_frame, so
        // adding here again would stack a second home fragment.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame,homeFragment).commit();
        // Registered under its class name so killAllActivity can finish it; a later instance with
        // the same name replaces this entry.
        TimeJobApp.getInstance().addActivity(getClass().getName(),this);
        initView();
        initTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so changes made in the login or user info screens show after
        // returning.
        initUser();
    }

    void initUser(){
        userBean = DataSupport.where("phone = ?",SpTools.getString(this,SpTools.PHONE)).findFirst(UserBean.class);
        // Both checks must pass; otherwise the header keeps whatever it showed before.
        if (userBean != null && TimeJobApp.getInstance().isLogin()){
            // Queued to run later on the UI thread through the icon view's message queue.
            icon.post(new Runnable() {
                @Override
                public void run() {
                    // A non-empty icon is loaded as a local file path; an empty or null one falls
                    // back to the default image.
                    if (!TextUtils.isEmpty(userBean.getIcon())){
                        Glide.with(MainActivity.this).load(new File(userBean.getIcon())).into(icon);
                    }else {
                        icon.setImageResource(R.mipmap.defalut);
                    }
                    // Only the in-memory bean gets the six-character random name, and no save call
                    // follows here, so a later resume that loads a blank name draws a new one.
                    if (TextUtils.isEmpty(userBean.getName())) userBean.setName(Tools.getRandomString(6));
                    name.setText(userBean.getName());
                }
            });
        }
    }

    void initView(){
        head = LayoutInflater.from(this).inflate(R.layout.drawer_head,null);
        icon = head.findViewById(R.id.drawer_head_icon);
        name = head.findViewById(R.id.drawer_head_name);
        head.findViewById(R.id.drawer_head_hit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades the tapped view from transparent to opaque over 300 ms as click feedback.
                ObjectAnimator.ofFloat(v,View.ALPHA,0,1).setDuration(300).start();
                startActivity(new Intent(MainActivity.this,SystemActivity.class));
            }
        });
        // With the header added, the header sits at position 0 and adapter rows start at 1, so
        // case 1 below is the first DrawerAdapter row.
        listView.addHeaderView(head);
        drawerAdapter = new DrawerAdapter(this);
        listView.setAdapter(drawerAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 (the header) and positions above 5 fall through with no action.
                switch (position){
                    case 1:
                        // Each case follows the same rule: no stored user or no login sends the
                        // user to LoginActivity, otherwise to that row's screen.
                        if (userBean == null || !TimeJobApp.getInstance().isLogin()) startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        else startActivity(new Intent(MainActivity.this,UserInfoActivity.class));
                        break;
                    case 2:
                        if (userBean == null || !TimeJobApp.getInstance().isLogin()) startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        else startActivity(new Intent(MainActivity.this,HealthActivity.class));
                        break;
                    case 3:
                        if (userBean == null || !TimeJobApp.getInstance().isLogin()) startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        else startActivity(new Intent(MainActivity.this,CollectingActivity.class));
                        break;
                    case 4:
                        if (userBean == null || !TimeJobApp.getInstance().isLogin()) startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        else startActivity(new Intent(MainActivity.this,FeedbackActivity.class));
                        break;
                    case 5:
                        if (userBean == null || !TimeJobApp.getInstance().isLogin()) startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        else startActivity(new Intent(MainActivity.this,SettingActivity.class));
                        break;
                }
            }
        });
    }

    void initTab(){
        // Tab titles come from this array; title i pairs with icon entry i.
        String[] ts = getResources().getStringArray(R.array.tabs_arry);
        for (int i=0; i<ts.length;i++){
            mTabEntity.add(new TabEntity(ts[i],icons_on[i],icons[i]));
        }
        tabLayout.setTabData(mTabEntity);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions 0, 1 and 2 map to the home, kankan and baoming fragments.
                switchFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * ButterKnife wires this to R.id.home_menu through MainActivity_ViewBinding.
     */
    @OnClick({R.id.home_menu})
    public void onClick(View view) {
        ObjectAnimator.ofFloat(view,View.ALPHA,0,1).setDuration(300).start();
        switch (view.getId()){
            case R.id.home_menu:
                // Toggles the left drawer: closes it if open, otherwise opens it.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)){
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
        }
    }

    /**
     * 切换页面
     */
    void switchFragment(int type){
        // Each case reuses the single fragment instance created in onCreate, so its fields survive
        // tab switches. Tab 0 takes the app name as its title and the others take fixed strings.
        // Values outside 0 to 2 change nothing.
        switch (type){
            case 0:
                title.setText(getString(R.string.app_name));
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,homeFragment).addToBackStack(null).commit();
                break;
            case 1:
                title.setText("看看");
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,kankanFragment).addToBackStack(null).commit();
                break;
            case 2:
                title.setText("报名");
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,baomingFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never pops fragments or closes the
        // activity by itself; only the dialog callback does.
        DialogUtils.showHitDialog(this, "确认退出应用？", "取消", "确定", new DialogCallBack() {
            @Override
            public void callback(View view) {
                // Finishes every activity registered through addActivity, including this one, and
                // empties the map.
                TimeJobApp.getInstance().killAllActivity();
                finish();
            }
        });
    }
}
