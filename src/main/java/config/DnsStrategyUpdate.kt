package config

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.DnsStrategy

/**
 * The settings with one DNS strategy set to [strategy]: [field] 0 is the DNS strategy, 1 the
 * remote DNS's, 2 the direct DNS's, any other the server-address resolution's (the DNS settings
 * screen's four strategy rows, see ViewModelActionHandler 10-13).
 */
class DnsStrategyUpdate(private val strategy: DnsStrategy, private val field: Int) : (AppSettings) -> AppSettings {
    override fun invoke(settings: AppSettings): AppSettings = when (field) {
        0 -> settings.copy(dnsStrategy = strategy)
        1 -> settings.copy(remoteDnsStrategy = strategy)
        2 -> settings.copy(directDnsStrategy = strategy)
        else -> settings.copy(serverAddressStrategy = strategy)
    }
}
