/*
 * Holds two literal ids and three string-array ids; indexedLabels reads combi_stake_descriptions
 * and positionLabels reads combi_stake_labels.
 */
package app.resources;

public abstract class LayoutIds {
    public static int LAYOUT_A = 2130903041;
    public static int LAYOUT_B = 2130903045;
    public static int how_to_order_steps = cz.garrimex.loterie.R.array.how_to_order_steps;
    public static int indexedLabels = cz.garrimex.loterie.R.array.combi_stake_descriptions;
    public static int positionLabels = cz.garrimex.loterie.R.array.combi_stake_labels;
}
