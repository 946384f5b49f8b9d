package app.resources;

/**
 * These are static final compile-time constants, so the compiler inlines them into callers.
 * Changing one means recompiling every user of it.
 */
public abstract class OffsetConstants {
    public static final int OFFSET_A = 0;
    public static final int OFFSET_B = 4;
    public static final int OFFSET_C = 8;
    /**
     * The offsets rise with uneven gaps: 0 to 4 is 4, 4 to 8 is 4, and 8 to 14 is 6.
     */
    public static final int OFFSET_D = 14;

    /**
     * The names that the given bindings read for these variable ids.
     */
    public static final int errorPresentationId = OFFSET_B;
    public static final int stateId = OFFSET_B;
    public static final int item = OFFSET_C;
    public static final int itemId = OFFSET_C;
    public static final int dataId = OFFSET_C;
    /**
     * The field id that an observed LiveData reports its change with (BR._all): the bindings compare it in
     * onFieldChange.
     */
    public static final int valueId = OFFSET_A;
    /**
     * The row variable of the ticketui mapper's item bindings that read their model under this name: every adapter
     * row sets it through BindingViewHolder as BR.item.
     */
    public static final int MODEL = OFFSET_C;
    public static final int viewModel = OFFSET_D;
    public static final int viewModelId = OFFSET_D;
}
