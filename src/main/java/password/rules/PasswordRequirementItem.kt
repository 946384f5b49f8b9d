/*
 * Pairs a password rule with whether a given input passes it; evaluate runs the rule's predicate
 * once on the input.
 */
package password.rules

data class PasswordRequirementItem(
    val isSatisfied: Boolean,
    val property: PasswordRule
) {
    companion object {
        fun evaluate(input: String, property: PasswordRule): PasswordRequirementItem {
            return PasswordRequirementItem(property.predicate.test(input), property)
        }
    }
}
