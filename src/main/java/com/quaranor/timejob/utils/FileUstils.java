/*
 * Starts the system gallery picker and turns the picked image's Uri into a file path. The result
 * arrives in the activity's onActivityResult under the given request code.
 */
package com.quaranor.timejob.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUstils {

    /**
     * 打开系统相册选图
     */
    public static void openPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选图结果的 Uri 转成文件路径，取不到时返回 null
     */
    public static String getPhotoPath(Intent data, Context context) {
        if (data == null) return null;
        Uri uri = data.getData();
        if (uri == null) return null;
        String scheme = uri.getScheme();
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                // An empty result leaves path null; the cursor is closed either way.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
        }
        return path;
    }
}
