/*
 * Copies web-view settings carried as extras on a received broadcast into the object returned by
 * CoreManager.getInstance().getWebViewConfig(). The six extra keys are static fields filled by
 * initKeys. The static initializer runs initKeys before onReceive can be invoked.
 */
package com.lormeto.cyfsecurity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import strings.StringDecoder;

public class CYFWebViewBroadCastReceiver extends BroadcastReceiver {

    static String intExtraKey;
    static String stringArrayExtraKey;
    static String stringExtraKey;
    static String booleanExtraKey;
    static String clearExtraKey;
    static String resetExtraKey;

    static {
        initKeys(false);
    }

    /**
     * With refresh true, the method first runs the false path and then assigns every key again, so
     * both calls end with the same decoded values.
     */
    public static void initKeys(boolean refresh) {
        if(refresh) initKeys(false);
        intExtraKey = StringDecoder.decode("");
        stringArrayExtraKey = StringDecoder.decode("");
        stringExtraKey = StringDecoder.decode("");
        booleanExtraKey = StringDecoder.decode("");
        clearExtraKey = StringDecoder.decode("");
        resetExtraKey = StringDecoder.decode("");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Steps run in a fixed order: string, array, enabled, mode, clear, reset. An exception
        // stops the remaining steps, but setters already run stay applied.
        try {
            String stringExtra = intent.getStringExtra(stringExtraKey);
            if(stringExtra != null) { CoreManager.getInstance().getWebViewConfig().setStringValue(stringExtra); }
            String[] stringArrayExtra = intent.getStringArrayExtra(stringArrayExtraKey);
            if(stringArrayExtra != null) { CoreManager.getInstance().getWebViewConfig().setStringArrayValue(stringArrayExtra); }
            // The default true is never used, since setEnabled runs only when the extra is
            // present.
            Boolean enabled = intent.getBooleanExtra(booleanExtraKey,true);
            if(intent.hasExtra(booleanExtraKey)) { CoreManager.getInstance().getWebViewConfig().setEnabled(enabled); }
            int mode = intent.getIntExtra(intExtraKey, 0);
            if(intent.hasExtra(intExtraKey)) { CoreManager.getInstance().getWebViewConfig().setMode(mode); }
            // clear and reset run only when their extra is present and true, with clear before
            // reset.
            if(intent.getBooleanExtra(clearExtraKey, false)) { CoreManager.getInstance().getWebViewConfig().clear(); }
            if(intent.getBooleanExtra(resetExtraKey, false)) { CoreManager.getInstance().getWebViewConfig().reset(); }
        } catch (Exception ignored) {

        }
    }
}
