package unnamed

/**
 * Pairs a matched rule with its outbound. Equality and hashing use both strings, so two results
 * are equal only when rule and outbound both match. toString labels it MatchResult.
 */
class RuleMatchResult(
    val rule: String,
    val outbound: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleMatchResult) return false
        if (rule != other.rule) return false
        if (outbound != other.outbound) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rule.hashCode()
        result = 31 * result + outbound.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchResult(rule=$rule, outbound=$outbound)"
    }
}
