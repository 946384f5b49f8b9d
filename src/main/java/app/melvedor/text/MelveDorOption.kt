package app.melvedor.text

/**
 * One of the bet result page's illustrations: its image and the text that describes it
 * (AmountLabelFormatter.pickOption).
 */
data class MelveDorOption(val imageRes: Int, val descriptionRes: Int)
