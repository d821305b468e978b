/*
 * Bundles unrelated one-argument conversions behind one function type; caseId, fixed at
 * construction, picks the branch that every invoke runs. Each branch casts its argument to the
 * type it needs, so an argument of the wrong type throws ClassCastException. The branches check
 * generation files, parse interface and routing lines, format bytes as hex, and rebuild saved
 * lists into value objects through Config savers.
 */
package unnamed

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.repository.RuleSetRepository
import java.io.File
import java.nio.file.Files

/**
 * Single-argument function whose behaviour is chosen by [caseId].
 */
class DispatchFunction(val caseId: Int) : (Any?) -> Any? {

    // Builds the interface-address line parser (case 3).
    constructor(guard: Ipv6Guard) : this(3)

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun invoke(param1: Any?): Any? = when (caseId) {
        0 -> {
            // A regular path yields Unit, while a symbolic link is passed to
            // CoroutineErrors.throwIllegalState.
            val path = param1 as File
            if (!Files.isSymbolicLink(path.toPath())) {
                Unit
            } else {
                CoroutineErrors.throwIllegalState("Root generation entry cannot be a symbolic link")
                null
            }
        }
        1 -> {
            val file = param1 as File
            // Only exact generation_N names with N positive pass: generation_7 gives 7, but
            // generation_007 gives null because the rebuilt name differs.
            file.name.removePrefix("generation_").toLongOrNull()
                ?.takeIf { file.name == "generation_$it" && it > 0L }
        }
        2 -> {
            val name = param1 as String
            name == "all" || name == "default" || name == "lo"
        }
        3 -> {
            val line = param1 as String
            // The first non-blank token is read as the address and the last one as the device.
            StringUtil.trimmed(line, line).split(' ').filter { token -> token.isNotBlank() }.let { tokens ->
                val address = tokens.firstOrNull().orEmpty()
                val device = tokens.lastOrNull().orEmpty()
                device.takeIf {
                    // Length is checked first, so first() never runs on an empty address; if any
                    // test fails, the result is null instead of the device.
                    address.length == 32 &&
                        address.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' } &&
                        address.first().lowercaseChar() in Ipv6Guard.allowedPrefixDigits &&
                        Ipv6Guard.isValidInterfaceName(device) &&
                        device != "lo"
                }
            }
        }
        // && binds tighter than ||, so a FirewallRuleValidator match is enough on its own;
        // otherwise the line needs the table id and, after trimming, a local or default prefix.
        4 -> {
            (param1 as String).let { line ->
                FirewallRuleValidator.matches(line) || line.contains("table ${TableConstants.tableId}") &&
                    (line.trim().startsWith("local ") || line.trim().startsWith("default "))
            }
        }
        5 -> {
            // Each byte becomes two lowercase hex digits: 10 gives 0a and -1 gives ff.
            String.format("%02x", (param1 as Byte))
        }
        6 -> {
            (param1 as Int) > 0
        }
        7 -> {
            (param1 as String).lineSequence()
        }
        8 -> {
            // The value is truncated by toLong, so 30.9 is written as key=30.
            val entry = param1 as Map.Entry<*, *>
            (entry.key as String) + "=" + (entry.value as Number).toLong()
        }
        9 -> {
            (param1 as String).startsWith("package:")
        }
        // Reads the number between UserInfo{ and the first colon, e.g. UserInfo{10:Work} gives 10;
        // without the marker the text is empty and the result is null.
        10 -> {
            (param1 as String).substringAfter("UserInfo{", "").substringBefore(':').toIntOrNull()
        }
        11 -> {
            AppSettings.parseOrNull(param1 as String) != null
        }
        12 -> {
            // The argument is only type-checked, and the result always comes from the packed
            // DEFAULT settings.
            param1 as PlatformUserSettings
            s41(Packing.pack(PlatformUserSettings.DEFAULT))
        }
        13 -> {
            param1 as PlatformUserSettings
            s41(Packing.pack(PlatformUserSettings.DEFAULT))
        }
        14 -> {
            param1 as PlatformUserSettings
            s41(Packing.pack(PlatformUserSettings.DEFAULT))
        }
        15 -> {
            RuleSetRepository.parseEntry(param1 as String)
        }
        16 -> {
            RuleSetRepository.byteToHex(param1 as Byte)
        }
        17 -> {
            RuleSetRepository.byteToHexString(param1 as Byte)
        }
        18 -> {
            RuleSetRepository.byteToHexText(param1 as Byte)
        }
        19 -> {
            param1 as Long
            Unit
        }
        20 -> {
            val map = param1 as Map<*, *>
            MapWrapper(map)
        }
        21 -> {
            param1
        }
        22 -> {
            val value = param1 as List<*>
            // Slots 0 to 3 are each restored through styleSaver unless they hold false or null,
            // which leaves that field null.
            val restore = Config.styleSaver.restore as (Any?) -> Any?
            val base = if (value[0] != false) value[0]?.let { b -> restore(b) as StyleSpec } else null
            val interval = if (value[1] != false) value[1]?.let { b -> restore(b) as StyleSpec } else null
            val trigger = if (value[2] != false) value[2]?.let { b -> restore(b) as StyleSpec } else null
            val duration = if (value[3] != false) value[3]?.let { b ->
                restore(b) as StyleSpec
            } else null
            RuleGroup(base, interval, trigger, duration)
        }
        23 -> {
            val value = param1 as List<*>
            val restore = Config.listSaver.restore as (Any?) -> Any?
            val period = if (value[1] != false) value[1]?.let { b -> restore(b) as List<*> } else null
            val text = value[0] as String?
            ClassificationInfo(period, text!!)
        }
        24 -> {
            val value = param1 as Int
            IntHolder(value)
        }
        25 -> {
            val value = param1 as List<*>
            FloatPair((value[0] as Number).toFloat(), (value[1] as Number).toFloat())
        }
        26 -> {
            val value = param1 as List<*>
            val restore = Config.unitSaver.restoreValue
            val start = value[0]?.let { b -> restore(b) as PackedValue }
            // A null bound makes !! throw NullPointerException.
            val startPacked = start!!.packedValue
            val end = value[1]?.let { b -> restore(b) as PackedValue }
            val endPacked = end!!.packedValue
            xq3(startPacked, endPacked)
        }
        27 -> {
            val value = param1 as Int
            TransitionState(value)
        }
        28 -> {
            val value = param1 as Float
            FloatHolder(value)
        }
        else -> {
            // Any caseId outside 0..28 lands here and needs a list of two non-null Ints.
            val value = param1 as List<*>
            val start = value[0] as Int?
            val end = value[1] as Int?
            pr3(IconCache.packRange(start!!, end!!))
        }
    }
}
