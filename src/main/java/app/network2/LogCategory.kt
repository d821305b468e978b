package app.network2

/** The area a [KernelHttpClient.log] line belongs to: its Logcat tag and the mark the app log shows before it. */
enum class LogCategory(val tag: String, val icon: String) {
    CONNECTION("Connection", "🔗"),
    VPN("VPN", "🛡"),
    ERROR("Error", "❌"),
}
