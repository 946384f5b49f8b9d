/*
 * Formats the subtitle, note and note visibility for one win result. The subtitle lists the prize
 * kinds when win types exist; otherwise, while shares are being calculated, it shows the minimum
 * division number. The note and its visibility depend only on isCalculatingShares.
 */
package app.lottery.results3

import android.content.Context
import android.view.View
import app.defaults.formatAmount
import app.defaults.toDecimal
import app.defaults.capitalizeFirst
import app.garnolin.model.WinResultItem
import app.prize.PrizeKind
import app.dalvirio.di.DalviRioStrings
import java.math.RoundingMode

class WinResultTextFormatter(private val winResultItem: WinResultItem) {
	/**
	 * Null when divisionNumbers is null or empty, because minOrNull returns null for an empty
	 * list.
	 */
	private fun formatMinNumber(context: Context): String? =
		winResultItem
			.divisionNumbers
			?.minOrNull()
			?.let { context.getString(DalviRioStrings.minNumberFormat, it) }

	private fun formatNumbersSummary(context: Context): String? {
		val hasNonFinancialPrices =
			winResultItem.winTypes?.contains(PrizeKind.NON_FINANCIAL_PRICE) == true
		// True only when a non-financial prize is present and its nfp text is non-empty.
		val hasNonFinancialPricesWithoutNumbers =
			hasNonFinancialPrices && !winResultItem.nfp.isNullOrEmpty()

		// A NON_FINANCIAL_PRICE entry is dropped when nfp is empty. For example, types [REGULAR,
		// NON_FINANCIAL_PRICE] with empty nfp give only the capitalized amount, followed by a
		// space and the non-financial note.
		return winResultItem.winTypes
			?.mapNotNull { type ->
				when {
					type != PrizeKind.NON_FINANCIAL_PRICE -> type
					!winResultItem.nfp.isNullOrEmpty() -> type
					else -> null
				}
			}?.toList()
			?.joinToString(
				separator = context.getString(DalviRioStrings.numbersSummaryLabel),
			) { context.formatPriceItem(this, it) }
			?.capitalizeFirst()
			?.plus(
				if (!hasNonFinancialPricesWithoutNumbers && hasNonFinancialPrices) {
					" ${context.getString(
						DalviRioStrings.nonFinancialNote,
					)}"
				} else {
					""
				},
			)
	}

	/**
	 * Regular prizes show totalWin rounded down, so fractional amounts are never rounded up.
	 */
	private fun Context.formatPriceItem(
		formatter: WinResultTextFormatter,
		priceKind: PrizeKind,
	): CharSequence =
		when (priceKind) {
			PrizeKind.NON_FINANCIAL_PRICE,
			-> formatter.winResultItem.nfp.orEmpty()
			PrizeKind.SPECIAL_FINANCIAL_PRICE,
			-> getString(DalviRioStrings.specialFinancialPrice)
			PrizeKind.REGULAR,
			-> formatter.winResultItem.totalWin.toDecimal().formatAmount(
				this,
				roundingMode = RoundingMode.DOWN,
			)
		}

	fun getSubtitle(context: Context): String? {
		return when {
			// hasWinTypes takes precedence, so a result with both flags set shows the prize
			// summary and not the minimum number.
			winResultItem.hasWinTypes -> formatNumbersSummary(context)
			winResultItem.isCalculatingShares -> formatMinNumber(context)
			else -> null
		}
	}

	fun getNote(context: Context): String? {
		return when {
			winResultItem.isCalculatingShares ->  context.getString(DalviRioStrings.noteText)
			else -> null
		}
	}

	/**
	 * Returns View constants, so the value can be passed straight to setVisibility.
	 */
	fun getVisibility(): Int {
		return if (winResultItem.isCalculatingShares) {
			View.VISIBLE
		} else {
			View.GONE
		}
	}
}
