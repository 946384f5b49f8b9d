/*
 * Enumerates twelve input kinds, such as three number groups, stake, multiplier and duration.
 */
package app.model.title;

public enum InputType {
    PRIMARY_NUMBERS,

    SECONDARY_NUMBERS,

    TERTIARY_NUMBERS,

    STAKE,

    MULTIPLIER,

    KINGS_GAME,

    SUMS,

    FIGURES,

    DURATION,

    COMBI_STAKES,

    HEAT_LEVEL,

    R6_SUB_GAME
}
