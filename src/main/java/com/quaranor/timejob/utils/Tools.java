/*
 * Static helpers for random strings, a mainland phone-number check, clipboard copy, saving an
 * image into the public Pictures folder, and starting another app's launcher activity.
 */
package com.quaranor.timejob.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class Tools {

    /**
     * There are 62 letters and digits, and getRandomString draws each character uniformly from
     * them.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * 随机字母数字串
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // A length of zero or less skips the loop and yields an empty string.
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 大陆手机号：1[3-9] 开头共 11 位
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        // matches() needs the whole string to fit. "13812345678" passes, "12345678901" fails on
        // its second digit, and a twelfth digit also fails.
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.T("已复制");
    }

    /**
     * 把图片资源保存到相册
     */
    public static void saveImage(Context context, int res) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        saveImageToGallery(context, bitmap);
    }

    /**
     * 保存到公共 Pictures 目录并通知媒体库扫描
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is named by System.currentTimeMillis() with a .jpg suffix, matching the JPEG
        // compression below.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the method returns only after the finally block closes the
            // stream, so the media scanner is never told about a partial file.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Scanning makes the new file show in gallery apps; the null listener means there is no
        // completion callback.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }

    /**
     * 打开微信
     */
    public static void towx(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setData(Uri.parse("req:" + "sampleuser0000"));
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets a non-Activity Context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start, such as the package being absent, is reported only by this
            // long toast.
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
        }
    }
}
