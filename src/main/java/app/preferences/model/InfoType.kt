package app.preferences.model

/**
 * The two kinds of extra information a consent purpose links to; PurposeTextMapper gives each its label.
 */
enum class InfoType {
    MORE_INFO,
    DATA_RECEIVERS
}
