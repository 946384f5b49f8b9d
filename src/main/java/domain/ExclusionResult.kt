package domain

/** What the self-exclusion check found for the logged player. */
enum class ExclusionResult { FEATURE_DISABLED, NOT_EXCLUDED, TEMPORARILY_EXCLUDED, PERMANENTLY_EXCLUDED }
