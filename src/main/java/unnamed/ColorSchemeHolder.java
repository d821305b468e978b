/*
 * Pairs an ih3 built from the given scheme source with fixed references to the primary, secondary
 * and tertiary color lambdas and the four role lambdas. Every instance shares the same lambda
 * objects; only colorScheme differs from one source to another.
 */
package unnamed;

public final class ColorSchemeHolder {
    public final ih3 colorScheme;
    public final IndexedLambda primaryColor;
    public final IndexedLambda secondaryColor;
    public final IndexedLambda tertiaryColor;
    public final StateActionLambda primaryRole;
    public final StateActionLambda secondaryRole;
    public final StateActionLambda tertiaryRole;
    public final StateActionLambda surfaceRole;

    public ColorSchemeHolder(SchemeSource source) {
        this.colorScheme = new ih3(source);
        this.primaryColor = IndexedLambda.primaryColor;
        this.secondaryColor = IndexedLambda.secondaryColor;
        this.tertiaryColor = IndexedLambda.tertiaryColor;
        this.primaryRole = StateActionLambda.primaryRole;
        this.secondaryRole = StateActionLambda.secondaryRole;
        this.tertiaryRole = StateActionLambda.tertiaryRole;
        this.surfaceRole = StateActionLambda.surfaceRole;
    }
}
