package app.converter

import com.brivetia.ralsavo.model.RalsaVoConfig
import com.google.gson.Gson
import unnamed.FormatParser

/** The app's own format: the core's JSON config, as profiles are saved and exported. */
class RalsavoFormatConverter(private val gson: Gson) : FormatParser {

    override fun canParse(content: String): Boolean = content.trimStart().startsWith("{")

    override fun parseContent(content: String): RalsaVoConfig? =
        gson.fromJson(content, RalsaVoConfig::class.java)
}
