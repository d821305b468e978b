package repository

import android.content.Context

/** How the traffic screen reaches the app's [TrafficRepository]: its companion. */
interface TrafficRepositoryProvider {
    fun get(context: Context): TrafficRepository
}
