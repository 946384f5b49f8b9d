package board

/** The syndicate boards' row actions (BoardItemAdapter): edit a board, a new addon, a new random board. */
interface BoardItemListener {
    fun loadBoardFlow(position: Int)

    fun regenerateBoards()

    fun markBoardDone(position: Int)
}
