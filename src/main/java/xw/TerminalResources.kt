package xw

import terminalbet.R

/** My terminal bets' layouts under the names their screens read them by. */
object Layouts {
    val myTerminalList = R.layout.fragment_my_terminal_list
}

/** My terminal bet's detail layout, which its screen binds. */
object DataBindingIds {
    val myTerminalDetail = R.layout.fragment_my_terminal_detail
}

/** My terminal bet's detail's words. */
object StringIds {
    val lotteryTagLabel = R.string.my_terminal_lottery_label
    val infoMessage = R.string.my_terminal_info
    val errorMessage = R.string.my_terminal_error
    val retryAction = R.string.my_terminal_retry
}

/**
 * Where my terminal bets keep the filter's and the add sheet's results (the list's destination), and the screen a
 * new terminal bet starts from (the lotteries).
 */
class TerminalConfiguration(private val resultDestination: Int, private val targetDestination: Int) {
    fun resultDestination() = resultDestination

    fun targetDestination() = targetDestination
}
