package unnamed

/** What the rule-set worker does: UPDATE downloads every enabled remote set again. */
enum class RuleSetUpdateType {
    UPDATE,
}
