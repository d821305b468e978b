package app.network2

import com.google.gson.Gson

/** The app's shared Gson instance (GitHub release answers and the other JSON the network layer reads). */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()
}
