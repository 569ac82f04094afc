/*
 * Wraps the system DownloadManager in a lazily created single instance. startDownload enqueues an
 * APK download into the app's external Downloads folder and returns the download id. The other
 * methods take that id to look up the local URI, the content Uri or the status.
 */
package com.soldevex.yyzh.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class FileDownloadManager {

    private static FileDownloadManager instance;
    private DownloadManager downloadManager;
    private Context context;

    /**
     * Stores the application context so the shared instance does not keep a reference to the
     * Activity it was first created from.
     */
    private FileDownloadManager(Context context) {
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; context arguments passed in later calls are ignored
     * once the instance exists.
     */
    public static FileDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloadManager(context);
        }
        return instance;
    }

    public long startDownload(String url, String downloadInfo, String apkInfo,String  downloadFileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // The notification is shown while the download runs and stays visible after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // ".apk" is appended to the name, so "update" is saved as update.apk in the app-specific
        // Download directory, while the title shows the name without the extension.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, downloadFileName+".apk");
        request.setTitle(downloadFileName);
        request.setDescription(apkInfo);
        request.setMimeType("application/vnd.android.package-archive");
        return downloadManager.enqueue(request);
    }

    public String getDownloadPath(long downloadId) {
        // Stays null when no row matches the id; when a row is found the value is the
        // COLUMN_LOCAL_URI string, which is a URI and not a plain file path.
        String downloadPath = null;

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
                    downloadPath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }

        return downloadPath;
    }

    public Uri getDownloadUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public int getDownloadStatus(long downloadId) {
        // -1 means no row was found for the id; otherwise the value is one of DownloadManager's
        // STATUS_ constants read from COLUMN_STATUS.
        int downloadStatus = -1;

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                    downloadStatus = cursor.getInt(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }

        return downloadStatus;
    }


    /**
     * Checks the enabled state of the system downloads provider package; the default and enabled
     * states count as available, while the three disabled states count as unavailable.
     */
    public static boolean isDownloadManagerAvailable(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        } catch (Exception e) {
            // Any exception, such as getApplicationEnabledSetting failing when the provider
            // package is not installed, is treated as unavailable.
            return false;
        }
    }




}
