/*
 * Turns a syndicate ErrorCode into localized dialog text: a title, a message and a hint, each
 * resolved from string resources through the given Context. The hint depends only on whether the
 * code is in SyndicateErrorViewModel.nonRetryableErrors, and that same set decides which event the
 * dialog fires, so the two must stay in step. Titles sort codes into four groups: general,
 * unavailable, unmatched and suppressed.
 */
package app.syndicate.error

import android.content.Context
import app.syndicate.resources.R
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode

class SyndicateErrorMessages(private val errorCode: ErrorCode) {

	/**
	 * For example, DRAW_NOT_ACTIVE is in the non-retryable set and gets the non-retryable hint,
	 * while INVALID_NUMBER_OF_FRACTIONS is not in it and gets the retryable hint.
	 */
	fun getHint(context: Context): String {
		return context.getString(
			if (SyndicateErrorViewModel.nonRetryableErrors.contains(errorCode)) {
				R.string.syndicate_error_hint_non_retryable
			} else {
				R.string.syndicate_error_hint_retryable
			}
		)
	}

	/**
	 * Each of the twelve listed codes has its own message. Any other code falls back to the
	 * join-draw-day-unmatched message, the same one JOIN_DRAW_DAY_UNMATCHED gets.
	 */
	fun getMessage(context: Context): String {
		return context.getString(
			when (errorCode) {
				ErrorCode.DRAW_NOT_ACTIVE -> R.string.syndicate_error_message_draw_not_active
				ErrorCode.INVALID_NUMBER_OF_FRACTIONS -> R.string.syndicate_error_message_invalid_number_of_fractions
				ErrorCode.INVALID_CHARACTERS_IN_SYNDICATE_NAME -> R.string.syndicate_error_message_invalid_characters_in_syndicate_name
				ErrorCode.CLOSED_FOR_JOIN -> R.string.syndicate_error_message_closed_for_join
				ErrorCode.SINGLE_PLAYER_CANNOT_PURCHASE_ALL_FRACTIONS -> R.string.syndicate_error_message_single_player_cannot_purchase_all_fractions
				ErrorCode.MAXIMUM_NUMBER_OF_FRACTIONS_EXCEEDED -> R.string.syndicate_error_message_maximum_number_of_fractions_exceeded
				ErrorCode.JOIN_TIME_EXPIRED -> R.string.syndicate_error_message_join_time_expired
				ErrorCode.MAXIMUM_NUMBER_OF_CYLALIX_REACHED -> R.string.syndicate_error_message_maximum_number_of_cylalix_reached
				ErrorCode.CREATE_TIME_EXPIRED -> R.string.syndicate_error_message_create_time_expired
				ErrorCode.JOIN_GAME_UNMATCHED -> R.string.syndicate_error_message_join_game_unmatched
				ErrorCode.JOIN_DRAW_DAY_UNMATCHED -> R.string.syndicate_error_message_join_draw_day_unmatched
				ErrorCode.CYLALIX_SUPRESSED -> R.string.syndicate_error_message_cylalix_suppressed
				else -> R.string.syndicate_error_message_join_draw_day_unmatched
			}
		)
	}

	/**
	 * Codes not listed here fall back to the general title, the same one the first group gets.
	 */
	fun getTitle(context: Context): String {
		return context.getString(
			when (errorCode) {
				ErrorCode.DRAW_NOT_ACTIVE,
				ErrorCode.INVALID_NUMBER_OF_FRACTIONS,
				ErrorCode.INVALID_CHARACTERS_IN_SYNDICATE_NAME -> R.string.syndicate_error_title_general

				ErrorCode.CLOSED_FOR_JOIN,
				ErrorCode.SINGLE_PLAYER_CANNOT_PURCHASE_ALL_FRACTIONS,
				ErrorCode.MAXIMUM_NUMBER_OF_FRACTIONS_EXCEEDED,
				ErrorCode.JOIN_TIME_EXPIRED,
				ErrorCode.MAXIMUM_NUMBER_OF_CYLALIX_REACHED,
				ErrorCode.CREATE_TIME_EXPIRED -> R.string.syndicate_error_title_unavailable

				ErrorCode.JOIN_GAME_UNMATCHED,
				ErrorCode.JOIN_DRAW_DAY_UNMATCHED -> R.string.syndicate_error_title_unmatched

				ErrorCode.CYLALIX_SUPRESSED -> R.string.syndicate_error_title_suppressed

				else -> R.string.syndicate_error_title_general
			}
		)
	}

}
