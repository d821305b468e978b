/*
 * Immutable action carrying a new profile's name, printed as NewProfile.
 */
package unnamed

data class ProfileActionNewProfile(val profileName: String) : ChartFactory() {
  override fun toString(): String = "NewProfile(profileName=$profileName)"
}
