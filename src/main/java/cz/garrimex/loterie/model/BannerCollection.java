/*
 * Named ArrayList of Banner objects with no behaviour of its own.
 */
package cz.garrimex.loterie.model;

import java.util.ArrayList;

/**
 * Collection of banners
 */
public class BannerCollection extends ArrayList<Banner> {

    public BannerCollection() {
        super();
    }

}
