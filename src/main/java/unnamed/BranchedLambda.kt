/*
 * Packs several unrelated two-argument callbacks into one class: kind picks a branch, first and
 * second are fixed at creation, and the invoke parameters arrive per call. Kinds 0–2 and 5–7 pass
 * the captured pair and a composer to a UI function, kind 4 runs a body unless the composer skips
 * it, kind 3 fills a text-selection menu, and any other kind adds a VPN route and returns whether
 * it succeeded.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.VpnService
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import com.brivetia.ralsavo.repository.TrafficPeriod
import kotlinx.coroutines.CoroutineScope

// Shared two-argument lambda; [kind] selects which body runs.
class BranchedLambda(val kind: Int, val first: Any?, val second: Any?) :
    (Any?, Any?) -> Any? {

  /**
   * Drops its first argument, so the result behaves exactly as BranchedLambda(kind, first,
   * second).
   */
  constructor(ignored: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

  /**
   * Every branch casts its inputs to fixed types, so pairing a kind with the wrong arguments
   * throws ClassCastException; param2 is read only by kind 3, kind 4 and the route branch.
   */
  override fun invoke(param1: Any?, param2: Any?): Any? {
    when (kind) {
      0 -> {
        // Captured values are passed through unchanged; kinds 0 and 5 to 7 use
        // ChangedFlags.update(1), kinds 1 and 2 use 49.
        ComposeFunctions.DownloadStateContent(
            first as DefaultRuleSetDownloadState,
            second as Function0<Unit>,
            param1 as Composer,
            ChangedFlags.update(1),
        )
        return Unit
      }
      1 -> {
        StateFactory.ModifiedContent(
            first as ChainedModifier,
            second as ComposableContent,
            param1 as Composer,
            ChangedFlags.update(49),
        )
        return Unit
      }
      2 -> {
        (first as IconPainter).paint(second as Drawable, param1 as Composer, ChangedFlags.update(49))
        return Unit
      }

      3 -> {
        val holder = first as TextClassificationHolder
        val scope = second as CoroutineScope
        val sink = param1 as ActionSinkHost
        val context = param2 as Context
        val multiSelectMode = holder.isEnabled
        val classificationInfo = holder.classificationInfo
        val selectedText = classificationInfo?.text
        // Selection range mapped through the holder's offset mapping (start in the high 32 bits, end in the low 32 bits).
        val textClassification =
            holder.selection?.let { sel ->
              val im = holder.indexMapper
              TextRange(
                  IconCache.packRange(
                      im.mapOffset((sel.packedValue shr 32).toInt()),
                      im.mapOffset((sel.packedValue and 0xffffffffL).toInt()),
                  )
              )
            }
            
        val source = holder.source
        // ActionsInvoker adds the holder's standard entries to the sink and is invoked exactly
        // once on every path below.
        val superCall = ActionsInvoker(holder, scope, context, 1)
        val config = ClassificationDefaults.config
        
        // The cache path needs API 28 or later, selected text, a mapped range and a ConfigLoader
        // source; otherwise the else branch runs and the cache is never read.
        if (Build.VERSION.SDK_INT >= 28 &&
            selectedText != null &&
            textClassification != null &&
            source != null &&
            source is ConfigLoader
        ) {
          val loader = source as ConfigLoader
          val rangePacked = textClassification.packedValue
          val tag = loader.tag
          val mutex = loader.mutex
          var result: TextClassification? = null
          // Reuse the cached classification only when it matches the current text and selection.
          if (mutex.tryLock()) {
            val cached = loader.state.value as TextClassificationResult?
            result =
                if (
                    cached != null &&
                    TextRange.packedEquals(rangePacked, cached.selection) &&
                    selectedText == cached.text
                ) {
                  cached.textClassification
                } else null
            mutex.unlock()
          }
          
          if (result == null) {
            superCall.invoke(sink)
          } else {
            val classificationActions = result.actions
            // Order matters: with actions present, the index 0 entry precedes the standard entries
            // and later indexes follow them; with none, one entry with index -1 is added only if
            // the result has an icon or non-empty label and also an intent or click listener.
            if (!classificationActions.isEmpty()) {
              sink.entries.add(ClassificationAction(tag, result, 0))
            } else {
              val hasDefaultIcon = result.icon != null || !result.label.isNullOrEmpty()
              val hasDefaultIntent = result.intent != null || result.onClickListener != null
              if (hasDefaultIcon && hasDefaultIntent) {
                sink.entries.add(ClassificationAction(tag, result, -1))
              }
            }
            superCall.invoke(sink)
            val actions = result.actions
            val actionCount = actions.size
            // Every action goes through RemoteActionHelper.check, but only indexes above 0 add
            // entries here; for three actions this adds indexes 1 and 2.
            for (i in 0 until actionCount) {
              val action = actions[i]
              RemoteActionHelper.check(action)
              if (i > 0) {
                sink.entries.add(ClassificationAction(tag, result, i))
              }
            }
          }
          TextMenuItems.populateAppList(sink, context, multiSelectMode, selectedText, rangePacked)
        } else {
          superCall.invoke(sink)
          if (selectedText != null && textClassification != null) {
            TextMenuItems.populateAppList(
                sink,
                context,
                multiSelectMode,
                selectedText,
                textClassification.packedValue,
            )
          }
        }
        return Unit
      }

      4 -> {
        val theme = first as AppTheme
        val content = second as ComposableContent
        val composer = param1 as Composer
        val changed = param2 as Int
        // Run the body unless the composer can skip this group.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          SlotLayout.Content(
              theme,
              null,
              EmptyModifier.instance,
              content,
              composer,
              0,
              2,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      5 -> {
        TrafficComposables.PeriodSelector(
            first as TrafficPeriod,
            second as Function1<TrafficPeriod, Unit>,
            param1 as Composer,
            ChangedFlags.update(1),
        )
        return Unit
      }

      6 -> {
        TrafficComposables.TrafficStatsScreen(
            first as ComposeBox,
            second as TrafficRange,
            param1 as Composer,
            ChangedFlags.update(1),
        )
        return Unit
      }

      7 -> {
        TrafficComposables.TrafficLegend(
            first as List<TrafficLegendItem?>,
            second as Map<String?, Int?>,
            param1 as Composer,
            ChangedFlags.update(1),
        )
        return Unit
      }

      else -> {
        val route = first as RouteEntry
        val builder = second as VpnService.Builder
        val address = param1 as String
        val prefixLength = param2 as Int
        
        // Returns true only when the address parses, the prefix is in range and addRoute does not
        // throw; each failure is logged and yields false.
        val parsedAddress = AddressParser.parseAddress(address)
        var added = false
        if (parsedAddress == null || prefixLength < 0 || prefixLength > parsedAddress.address.size * 8) {
          Log.w("VpnTunManager", "Ignoring invalid VPN route: $address/$prefixLength")
        } else {
          try {
            builder.addRoute(parsedAddress, prefixLength)
            added = true
          } catch (e: Exception) {
            Log.w("VpnTunManager", "Failed to add VPN route: $address/$prefixLength", e)
          }
        }
        return added
      }
    }
  }
}
