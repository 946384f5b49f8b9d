/*
 * Decides whether a syndicate IgtException can be ignored by checking the code in its error
 * response against a fixed set. isIgnorable forwards to the private check. The set is built once
 * when the class loads and is not changed afterwards.
 */
package app.syndicate.error;

import app.betting.error.IgtException;

import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class SyndicateErrors {

    /**
     * This set holds twelve codes. Any code outside it makes isIgnorable return false.
     */
    private static final Set<ErrorCode> ignorableErrors = SetsKt.setOf(new ErrorCode[]{ErrorCode.DRAW_NOT_ACTIVE, ErrorCode.INVALID_NUMBER_OF_FRACTIONS, ErrorCode.CLOSED_FOR_JOIN, ErrorCode.SINGLE_PLAYER_CANNOT_PURCHASE_ALL_FRACTIONS, ErrorCode.MAXIMUM_NUMBER_OF_FRACTIONS_EXCEEDED, ErrorCode.JOIN_TIME_EXPIRED, ErrorCode.CREATE_TIME_EXPIRED, ErrorCode.JOIN_GAME_UNMATCHED, ErrorCode.MAXIMUM_NUMBER_OF_CYLALIX_REACHED, ErrorCode.CYLALIX_SUPRESSED, ErrorCode.INVALID_CHARACTERS_IN_SYNDICATE_NAME, ErrorCode.JOIN_DRAW_DAY_UNMATCHED});

    /**
     * Passing a null error throws a NullPointerException when getIgtErrorResponse is called.
     */
    public static final boolean isIgnorable(IgtException error) {
        return isIgnorableError(error);
    }

    private static final boolean isIgnorableError(IgtException igtException) {
        // The response is never null (see IgtException).
        return ignorableErrors.contains(igtException.getIgtErrorResponse().getCode());
    }
}
