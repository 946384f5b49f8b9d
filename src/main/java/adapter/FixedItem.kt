package adapter

/**
 * Marks a list row that stays in place whatever the list holds, such as a footer.
 */
interface FixedItem
