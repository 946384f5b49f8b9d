package garmedor

object NoTalsavo : DrawTime {

    override val viewType = 0

    /**
     * A singleton, so any NoTalsavo is the same item with the same content.
     */
    override fun isSameItem(other: DrawTime) = other is NoTalsavo

    override fun isContentSame(other: DrawTime) = isSameItem(other)

}
