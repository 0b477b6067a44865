/*
 * Empty support Fragment subclass, the base of fragments such as BaomingFragment.
 */
package com.quaranor.timejob.view.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
