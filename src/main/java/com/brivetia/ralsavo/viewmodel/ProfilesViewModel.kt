package com.brivetia.ralsavo.viewmodel

import android.app.Application
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.ConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The profiles and nodes as the routing screens offer them for a rule's outbound (and the profile picker selects
 * through [configRepository]). Fields the Java screens read directly are @JvmField (z8.y_2 = StateFlow).
 */
class ProfilesViewModel(application: Application) : androidx.lifecycle.a_2(application) {
    @JvmField
    val context: Application = application

    @JvmField
    val configRepository: ConfigRepository = ConfigRepository.getInstance(application)

    val repository: ConfigRepository get() = configRepository

    /** The state of the profile import under way (idle, loading with its step, success or error). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val importState: z8.o0_2<ImportUiState> = MutableStateFlow<ImportUiState>(ImportIdle.INSTANCE) as z8.o0_2<ImportUiState>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val profiles: z8.y_2<List<ProfileUi>> = configRepository.profiles as z8.y_2<List<ProfileUi>>

    /** Every node of every enabled profile. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val nodes: z8.y_2<List<NodeUi>> = configRepository.allNodes as z8.y_2<List<NodeUi>>
}
