/*
 * Empty support FragmentActivity subclass; BaseTitleActivity and its screens build on it.
 */
package com.quaranor.timejob.view.base;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
