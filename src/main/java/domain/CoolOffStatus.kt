package domain

/** How long the current exclusion still runs. */
enum class CoolOffStatus { NONE, LESS_THAN_WEEK, LESS_THAN_MONTH, MORE_THAN_MONTH }
