/*
 * Builds two kinds of titleless dialog: a loading box that is shown and returned to the caller,
 * and a message box with cancel and confirm buttons.
 */
package com.quaranor.timejob.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.view.DialogCallBack;

public class DialogUtils {

    /**
     * 显示加载框，由调用方 dismiss
     */
    public static Dialog showLoading(Context context) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        // Only outside touches are blocked; the back key can still cancel, since setCancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 提示框：取消直接关闭，确定先回调再关闭
     */
    public static void showHitDialog(Context context, String message, String cancel, String confirm, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hit);
        TextView msg = dialog.findViewById(R.id.dialog_hit_message);
        TextView cancelView = dialog.findViewById(R.id.dialog_hit_cancel);
        TextView confirmView = dialog.findViewById(R.id.dialog_hit_confirm);
        msg.setText(message);
        cancelView.setText(cancel);
        confirmView.setText(confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so if it throws, the dialog stays open.
                callBack.callback(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
