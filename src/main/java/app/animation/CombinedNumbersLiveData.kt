/*
 * Merges a lottery rule stream and a visibility flag into one GeneratedNumbers value that holds a
 * number list for board 1 and one for board 2. Each source callback stores its latest value and
 * then recomputes. A value is emitted only once a rule has arrived and while the flag is true.
 * Hiding stops updates but leaves the last emitted value in place.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.bet2.SelectionHelper
import app.lottery.sequence.GeneratedNumbers
import lottery.rules.LotteryRule

class CombinedNumbersLiveData(
    showNumbers: LiveData<Boolean>,
    rule: LiveData<LotteryRule>,
): MediatorLiveData<GeneratedNumbers>() {

    private var showNumbersFlag: Boolean? = null
    private var currentRule: LotteryRule? = null

    init {
        addSource(rule) { onRuleChanged(it) }
        addSource(showNumbers) { onShowNumbersChanged(it) }
    }

    private fun onRuleChanged(rule: LotteryRule) {
        currentRule = rule
        updateIfVisible()
    }

    private fun onShowNumbersChanged(show: Boolean?) {
        showNumbersFlag = show
        updateIfVisible()
    }

    private fun emitCombinedNumbers() {
        currentRule?.let { rule ->
            val numbers1 = buildNumberList(rule, boardIndex = 1)
            val numbers2 = buildNumberList(rule, boardIndex = 2)
            value = GeneratedNumbers(numbers1, numbers2)
        }
    }

    private fun buildNumberList(rule: LotteryRule, boardIndex: Int): List<Int> {
        val toCheck = rule.resolveMin(boardIndex)
        // A board index missing from boardRanges gives null min and max, which are passed on to
        // matchingNumbers as they are.
        val minValue = rule.boardRanges[boardIndex]?.min
        val maxValue = rule.boardRanges[boardIndex]?.max

        return SelectionHelper.matchingNumbers(toCheck, minValue, maxValue)
    }

    private fun updateIfVisible() {
        // Null and false both count as hidden, so nothing is emitted until the flag is explicitly
        // true.
        if (showNumbersFlag == true) {
            emitCombinedNumbers()
        }
    }

}
