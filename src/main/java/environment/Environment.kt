package environment

/**
 * The back-end environment the app talks to. This build knows only production.
 */
enum class Environment {
    PROD;

    companion object {
        fun current(): Environment = PROD
    }
}
