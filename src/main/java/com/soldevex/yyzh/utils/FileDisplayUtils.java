/*
 * Opens a document in FileDisplayActivity once storage read and write permissions are held, and
 * asks for them through EasyPermissions when they are not.
 */
package com.soldevex.yyzh.utils;

import android.Manifest;
import android.app.Activity;

import com.soldevex.yyzh.ui.main.file.FileDisplayActivity;

import pub.devrel.easypermissions.EasyPermissions;

//文件展示工具类
public class FileDisplayUtils {
    public static void displayDocUrl(Activity mContext, String path, String title) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            // Request code 10086 identifies this request in the Activity's permission result; no
            // viewer is opened during this call.
            EasyPermissions.requestPermissions(mContext, "需要访问手机存储权限！", 10086, perms);
        } else {
            FileDisplayActivity.show(mContext, path, title);
        }
    }
}
