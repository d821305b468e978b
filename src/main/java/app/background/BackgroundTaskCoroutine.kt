/*
 * Runs one of many suspendable task bodies picked by a numeric id, each casting the untyped target
 * to the type that body expects, so a target of the wrong type fails with ClassCastException at
 * the cast. The id, target and index are fixed per instance, and index is read only by branch 0.
 * Several bodies first suspend with delay and then re-read shared state, so they work as delayed
 * health checks or debouncers where only the latest value left in a shared slot is acted on. Some
 * bodies loop or collect until their coroutine is cancelled.
 */
package app.background

import android.net.Network
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.work.CoroutineWorker
import app.config.AppContainer
import app.config.AppLogger
import com.brivetia.ralsavo.repository.RuleSetRepository
import app.network.CommandManager
import app.network.NetworkHolder
import app.network.PlatformInterfaceImpl
import app.network.TunnelSessionJob
import app.network.VpnRuntimeState
import app.perf.DnsPrewarmer
import app.perf.DomainStatus
import app.proxyonly.RecoveryRequestHandler
import app.proxyonly.RalsaVoServiceHost
import app.proxyonly.VpnNetworkHost
import app.proxyonly.VpnServiceBase
import app.tile.ServiceLifecycle
import app.ui.main.SettingsCollector
import app.vpn.TextBuilder
import com.brivetia.ralsavo.viewmodel.CoreViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Runs one of several coroutine bodies, selected by [id], against [target].
 */
internal class BackgroundTaskCoroutine(
  private val id: Int,
  private val target: Any?,
  private val index: Int = 0,
) {

  /**
   * Most branches yield Unit; branches 11, 14, 17 and 19 return what their body produces, and
   * branch 7 leaves early with Unit from inside the when.
   */
  suspend operator fun invoke(): Any? {
    return when (id) {
      0 -> {
          val state = target as a0.j0_2
          val position = state.b
          // The call on k runs only when either read value differs from the target pair (index,
          // 0), for example index 2 with current values 2 and 0 skips it, before position.a stores
          // that pair unconditionally.
          if (position.b.g() != index || position.c.g() != 0) {
              state.k.f()
          }
          position.a(index, 0)
          position.e = null
          state.h?.k()
          Unit
      }
      1 -> {
          val future: CoroutineWorker = target as CoroutineWorker
          try {
              // The worker's outcome is handed to its future instead of being thrown, so callers
              // waiting on the future get either the value or the failure.
              future.future.set(future.doWork())
          } catch (th: Throwable) {
              future.future.setException(th)
          }
          Unit
      }
      2 -> {
          val logger: AppLogger = target as AppLogger
          // Poll the log file and reload its lines whenever size or modification time change
          while (logger.running.get() > 0) {
              val file: java.io.File? = AppLogger.currentFile()
              if (file != null) {
                  try {
                      if (file.exists()) {
                          val len: Long = file.length()
                          val mtime: Long = file.lastModified()
                          // Length and modification time together act as a cheap change check, so
                          // the file is only re-read when one of them moves.
                          if (len != logger.lastLength || mtime != logger.lastModified) {
                              logger.lastLength = len
                              logger.lastModified = mtime
                              val newLines: List<String> = AppLogger.readLines(file, logger.charset)
                              // Comparison and replacement happen under the lines lock so readers
                              // never see a half-cleared list; notifyChanged runs after the lock
                              // is released.
                              val changed: Boolean = synchronized(logger.lines) {
                                  if (logger.lines.toList() == newLines) {
                                      false
                                  } else {
                                      logger.lines.clear()
                                      for (line in newLines) {
                                          if (!line.isBlank()) {
                                              logger.lines.addLast(line)
                                          }
                                      }

                                      logger.version.incrementAndGet()
                                      true
                                  }
                              }

                              if (changed) {
                                  logger.notifyChanged()
                              }
                          }
                      }
                  } catch (ignored: Throwable) {
                  }
              }

              // The file is checked about every 600 ms while the logger stays running.
              delay(600L)
          }
          Unit
      }
      3 -> {
          val viewModel: CoreViewModel = target as CoreViewModel
          viewModel.repository.refresh()
          Unit
      }
      4 -> {
          val observer: ScopedObserver = target as ScopedObserver
          coroutineScope { observer.observe(this) }
          Unit
      }
      5 -> {
          ServiceLifecycle.attach(target as VpnServiceBase)
          Unit
      }
      6 -> {
          val handler: RecoveryRequestHandler = target as RecoveryRequestHandler
          delay(handler.recoveryMergeWindowMs)
          // Taking and clearing the pending request under the handler's lock means requests
          // arriving during the wait collapse into one, and a request stored after this point
          // waits for the next window.
          val pendingMergeRequest = synchronized(handler) {
              val request = handler.pendingMergeRequest
              handler.pendingMergeRequest = null
              request
          }

          if (pendingMergeRequest != null) {
              handler.executeRecoveryRequest(pendingMergeRequest)
          }
          Unit
      }
      7 -> {
          delay(15000L)

          val service: RalsaVoServiceHost = target as RalsaVoServiceHost
          if (!VpnRuntimeState.running || service.isStopping) {
              Log.d("RalsaVoService", "scheduleAsyncRuleSetUpdate: VPN not running, skip")
              return Unit
          }
          if (service.commandManager.callbacks.size == 0) {
              Log.d("RalsaVoService", "scheduleAsyncRuleSetUpdate: CommandClient not ready yet, skip")
              return Unit
          }

          try {
              val ruleSetRepo: RuleSetRepository = RuleSetRepository.get(service)
              val now: Long = System.currentTimeMillis()
              // Rate limit: with an interval of 60000 ms and a last check 30000 ms ago, the update
              // is skipped; the timestamp is stored before updating, so a failed attempt still
              // counts as a check.
              if (now - service.lastRuleSetCheckMs < service.ruleSetCheckIntervalMs) {
                  return Unit
              }

              service.lastRuleSetCheckMs = now
              Log.i("RalsaVoService", "Starting async rule set update...")
              val allReady: Boolean = ruleSetRepo.update(false, true) { }
              Log.i("RalsaVoService", "Async rule set update completed, allReady=$allReady")
          } catch (e: Exception) {
              Log.w("RalsaVoService", "Async rule set update failed", e)
          }
          Unit
      }
      8 -> {
          delay(3500L)
          val manager: CommandManager = target as CommandManager
          val groupsSize: Int = manager.callbacks.size
          val lastLabel: String? = manager.lastLabel
          // The warning is logged only when no callbacks exist and the last label is null or
          // blank; either one being present counts as observed.
          if (groupsSize == 0 && (lastLabel == null || lastLabel.isBlank())) {
              Log.w("CommandManager", "Command callbacks not observed yet")
          } else {
              Log.i("CommandManager", "Command callbacks OK (groups=$groupsSize)")
          }
          Unit
      }
      9 -> {
          val holder: NetworkHolder = target as NetworkHolder
          delay(300L)
          // getAndSet(null) takes the most recent pending network and empties the slot, so a burst
          // of changes within 300 ms causes one rebind and a later run finding null does nothing.
          val network: Network? = holder.pending.getAndSet(null) as Network?
          if (network != null) {
              // The rebind is dispatched on the main thread.
              withContext(Dispatchers.Main) { holder.dispatchRebind(network) }
          }
          Unit
      }
      10 -> {
          val platform: PlatformInterfaceImpl = target as PlatformInterfaceImpl
          delay(5000L)
          val host: VpnNetworkHost = platform.holder as VpnNetworkHost
          // Recovery runs only if, 5 seconds later, the VPN is running, still not validated, no
          // tun was detected and a last tag exists.
          if (VpnRuntimeState.running && !VpnRuntimeState.validated && !VpnRuntimeState.tunDetected && VpnRuntimeState.lastTag != null) {
              Log.w("PlatformInterfaceImpl", "VPN link still not validated after 5s, attempting rebind and reset")

              try {
                  val best: Network? = host.service.findBestPhysicalNetwork()
                  if (best != null) {
                      host.service.setUnderlyingNetworks(arrayOf<Network>(best))
                      host.service.setLastKnownNetwork(best)
                      Log.i("PlatformInterfaceImpl", "Rebound underlying network to $best during health recovery")
                      AppLogger.getInstance().append("INFO VPN health recovery: rebound to $best")
                  }

                  // The core reset is requested even when no physical network was found to rebind
                  // to.
                  host.service.requestCoreNetworkReset("vpnHealthRecovery", false)
              } catch (e: Exception) {
                  Log.e("PlatformInterfaceImpl", "Failed to reset network stack during health recovery", e)
              }
          }
          Unit
      }
      11 -> {
          val job: TunnelSessionJob = target as TunnelSessionJob
          job.run()
      }
      12 -> {
          @Suppress("UNCHECKED_CAST")
          val animatable = target as Animatable<Float, AnimationVector1D>
          // The two animateTo calls suspend in turn, so the value eases to -40 over 450 ms and
          // only then springs back to 0.
          animatable.animateTo(-40f, tween(durationMillis = 450, easing = s.z_2.a))
          animatable.animateTo(0f, spring(dampingRatio = 0.75f, stiffness = 200f))
          Unit
      }
      13 -> {
          val checker: NetworkChecker = target as NetworkChecker
          checker.check()
          Unit
      }
      14 -> {
          val deferred: Deferred<*> = target as Deferred<*>
          // The awaited value becomes the result, and a failure of the deferred is rethrown here.
          deferred.await()
      }
      15 -> {
          val node = target as p0.i5_2
          val valueRef = m8.s_2()
          node.q.a().collect(f0.a1_2(valueRef, 6, node))
          Unit
      }
      16 -> {
          s.v0_2.h(target as s.v0_2)
          Unit
      }
      17 -> {
          // A delay of about 16 ms before calling back with the current nanosecond clock.
          delay(16L)

          @Suppress("UNCHECKED_CAST")
          val onFrame = target as (Long) -> Any?

          onFrame(System.nanoTime())
      }
      18 -> {
          val container = target as AppContainer
          // Collection suspends for as long as the flow keeps emitting.
          container.flow.collect(SettingsCollector)
      }
      19 -> {
          val host = target as String
          try {
              val resolver = DnsPrewarmer.resolver
              // The resolve call is moved to the IO dispatcher so the calling coroutine's thread
              // is not blocked.
              val result = withContext(Dispatchers.IO) { resolver.resolve(host, "https://223.5.5.5/dns-query") }
              val success = result.isSuccess()
              val ip = result.ip

              // Cache and timestamp are written only when the result reports success and carries a
              // non-null ip; otherwise the host is reported as FAILED.
              if (success && ip != null) {
                  DnsPrewarmer.cache.put(host, n0.c_2.E(ip))

                  DnsPrewarmer.timestamps[host] = System.currentTimeMillis()
                  Log.v("DnsPrewarmer", "DNS resolved via DoH: $host -> $ip")

                  DomainStatus.RESOLVED
              } else {
                  DomainStatus.FAILED
              }
          } catch (e: Exception) {
              // Exceptions are logged with the host name and mapped to FAILED instead of
              // propagating.
              TextBuilder.log(e, StringBuilder("DNS resolve failed: ").append(host).append(" - "), "DnsPrewarmer")
              DomainStatus.FAILED
          }
      }
      20 -> {
          val node = target as t.s_2
          val first = m8.s_2()
          val second = m8.s_2()
          val third = m8.s_2()
          node.q.a().collect(a9.k_2(first, second, third, node, 2))
          Unit
      }
      21 -> {
          v1.c_2.N(target as t.y_2, null)
          Unit
      }
      22 -> {
          val node = target as t.q0_2
          // The loop has no exit condition; it ends only when a call inside it throws, including
          // on cancellation.
          while (true) {
              node.A?.c()
              if (node.v != null) {
                  s0.d_2.H(coroutineContext).I(c1.o_2(t.j.h, 3))
                  node.v?.let { (it as t.b1_2).d() }
              }
          }
      }
      else -> {
          // Any id outside 0 to 22 falls through to this branch.
          val node = target as x1.a0_2
          node.s(node)
          Unit
      }
    }
  }
}
