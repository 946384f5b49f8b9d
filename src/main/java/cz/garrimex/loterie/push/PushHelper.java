package cz.garrimex.loterie.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.listener.OnPushRequestListener;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.preferences.NotificationPreferences;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that builds the register and unregister JSON for the push server from the user's
 * notification settings.
 */
public class PushHelper {
    public static final String TAG = PushHelper.class.getSimpleName();
    /**
     * Created eagerly when the class loads. The constructor calls GarrimexApp.getInstance(), so the
     * application object must exist before PushHelper is first touched.
     */
    private static PushHelper sInstance = new PushHelper();
    private GoogleCloudMessaging mGcm;
    private Context mContext;

    /** sender ID pro google cloud messaging  */
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    public static final String KEY_SENDER_ID = "SENDER_ID";

    /** preference soubor, kde budou ulozeny veci pro push */
    private static final String PUSH_PREFERENCES = "PUSH_PREFERENCES";

    public static final String KEY_SMOBIL_POS = "sazkamobil_pos";
    public static final String KEY_SPORTKA_POS = "sportka_pos";
    public static final String KEY_STASNYCH10_POS = "stastnych_pos";
    public static final String KEY_EUROJACKPOT_POS = "eurojackpot_pos";
    public static final String KEY_EUROMILIONY_POS = "euromiliony_pos";

    private PushHelper() {
        if (mContext == null) {
            // The application context is kept, so this long-lived singleton holds no activity.
            mContext = GarrimexApp.getInstance().getApplicationContext();
            initGCM();
        }
    }

    // ***************  key konstanty pro zpravu urcenou serveru *****************
    private static final int OS_ANDROID = 1;

    private static final String OS = "os";
    private static final String PUSH_KEY = "push_key";
    private static final String APP_VERSION = "app_version";
    private static final String CMD = "cmd";
    private static final String CMD_REGISTER = "register";
    private static final String CMD_UNREGISTER = "unregister";
    private static final String COMPETITIONS = "competitions";
    private static final String INFO_PUSH = "info_push";
    private static final String SPORTKA = "sportka";
    private static final String STASTNYCH10 = "stastnych10";
    private static final String EUROJACKPOT = "eurojackpot";
    private static final String EUROMILIONY = "euromiliony";
    private static final String SAZKAMOBIL = "sazkamobil";
    private static final String PRE = "pre";
    private static final String POS = "pos";
    private static final String STATE = "state";
    private static final String TIME = "time";
    private static final String ONLY_EXTRA = "only_extra";

    public static PushHelper getInstance() {
        return sInstance;
    }


    private void initGCM() {
        if (mGcm == null) {
            mGcm = GoogleCloudMessaging.getInstance(mContext);
        }
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(PUSH_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Uloží senderId do shared preferences.
     * @param senderId senderId ziskany z registrace GCM
     */
    private void saveSenderId(String senderId) {
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor editor  = preferences.edit();
        editor.putString(KEY_SENDER_ID, senderId);
        // commit() writes synchronously. It is reached only from doInBackground, off the main
        // thread.
        editor.commit();
    }

    /**
     * Vrátí uložený senderId, pokud žádný uložený není, vrátí prázdný řetězec.
     * @return senderId
     */
    public String getSenderId() {
        // An empty string means not yet registered. registerPush relies on isEmpty() to decide
        // whether to call register.
        String senderId = getSharedPreferences().getString(KEY_SENDER_ID, "");

        return senderId;

    }

    /**
     * Vytvoři kostru komunikačního jsonu.
     */
    private JSONObject getCommonRequest(String cmd) {
        JSONObject request = new JSONObject();

        try {
            request.put(CMD, cmd);
            request.put(OS, OS_ANDROID);
            request.put(PUSH_KEY, getSenderId());
            request.put(APP_VERSION, 90);

        } catch (JSONException e) {
            // The request is still returned, possibly without some keys.
            Log.e(TAG, e.getMessage());
        }

        return request;
    }

    /**
     * Doplni do requestu nastaveni push notifikaci pro jednotlive hry podle
     * nastaveni uzivatele.
     */
    private void addPushBySettings(JSONObject request) {
        JSONObject competitions = new JSONObject();
        try {
            // org.json keeps the reference, so games added to competitions below still appear in
            // the request.
            request.put(COMPETITIONS, competitions);
            int infoPush = (NotificationPreferences.isInfoNotificationEnabled(mContext)) ? 1 : 0;
            request.put(INFO_PUSH, infoPush);

            competitions.put(SPORTKA, getPushSettingsForGame(GarrimexApp.Game.SPORTKA));
            competitions.put(STASTNYCH10, getPushSettingsForGame(GarrimexApp.Game.STASTNYCH10));
            competitions.put(EUROJACKPOT, getPushSettingsForGame(GarrimexApp.Game.EUROJACKPOT));
            competitions.put(EUROMILIONY, getPushSettingsForGame(GarrimexApp.Game.EUROMILIONY));
            competitions.put(SAZKAMOBIL, getPushSettingsForGame(GarrimexApp.Game.SAZKAMOBIL));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject getPushSettingsForGame(GarrimexApp.Game game) {
        JSONObject gameJSON = new JSONObject();
        int preState = 0;
        int posState = 0;
        // The time is read and sent even when notifications for the game are off. In that case
        // both states are 0.
        int time = NotificationPreferences.getNotificationTime(game, mContext);
        boolean onlyExtra = false;

        // pokud je zapnute obecny upozornovani pro hru
        if (NotificationPreferences.isNotificationForGameEnabled(game, mContext)) {
            // pokud je povoleno upozornovani po zahajeni hry
            if (NotificationPreferences.isNotificationAfterEnabled(game, mContext)) {
                posState = 1;
            }

            // pokud je jen pred zahajenim hry na extra cisla
            if (NotificationPreferences.isNotificationExtraEnabled(game, mContext)) {
                onlyExtra = true;
                preState = 1;
            }

            // pokud je upozornovani pred zahajenim hry zapnute
            if (NotificationPreferences.isNotificationBeforeEnabled(game, mContext)) {
                // This runs after the extra check, so an enabled before setting wins. Extra and
                // before give state 1 with only_extra 0. Extra alone gives state 1 with only_extra
                // 1.
                preState = 1;
                onlyExtra = false;
            }
        }

        try {
            JSONObject preJSON = new JSONObject();
            preJSON.put(STATE, preState);
            preJSON.put(TIME, time);
            preJSON.put(ONLY_EXTRA, onlyExtra ? 1 : 0);

            JSONObject posJSON = new JSONObject();
            posJSON.put(STATE, posState);

            gameJSON.put(PRE, preJSON);
            gameJSON.put(POS, posJSON);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        return gameJSON;
    }

    /**
     * Registrates push service async task.
     * @param listener
     */
    public void registerPush(final OnPushRequestListener listener) {
        // register() blocks on the network, so it runs in the background. onPostExecute then
        // builds and sends the request on the main thread.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                if (mGcm == null) {
                    mGcm = GoogleCloudMessaging.getInstance(mContext);
                }
                try {
                    // zaregistruje google push a vrati senderId
                    if (getSenderId().isEmpty()) {
                        // Registration happens only once; later calls reuse the stored value. If
                        // it throws IOException nothing is saved, and no register request is
                        // sent.
                        String senderId = mGcm.register(SENDER_ID);
                        saveSenderId(senderId);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                if (getSenderId().isEmpty()) {
                    listener.onError();
                    return;
                }
                // vytvori request pro server
                JSONObject request = getCommonRequest(CMD_REGISTER);

                addPushBySettings(request);

                // odesle finalni zpravu serveru
                GarrimexRequest.sendPushRequest(mContext, request, listener, true);
            };
        }.execute(null, null, null);
    }

    /**
     * Odregistrovani push pro danyho uzivatele ze serveru
     * @param listener
     */
    public void unregisterPush(OnPushRequestListener listener) {
        // vytvori request pro server
        JSONObject request = getCommonRequest(CMD_UNREGISTER);

        // odesle finalni zpravu serveru
        GarrimexRequest.sendPushRequest(mContext, request, listener, false);
    }
}
