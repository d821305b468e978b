/*
 * Success variant of ProfileResult that carries a ProfileUi and prints as Success(profile=...).
 */
package unnamed

import com.brivetia.ralsavo.model.ProfileUi

data class ProfileSuccess(val profile: ProfileUi) : ProfileResult() {
    override fun toString(): String = "Success(profile=$profile)"
}
