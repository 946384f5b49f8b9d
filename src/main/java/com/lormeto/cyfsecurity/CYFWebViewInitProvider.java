package com.lormeto.cyfsecurity;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import io.sentry.android.core.performance.AppStartMetrics;

import strings.StringDecoder;

/**
 * A ContentProvider that gives each process other than the app's main process its own WebView
 * data directory suffix.
 * <p>
 * android.webkit.WebView#setDataDirectorySuffix must be called before WebView is first used in a
 * process; initializing in a ContentProvider runs this early at process start.
 */
@SuppressWarnings("ALL")
public class CYFWebViewInitProvider extends ContentProvider {

    static String messagePrefix;
    static String logTag;

    static {
        initKeys(false);
    }

    public static void initKeys(boolean refresh) {
        if(refresh) initKeys(false);
        messagePrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
    }

    @Override
    public boolean onCreate() {
        AppStartMetrics.onContentProviderCreate(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Context context = getContext();
                if (context != null) {
                    String suffix = Application.getProcessName();
                    String packageName = context.getPackageName();

                    // Any process other than the main one gets its own WebView data directory.
                    if (!packageName.equals(suffix)) {
                        WebView.setDataDirectorySuffix(suffix);
                    }
                }
            } catch (Exception e) {
                logging.Logger.log(logTag, messagePrefix + e.getLocalizedMessage());
            }
        }
        AppStartMetrics.onContentProviderPostCreate(this);
        return false;
    }

    @Override
    public int delete(Uri url, String where, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri url, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return  null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

}
