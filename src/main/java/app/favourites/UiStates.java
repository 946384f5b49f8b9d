package app.favourites;

import Cr.A_2;
import Cr.Q_2;

import app.home.SortOrder;

import ralverex.detail.DrawTime;

import kotlin.collections.CollectionsKt;

/**
 * Singleton holding the shared screen state flows.
 */
public final class UiStates {

    /**
     * Single shared instance; the state lives in static fields, so every reference sees the same
     * values.
     */
    public static final UiStates INSTANCE = new UiStates();

    /**
     * Defaults before any update: not loading, page and count zero, empty result, no selection,
     * default sort order, no error.
     */
    private static final A_2 loadingState = Q_2.a(Boolean.FALSE);
    private static final A_2 pageState = Q_2.a(0);
    private static final A_2 countState = Q_2.a(0);
    private static final A_2 resultState = Q_2.a(DrawTime.Empty.INSTANCE);
    private static final A_2 itemsState = Q_2.a(CollectionsKt.n());
    private static final A_2 selectedState = Q_2.a(null);
    private static final A_2 filterState = Q_2.a(SortOrder.DEFAULT);
    private static final A_2 errorState = Q_2.a(null);

    private UiStates() {
    }

    public A_2 getLoadingState() {
        return loadingState;
    }

    public A_2 getPageState() {
        return pageState;
    }

    public A_2 getCountState() {
        return countState;
    }

    public A_2 getResultState() {
        return resultState;
    }

    public A_2 getItemsState() {
        return itemsState;
    }

    public A_2 getSelectedState() {
        return selectedState;
    }

    public A_2 getFilterState() {
        return filterState;
    }

    public A_2 getErrorState() {
        return errorState;
    }

}
