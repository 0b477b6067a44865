package com.quaranor.timejob;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaranor.timejob.utils.DialogUtils;
import com.quaranor.timejob.view.DialogCallBack;
import com.quaranor.timejob.view.base.BaseTitleActivity;

public class WebActivity extends BaseTitleActivity {

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.web_shuaxin)
    ImageView shuaxin;

    /**
     * Default page, replaced in onCreate by a non-empty "url" extra.
     */
    String url = "http://www.webapp.example/wx/index.html?tdsourcetag=s_pcqq_aiomsg";

    Dialog dialog;

    WebSettings webSettings;

    @OnClick({R.id.web_shuaxin})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.web_shuaxin:
                web.reload();
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        ButterKnife.bind(this);
        String u = getIntent().getStringExtra("url");
        // A missing or empty extra keeps the default address.
        if (!TextUtils.isEmpty(u)) url = u;
        webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件
        // Pages loaded from file URLs may not read other file URLs or content from other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(false);
        // Starts zoomed out so the page content fits the screen width.
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!TextUtils.isEmpty(url) && url.startsWith("weixin://")){
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        WebActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(WebActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }else if (!TextUtils.isEmpty(url) && url.startsWith("xitong://")){//系统浏览器
                    try {
                        Uri content_url = Uri.parse(url.replaceAll("xitong://",""));
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        WebActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                Toast.makeText(WebActivity.this, "请先安装浏览器", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // Any other URL, including an empty one, loads inside the WebView.
                    return false;
                }

                // Both special schemes report the URL as handled even when the launch failed, so
                // the WebView never tries to load them.
                return true;
            }
        });
        // Loaded after the client is set, so redirects in the first page load also go through
        // shouldOverrideUrlLoading.
        web.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        DialogUtils.showHitDialog(this, "确认退出应用？", "取消", "确定", new DialogCallBack() {
            @Override
            public void callback(View view) {
                // Ends the whole process, not only this activity.
                System.exit(0);
            }
        });
    }

}
