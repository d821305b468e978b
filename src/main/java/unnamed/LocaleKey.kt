/*
 * Wraps a Locale so that equality, hashing and text all use its language tag. Two distinct Locale
 * objects with the same tag are equal keys and hash alike.
 */
package unnamed

import java.util.Locale

public class LocaleKey public constructor(public val locale: Locale) {
    public override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        return if (this === other) true else this.locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    public override fun hashCode(): Int {
        return this.locale.toLanguageTag().hashCode()
    }

    public override fun toString(): String {
        return this.locale.toLanguageTag()
    }
}
