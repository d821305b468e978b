/*
 * The services under the names the app/config lambdas give them: ProxyOnlyServiceHost is the
 * proxy-only service, RalsaVoServiceHost the VPN service.
 */
package app.proxyonly

import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService

typealias ProxyOnlyServiceHost = ProxyOnlyService

typealias RalsaVoServiceHost = RalsaVoService
