/*
 * Runs one of about thirty small operations, chosen by an integer case number fixed at
 * construction, on a single input together with one captured string. Callers build an instance and
 * pass it wherever a one-argument function is expected. invoke casts the input to the type its
 * case needs, so an input of the wrong type ends in an exception. Many cases run a SQL statement
 * against the input, with the string as its only parameter, and close the statement in a finally
 * block. The others are string or id predicates and settings updates, and the instance holds no
 * mutable state.
 */
package unnamed

import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.InstalledAppUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.repository.SettingsRepository

/**
 * Single-argument callback whose behaviour is selected by [caseIndex];
 * [argument] is the string captured for that behaviour.
 */
class QueryDispatcher(
    val argument: String,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Always selects case 12; the context parameter takes no part in the result.
     */
    constructor(context: QueryContext, argument: String) : this(argument, 12)

    /**
     * The case index never changes, so one instance behaves the same on every call. Any index
     * outside 0 to 28, negative ones included, falls through to the final workspec lookup.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val app = input as InstalledAppUi
                // An empty argument matches every app, whatever its name or package.
                if (argument.isEmpty()) {
                    true
                } else {
                    // Only the app's name and package are lowercased; argument is used as given.
                    // For example, argument "fire" matches name "Firefox" because "firefox"
                    // contains it.
                    app.appName.lowercase().contains(argument) || app.packageName.lowercase().contains(argument)
                }
            }

            1 -> {
                val config = input as na3
                // Same call as cases 6 and 7, but without the la3.c step that follows it there.
                config.a(ja3.a, listOf(argument))
                Unit
            }

            2 -> {
                val config = input as na3
                // Passes argument itself rather than a one-element list, unlike case 1.
                config.a(ja3.d, argument)
                Unit
            }

            3 -> {
                val database = input as u33
                // COUNT(*)>0 always yields one row, so the flag in column 0 is nonzero exactly
                // when some dependency row names argument as its prerequisite.
                val statement = database.B("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
                try {
                    statement.o(1, argument)
                    // Gives true only when u() returns true and the flag is nonzero; a zero flag
                    // gives false.
                    statement.u() && statement.getLong(0).toInt() != 0
                } finally {
                    statement.close()
                }
            }

            4 -> {
                val database = input as u33
                // Collects one work_spec_id per matching dependency row, in the order the rows are
                // read.
                val statement = database.B("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                try {
                    statement.o(1, argument)
                    val result = ArrayList<String>()
                    // With no match the loop never runs, so the result is an empty list, never
                    // null.
                    while (statement.u()) result.add(statement.g(0))
                    result
                } finally {
                    statement.close()
                }
            }

            5 -> {
                val database = input as u33
                // COUNT(*)=0 is 1 when the work spec named by argument has no prerequisite whose
                // workspec state differs from 2. That includes the case of no dependencies at all,
                // and then the result is true.
                val statement = database.B(
                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN " +
                        "(SELECT id FROM workspec WHERE state!=2)"
                )
                try {
                    statement.o(1, argument)
                    statement.u() && statement.getLong(0).toInt() != 0
                } finally {
                    statement.close()
                }
            }

            6 -> {
                val config = input as na3
                config.a(ja3.a, listOf(argument))
                // Cases 6 and 7 run identical steps: the one-element list call, then la3.c with 5.
                la3.c(config, 5)
                Unit
            }

            7 -> {
                val config = input as na3
                config.a(ja3.a, listOf(argument))
                la3.c(config, 5)
                Unit
            }

            8 -> {
                val iface = input as String
                // Exact, case-sensitive comparison; case 11 returns the negation.
                iface == argument
            }

            9 -> {
                val database = input as u33
                val statement = database.B("SELECT long_value FROM Preference where `key`=?")
                try {
                    statement.o(1, argument)
                    // Returns null both when no row has the key and when the stored long_value is
                    // NULL, so the two cannot be told apart from the result.
                    if (statement.u() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }

            10 -> {
                val database = input as u33
                val statement = database.B("DELETE FROM profiles WHERE id = ?")
                try {
                    statement.o(1, argument)
                    statement.u()
                } finally {
                    statement.close()
                }
                // The result of u() is discarded, and Unit is returned whether or not a row with
                // that id existed.
                Unit
            }

            11 -> {
                val store = input as String
                // True for every string except one equal to argument, so as a filter it drops that
                // single value.
                store != argument
            }

            12 -> {
                val store = input as String
                // Branches are tried top to bottom and the first match wins, and the store string
                // matters only for the table_/ipset and ip_rule_ branches. For example, argument
                // "table_x" gives true with store "KBX_OUT" and false with store "OUT". Argument
                // "other" gives false for any store.
                when {
                    argument.startsWith("backend_") || argument == "nft_version" -> true
                    argument.startsWith("table_") || argument == "ipset" -> store.contains("KBX_")
                    argument.startsWith("route_") -> true
                    // For any ip_rule_ name the answer comes from FirewallRuleValidator.isValid on
                    // the store string.
                    argument.startsWith("ip_rule_") -> FirewallRuleValidator.isValid(store)
                    else -> false
                }
            }

            // Cases 13 to 22 each hand argument and the AppSettings to a different
            // SettingsRepository update and return whatever that update returns.
            13 -> SettingsRepository.updateFirstStringSetting(argument, input as AppSettings)

            14 -> SettingsRepository.updateSecondStringSetting(argument, input as AppSettings)

            15 -> SettingsRepository.updateThirdStringSetting(argument, input as AppSettings)

            16 -> SettingsRepository.updateFourthStringSetting(argument, input as AppSettings)

            17 -> SettingsRepository.updateFifthStringSetting(argument, input as AppSettings)

            18 -> SettingsRepository.updateSixthStringSetting(argument, input as AppSettings)

            19 -> SettingsRepository.updateSeventhStringSetting(argument, input as AppSettings)

            20 -> SettingsRepository.updateEighthStringSetting(argument, input as AppSettings)

            21 -> SettingsRepository.updateNinthStringSetting(argument, input as AppSettings)

            22 -> SettingsRepository.updateTenthStringSetting(argument, input as AppSettings)

            23 -> {
                val group = input as AppGroup
                // Cases 23 to 25 match AppGroup, CustomRule and RuleSet by plain string equality
                // on id.
                group.id == argument
            }

            24 -> {
                val rule = input as CustomRule
                rule.id == argument
            }

            25 -> {
                val ruleSet = input as RuleSet
                ruleSet.id == argument
            }

            26 -> {
                val database = input as u33
                // Removes every SystemIdInfo row for the work spec id. Like cases 10 and 28, it
                // returns Unit however many rows were removed.
                val statement = database.B("DELETE FROM SystemIdInfo where work_spec_id=?")
                try {
                    statement.o(1, argument)
                    statement.u()
                } finally {
                    statement.close()
                }
                Unit
            }

            27 -> {
                val database = input as u33
                // Returns every name linked to the work spec, or an empty list when none exists.
                val statement = database.B("SELECT name FROM workname WHERE work_spec_id=?")
                try {
                    statement.o(1, argument)
                    val result = ArrayList<String>()
                    while (statement.u()) result.add(statement.g(0))
                    result
                } finally {
                    statement.close()
                }
            }

            28 -> {
                val database = input as u33
                val statement = database.B("DELETE from WorkProgress where work_spec_id=?")
                try {
                    statement.o(1, argument)
                    statement.u()
                } finally {
                    statement.close()
                }
                Unit
            }

            else -> {
                val database = input as u33
                // Loads the workspec row whose id is argument and returns a t64 built from it, or
                // null when no row matches.
                val statement = database.B("SELECT * FROM workspec WHERE id=?")
                try {
                    statement.o(1, argument)
                    // Column positions are looked up by name before any row is read, so the reads
                    // below do not depend on the column order that SELECT * produces.
                    val idIndex = sf1.F(statement, "id")
                    val stateIndex = sf1.F(statement, "state")
                    val workerClassNameIndex = sf1.F(statement, "worker_class_name")
                    val inputMergerClassNameIndex = sf1.F(statement, "input_merger_class_name")
                    val inputIndex = sf1.F(statement, "input")
                    val outputIndex = sf1.F(statement, "output")
                    val initialDelayIndex = sf1.F(statement, "initial_delay")
                    val intervalDurationIndex = sf1.F(statement, "interval_duration")
                    val flexDurationIndex = sf1.F(statement, "flex_duration")
                    val runAttemptCountIndex = sf1.F(statement, "run_attempt_count")
                    val backoffPolicyIndex = sf1.F(statement, "backoff_policy")
                    val backoffDelayDurationIndex = sf1.F(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = sf1.F(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = sf1.F(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = sf1.F(statement, "schedule_requested_at")
                    val runInForegroundIndex = sf1.F(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = sf1.F(statement, "out_of_quota_policy")
                    val periodCountIndex = sf1.F(statement, "period_count")
                    val generationIndex = sf1.F(statement, "generation")
                    val nextScheduleTimeOverrideIndex = sf1.F(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex = sf1.F(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = sf1.F(statement, "stop_reason")
                    val traceTagIndex = sf1.F(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex = sf1.F(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = sf1.F(statement, "required_network_type")
                    val requiredNetworkRequestIndex = sf1.F(statement, "required_network_request")
                    val requiresChargingIndex = sf1.F(statement, "requires_charging")
                    val requiresDeviceIdleIndex = sf1.F(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = sf1.F(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = sf1.F(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex = sf1.F(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = sf1.F(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = sf1.F(statement, "content_uri_triggers")
                    // Only the first row is read; any later rows are ignored.
                    if (statement.u()) {
                        val id = statement.g(idIndex)
                        val state = m53.B(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.g(workerClassNameIndex)
                        val inputMergerClassName = statement.g(inputMergerClassNameIndex)
                        val inputData = sp.D(statement.getBlob(inputIndex))
                        val output = sp.D(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        // The constraint columns are gathered into one vb0 value, which t64
                        // receives as a single argument.
                        val constraints = vb0(
                            m53.I(statement.getBlob(requiredNetworkRequestIndex)),
                            m53.z(statement.getLong(requiredNetworkTypeIndex).toInt()),
                            statement.getLong(requiresChargingIndex).toInt() != 0,
                            statement.getLong(requiresDeviceIdleIndex).toInt() != 0,
                            statement.getLong(requiresBatteryNotLowIndex).toInt() != 0,
                            statement.getLong(requiresStorageNotLowIndex).toInt() != 0,
                            statement.getLong(triggerContentUpdateDelayIndex),
                            statement.getLong(triggerMaxContentDelayIndex),
                            m53.g(statement.getBlob(contentUriTriggersIndex))
                        )
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = m53.y(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy = m53.A(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag may be NULL; it then stays null and the column is not read as
                        // text.
                        val traceTag: String? = if (statement.isNull(traceTagIndex)) null else {
                            statement.g(traceTagIndex)
                        }
                        // backoff_on_system_interruptions has three outcomes: NULL gives null, 0
                        // gives false, and any other number gives true.
                        var tmp: Int? = null
                        if (!statement.isNull(backoffOnSystemInterruptionsIndex)) {
                            tmp = statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                        }
                        val tmpBoolean: Boolean? = tmp?.let { it != 0 }
                        // Arguments follow t64's parameter order, not the lookup order above.
                        // Swapping two Long values here would still compile but mix up fields.
                        t64(id, state, workerClassName, inputMergerClassName, inputData, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, tmpBoolean)
                    } else null
                } finally {
                    // Closing in finally releases the statement even when a column read or
                    // conversion throws.
                    statement.close()
                }
            }
        }
    }

}
