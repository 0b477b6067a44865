package com.quaranor.timejob.view.base;

/**
 * 带标题栏页面的基类
 */
public class BaseTitleActivity extends BaseActivity {
}
