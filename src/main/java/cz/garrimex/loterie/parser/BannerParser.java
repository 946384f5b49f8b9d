/*
 * Picks a banner to display from a locally cached list and refreshes that cache from the network.
 * parseBanner first reads the cached JSON through FileDAO. It filters that list to banners whose
 * validity window contains the current moment and hands one at random to the listener. It then
 * starts a request whose response only overwrites the cache, so fresh data is seen on a later
 * call. The cache file name is the state shared by the save and load paths.
 */
package cz.garrimex.loterie.parser;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cz.garrimex.loterie.dao.FileDAO;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.BannerCollection;
import cz.garrimex.loterie.model.banner.AndroidBanner;
import cz.garrimex.loterie.model.banner.BannerResponse;
import cz.garrimex.loterie.net.BannerRequest;
import cz.garrimex.loterie.net.GarrimexClient;
import cz.garrimex.loterie.net.jackson.Jsonator;
import cz.garrimex.loterie.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class BannerParser {

    public final String TAG = BannerParser.class.getSimpleName();

    private FragmentActivity mActivity;

    final String URL_BANNER = "https://www.lottery.example/web/media/support/bannery.xml";
    final String URL_BANNER_JSON = "https://www.lottery.example/web/media/support/banners.json";
    /**
     * Single cache file, written by both saveBanners overloads and read back by loadBanners as a
     * BannerResponse.
     */
    final String BANNERS_FILENAME = "banners";
    final String XML_DATE_FORMAT = "d.M.yyyy";
    final String JSON_DATE_FORMAT = "d.M.yyyy h:m";

    public BannerParser(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * The listener is called at most once, synchronously, and only when a cache exists; with no
     * cache the caller hears nothing from this call. Network failures are only logged.
     */
    public void parseBanner(final OnRequestListener<AndroidBanner> listener) {

        BannerResponse banners = loadBanners();
        if (banners != null) {
            // getBannerToShow returns null when no banner is currently valid, so listeners must
            // accept null.
            listener.onRequestSuccess(getBannerToShow(banners));
        }

        final BannerRequest request = new BannerRequest(
                URL_BANNER_JSON,
                new Response.Listener<BannerResponse>() {
                    @Override
                    public void onResponse(BannerResponse bannerResponse) {
                        saveBanners(bannerResponse);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if ( volleyError != null ){
                    Log.e(TAG, volleyError.toString());
                }
            }
        });

        GarrimexClient.getInstance().executeRequest(mActivity, request, URL_BANNER_JSON);
    }

    private void saveBanners(BannerResponse banners) {
        String bannerSer = Jsonator.getJsonFromObject(banners);
        FileDAO.writeObjectToFile(mActivity, bannerSer, BANNERS_FILENAME);
    }

    private void saveBanners(BannerCollection banners) {
        String bannerSer = Jsonator.getJsonFromObject(banners);
        FileDAO.writeObjectToFile(mActivity, bannerSer, BANNERS_FILENAME);
    }

    private BannerResponse loadBanners() {
        BannerResponse result = null;
        Object object = FileDAO.readObjectFromFile(mActivity, BANNERS_FILENAME);

        if ( object != null ) {
            // The cache holds the JSON text produced by Jsonator, so the stored object is cast
            // back to String before parsing.
            String bannerSer = ( String ) object;
            result = Jsonator.getObjectFromJson(bannerSer, BannerResponse.class);
        }

        return result;
    }

    private AndroidBanner getBannerToShow(BannerResponse bannerList) {
        Calendar nowDate = Calendar.getInstance();
        List<AndroidBanner> result = new ArrayList<>();

        // Both bounds are strict: a banner whose start or end equals the current moment is
        // skipped.
        for (AndroidBanner banner : bannerList.getAndroidBanner()) {
            // pokud je aktualni datum mezi validFrom a validTo
            if( DateUtils.getCalendarDate(banner.getValidFrom(), JSON_DATE_FORMAT).before(nowDate) &&
                    DateUtils.getCalendarDate(banner.getValidTo(), JSON_DATE_FORMAT).after(nowDate)) {
                result.add(banner);
            }
        }

        // Uniform random pick among the valid banners, or null if none passed the window check.
        return (result.size()>0) ? result.get(new Random().nextInt(result.size())) : null;
    }
}
