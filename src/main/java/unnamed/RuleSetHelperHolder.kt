package unnamed

/**
 * The link prefixes isValidUrl (AndroidContextUtil.kt) accepts as a node or subscription link: the share-link
 * schemes the importers read (UiActionHandler's list) and plain http/https.
 */
object RuleSetHelperHolder {
    @JvmField
    val schemes: List<String> = listOf(
        "vmess://", "vless://", "ss://", "ssr://", "trojan://", "hysteria://", "hysteria2://", "hy2://", "tuic://",
        "wireguard://", "ssh://", "anytls://", "naive://", "naive+https://", "http://", "https://",
    )
}
