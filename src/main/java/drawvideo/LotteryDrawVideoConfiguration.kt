/*
 * Holds one video id per lottery and the URL format that DrawVideoLinks fills in.
 */
package drawvideo

data class LotteryDrawVideoConfiguration(
    val sportkaId: String,
    val eurojackpotId: String,
    val euromilionyId: String,
    val stastnych10Id: String,
    val urlFormat: String
)
