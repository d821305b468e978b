package unnamed

import com.brivetia.ralsavo.model.RalsaVoConfig

/** One subscription or profile format, as SubscriptionParser tries them in turn. */
interface FormatParser {
    /** Whether the text looks like this format. */
    fun canParse(content: String): Boolean

    /** The config read from the text, or null when it holds none. */
    fun parseContent(content: String): RalsaVoConfig?
}
