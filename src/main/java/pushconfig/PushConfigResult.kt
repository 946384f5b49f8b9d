package pushconfig

/**
 * The draw-reminder hour picker's state: the saved hour and the range it may take.
 */
data class PushConfigResult(
    val hour: Int,
    val minHour: Int,
    val maxHour: Int,
)
