/*
 * Produces, as a cold flow, the list of how-to-play steps for one lottery. It picks a field
 * generator for the tag, marks the first and last steps as top and bottom, and emits that single
 * list.
 */
package app.lottery.ui3

import app.drawinfo.steps.EurojackpotFields
import app.drawinfo.steps.EuromilionyFields
import app.drawinfo.steps.TorlaLinFields
import app.drawinfo.steps.KenoFields
import app.drawinfo.steps.LanvoNoFields
import app.drawinfo.steps.LuckyTenFields
import app.drawinfo.steps.MiniRentaFields
import app.drawinfo.steps.NumberGenerator
import app.drawinfo.steps.PiggyBankFields
import app.drawinfo.steps.QuickDucksFields
import app.drawinfo.steps.Rychla6Fields
import app.drawinfo.steps.SportkaFields
import app.drawinfo.steps.StonesFields
import app.drawinfo.steps.AllOrNothingFields
import items.Alignment
import items.StepItem
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds a flow of lottery schemes for given [LotteryTag]
 */
class LotterySchemeFlowProvider {

    /**
     * The body runs again on each collection, so every collector gets a freshly generated list.
     */
    fun observeSchemes(lotteryTag: LotteryTag): Flow<List<StepItem>> = flow {
        val numberGenerator: NumberGenerator = when (lotteryTag) {
            LotteryTag.SPORTKA -> SportkaFields()
            LotteryTag.EUROJACKPOT -> EurojackpotFields()
            LotteryTag.EUROMILIONY -> EuromilionyFields()
            LotteryTag.STASTNYCH_10 -> LuckyTenFields()
            LotteryTag.STASTNE_DATUM -> LanvoNoFields()
            LotteryTag.RYCHLE_KACKY -> QuickDucksFields()
            LotteryTag.KASICKA -> PiggyBankFields()
            LotteryTag.KENO -> KenoFields()
            LotteryTag.LANNORIA -> StonesFields()
            LotteryTag.EXTRA_RENTA -> TorlaLinFields()
            LotteryTag.MINI_RENTA -> MiniRentaFields()
            LotteryTag.RYCHLA_6 -> Rychla6Fields()
            LotteryTag.VSECHNO_NEBO_NIC -> AllOrNothingFields()
            else -> error("Lottery $lotteryTag not supported.")
        }
        val numbers = numberGenerator.generateNumbers()
        // first and last throw NoSuchElementException on an empty list. With a single step, that
        // step ends as BOTTOM because the second assignment wins. Steps in between keep whatever
        // appearance the generator gave them.
        numbers.first().itemAppearance = Alignment.TOP
        numbers.last().itemAppearance = Alignment.BOTTOM

        emit(numbers)
    }
}
