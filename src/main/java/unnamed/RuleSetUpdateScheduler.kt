package unnamed

import com.brivetia.ralsavo.service.RuleSetAutoUpdateWorker

/** The rule-set worker's schedule under the name the settings actions call it by. */
typealias RuleSetUpdateScheduler = RuleSetAutoUpdateWorker
