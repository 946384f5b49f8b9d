/*
 * Keeps eight MutableStateFlow values in static fields behind the one INSTANCE, so every caller of
 * these getters reads and writes the same state. The getters hand out the mutable flows
 * themselves, so any holder can set values as well as observe them. As Kotlin state flows, each
 * one keeps only its latest value and does not emit again when it is set to an equal value.
 */
package app.favourites;

import java.util.List;

import app.home.SortOrder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import model.RefreshState;

import kotlin.collections.CollectionsKt;

/**
 * Singleton holding the shared screen state flows.
 */
public final class UiStates {

    public static final UiStates INSTANCE = new UiStates();

    /**
     * Defaults before any update: filters collapsed, page and count zero, empty result, no selection,
     * default sort order, no error.
     */
    private static final MutableStateFlow<Boolean> filtersExpanded = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private static final MutableStateFlow<Integer> pageState = StateFlowKt.MutableStateFlow(0);
    private static final MutableStateFlow<Integer> countState = StateFlowKt.MutableStateFlow(0);
    private static final MutableStateFlow<RefreshState> resultState = StateFlowKt.MutableStateFlow(RefreshState.Empty.INSTANCE);
    /**
     * Setting an equal list does not emit, so a change only reaches collectors when it produces an
     * unequal list.
     */
    private static final MutableStateFlow<List<Integer>> itemsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /**
     * Starts at null, which the flow treats as an ordinary value, so collectors must handle a null
     * selection.
     */
    private static final MutableStateFlow<String> selectedState = StateFlowKt.MutableStateFlow(null);
    private static final MutableStateFlow<SortOrder> filterState = StateFlowKt.MutableStateFlow(SortOrder.DEFAULT);
    /**
     * Holds null rather than FALSE before the first update, so observers see three states: null,
     * true and false.
     */
    private static final MutableStateFlow<Boolean> errorState = StateFlowKt.MutableStateFlow(null);

    /**
     * The private constructor leaves INSTANCE as the only instance, though the flows are static
     * and would be shared by any instance anyway.
     */
    private UiStates() {
    }

    public MutableStateFlow<Boolean> getFiltersExpanded() {
        return filtersExpanded;
    }

    public MutableStateFlow<Integer> getPageState() {
        return pageState;
    }

    public MutableStateFlow<Integer> getCountState() {
        return countState;
    }

    public MutableStateFlow<RefreshState> getResultState() {
        return resultState;
    }

    public MutableStateFlow<List<Integer>> getItemsState() {
        return itemsState;
    }

    public MutableStateFlow<String> getSelectedState() {
        return selectedState;
    }

    public MutableStateFlow<SortOrder> getFilterState() {
        return filterState;
    }

    public MutableStateFlow<Boolean> getErrorState() {
        return errorState;
    }

}
