package my

/** The fun park's item of the bottom menu (remote configuration `bottomMenu`, key `funPark`). */
enum class FunParkState {
    /** Not offered. */
    HIDDEN,

    /** Offered and open. */
    OPEN,

    /** Offered but closed: the park says so and leaves. */
    CLOSED,
}
