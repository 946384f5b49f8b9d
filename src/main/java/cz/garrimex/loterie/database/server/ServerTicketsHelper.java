/*
 * Backs up the locally saved favourite and scanned tickets to a server and restores them, keyed by
 * the device's ANDROID_ID. saveTickets reads every ticket through GarrimexDataSource on a
 * background thread, serialises them into a JSON content string and posts it. loadTickets posts
 * the id together with the hash kept in shared preferences. Callers pass the server responses back
 * to processSaveTicketsResponse or processLoadTicketsResponse, which store the returned hash and,
 * for a load, write the returned tickets into the local database. The single instance is built
 * when the class loads and holds the application context, the device id and the data source.
 */
package cz.garrimex.loterie.database.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;

import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.database.GarrimexDataSource;
import cz.garrimex.loterie.database.server.response.TicketsResponse;
import cz.garrimex.loterie.listener.OnSaveTicketListener;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.TicketUtils;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerTicketsHelper {

    private static final String TAG = ServerTicketsHelper.class.getSimpleName();

    private static final String SHARED_PREFS_NAME = "shared_prefs_server_ticket";
    private static final String KEY_HASH = "hash";

    private static final String STATUS_DATA = "data";
    private static final int OS_ANDROID = 1;

    private static final String ID = "id";
    private static final String OS = "os";
    private static final String HASH = "hash";
    private static final String CONTENT = "content";
    private static final String FAVOURITES = "favourites";
    private static final String SCANNED = "scanned";

    /**
     * Matches an id made of one character repeated, such as 0000000000000000; both requests are
     * skipped for such ids.
     */
    private final String ALL_CHARS_SAME_REGEX = "^(.)\\1*$";

    /**
     * Created when the class loads. init() reads GarrimexApp.getInstance(), so the app instance must
     * exist before this class is first used.
     */
    private static ServerTicketsHelper sInstance = new ServerTicketsHelper();
    private String mId;
    private Context mContext;
    private GarrimexDataSource mDataSource;

    private ServerTicketsHelper() {
        init();
    }

    public static ServerTicketsHelper getInstance() {
        return sInstance;
    }

    private void init() {
        mContext = GarrimexApp.getInstance().getApplicationContext();
        // ANDROID_ID is read only once, here; saveTickets and loadTickets send it as the id field.
        mId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        mDataSource = GarrimexApp.getInstance().getDataSource();
    }

    /**
     * Returns the empty-string default until a hash has been saved from a server response.
     */
    private String getHashFromPreferences() {
        SharedPreferences prefs = getSharedPrefs();
        return prefs.getString(KEY_HASH, "");
    }

    private void saveHashToPreferences(@Nullable String hash) {
        if (hash != null) {
            SharedPreferences prefs = getSharedPrefs();
            // commit() writes synchronously, so the hash is on disk before the caller continues. A
            // null hash leaves any previously stored hash in place.
            prefs.edit().putString(KEY_HASH, hash).commit();
        }
    }

    private SharedPreferences getSharedPrefs() {
        return mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Produces a string shaped like {"favourites":[...],"scanned":[...]}. saveTickets puts this
     * string, not a nested object, under content, and saveContentToDb parses the same shape back.
     * A JSONException here is only logged, and the object is returned with whatever keys were
     * already put.
     */
    private String getDbContent() {
        JSONObject content = new JSONObject();
        JSONArray favourites = getTicketsByType(TicketType.FAVOURITE);
        JSONArray scanned = getTicketsByType(TicketType.SCAN);
        try {
            content.put(FAVOURITES, favourites);
            content.put(SCANNED, scanned);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return content.toString();
    }

    private JSONArray getTicketsByType(TicketType type) {
        JSONArray array = new JSONArray();
        // Walks every Game constant, so tickets of all games end up in one array. Each name costs
        // one data-source read to build the full ticket.
        for (GarrimexApp.Game game : GarrimexApp.Game.values()) {
            List<String> ticketNames = mDataSource.geTicketNames(game, type);
            for (String name : ticketNames) {
                JSONObject ticket = getTicketByName(name, type, game);
                array.put(ticket);
            }
        }
        return array;
    }

    private JSONObject getTicketByName(String ticketName, TicketType type, GarrimexApp.Game game) {
        // An empty ticket of the game's own subclass is created first, then filled in place by
        // putDataToTicket, then converted to JSON.
        Ticket ticket = initTicket(game);
        mDataSource.putDataToTicket(ticketName, type, game, ticket);
        return TicketUtils.putTicketToJSON(ticket, ticketName, game);
    }

    private Ticket initTicket(GarrimexApp.Game game) {
        Ticket ticket;
        switch (game) {
            case STASTNYCH10:
                ticket = new Stastnych10Ticket();
                break;
            case EUROMILIONY:
                ticket = new EuromilionyTicket();
                break;
            case EUROJACKPOT:
                ticket = new EurojackpotTicket();
                break;
            case KENO:
                ticket = new KenoTicket();
                break;
            case KOSTKY:
                ticket = new KostkyTicket();
                break;
            case KASICKA:
                ticket = new KasickaTicket();
                break;
            case SAZKAMOBIL:
                ticket = new SazkamobilTicket();
                break;
            // Sportka and any Game constant not listed above get a SportkaTicket.
            default:
                ticket = new SportkaTicket();
                break;
        }
        return ticket;
    }

    private void saveContentToDb(final String content) {
        // Parsing and the database writes run on an AsyncTask background thread, so this method
        // returns before the tickets are stored. If content is not valid JSON, nothing is saved.
        // optJSONArray gives null for a missing or non-array key, and saveTicketsToDb ignores
        // null.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                JSONObject object;
                try {
                    object = new JSONObject(content);
                    JSONArray favourited = object.optJSONArray(FAVOURITES);
                    JSONArray scan = object.optJSONArray(SCANNED);
                    saveTicketsToDb(favourited);
                    saveTicketsToDb(scan);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    private void saveTicketsToDb(JSONArray ticketArray) {
        if (ticketArray != null) {
            for (int i = 0; i < ticketArray.length(); i++) {
                JSONObject ticketJSON;
                // Each element has its own try block, so a malformed ticket is logged and skipped
                // while the rest of the array is still saved.
                try {
                    ticketJSON = ticketArray.getJSONObject(i);
                    GarrimexApp.Game game = getTicketGame(ticketJSON);
                    Ticket ticket = TicketUtils.getTicketFromJSON(ticketJSON, game);
                    mDataSource.saveTicket(ticket, game, false);
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }

    private GarrimexApp.Game getTicketGame(JSONObject ticket) {
        // ticketGame holds a Game ordinal; for example, 0 selects the first constant in
        // Game.values(), and a missing key also yields 0. The value must be below the number of
        // constants, and the order of the Game enum must match the order used when the ticket was
        // serialised.
        int gameInt = ticket.optInt("ticketGame");
        return GarrimexApp.Game.values()[gameInt];
    }

    public void saveTickets(OnSaveTicketListener listener) {
        // When the id is one repeated character, the method returns without sending anything and
        // without calling the listener.
        if (!mId.matches(ALL_CHARS_SAME_REGEX)) {
            new AsyncTask<Void, Void, JSONObject>() {
                @Override
                protected JSONObject doInBackground(Void[] params) {
                    JSONObject request = new JSONObject();
                    try {
                        request.put(ID, mId);
                        request.put(OS, OS_ANDROID);
                        request.put(CONTENT, getDbContent());
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    return request;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    GarrimexRequest.sendSaveTicketRequest(mContext, "https://203.0.113.10/api/ticket/save",
                            OnSaveTicketListener.RequestType.SAVE,
                            result.toString(), listener);
                }
            }.execute();
        }
    }

    public void loadTickets(OnSaveTicketListener listener) {
        if (!mId.matches(ALL_CHARS_SAME_REGEX)) {
            // Unlike saveTickets, this builds the request on the caller's thread, since it only
            // reads the stored hash.
            JSONObject request = new JSONObject();
            try {
                request.put(ID, mId);
                request.put(OS, OS_ANDROID);
                request.put(HASH, getHashFromPreferences());
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
            GarrimexRequest.sendSaveTicketRequest(mContext, "https://203.0.113.10/api/ticket/load",
                    OnSaveTicketListener.RequestType.LOAD,
                    request.toString(), listener);
        }
    }

    /**
     * Only a response with status data changes state: its hash replaces the stored one and is sent
     * with the next load request.
     */
    public void processSaveTicketsResponse(TicketsResponse response) {
        if (response != null && response.getStatus() != null
                && response.getStatus().equals(STATUS_DATA)) {

            String hash = response.getData().getHash();
            saveHashToPreferences(hash);
        }
    }

    public boolean processLoadTicketsResponse(TicketsResponse response) {
        boolean success = false;
        if (response != null
                && response.getStatus() != null
                && response.getStatus().equals(STATUS_DATA)) {
            String hash = response.getData().getHash();
            saveHashToPreferences(hash);
            // The hash is stored first, and the content save then runs in the background. A true
            // result therefore means the response was accepted, not that the tickets are already
            // written.
            saveContentToDb(response.getData().getContent());
            success = true;
        }
        return success;
    }
}
