/*
 * Applies one of three edits for a ProfileEditor, chosen by caseIndex, and returns a Boolean as
 * Any?. Case 0 builds a ProfileEntry from the editor's current builder and appends it to the given
 * list. Case 1 puts a new ClassificationInfo name on the edit state and creates that state on
 * first use. Case 2 stores a flag on an existing edit state. Cases 1 and 2 both end with the same
 * three refresh calls on the owner.
 */
package unnamed

/**
 * Profile state updater with three actions, chosen by [caseIndex].
 */
internal class ProfileStateUpdater(
    private val owner: ProfileEditor,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(candidate: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val xcandidates = candidate as MutableList<ProfileEntry>
                val builder = owner.currentBuilder()
                val dimens = DimensSpec.withDefaults(owner.dimens, Color2.unset)
                val layoutDirection = builder.layoutDirection
                val density = builder.density
                val entry: ProfileEntry?
                if (layoutDirection != null && density != null && builder.backgroundBrush != null && builder.textBrush != null) {
                    val specs = ClassificationInfo(builder.name)
                    // Clear bits 2 to 32 of the flags
                    val maskedFlags = builder.flags and 0x1fffffffcL.inv()
                    entry =
                        ProfileEntry(
                            spec = ProfileHeaderSpec(specs, dimens, emptyList(), builder.padding, builder.lineHeight, builder.fontStyle, density, layoutDirection, builder.lifecycleState, maskedFlags),
                            footerSpec = ProfileFooterSpec(ProfileTextSpec(specs, dimens, emptyList(), density, builder.lifecycleState), maskedFlags, builder.padding, builder.fontStyle),
                            shape = builder.clipShape,
                        )
                } else {
                    entry = null
                }
                if (entry != null) xcandidates.add(entry)
                return entry != null
            }
            1 -> {
                val face = (candidate as ClassificationInfo).name
                var vrX = owner.editState
                if (vrX != null) {
                    // Setting the same name again changes no state, but it still runs the
                    // refreshes below and returns true.
                    if (face != vrX.name) {
                        vrX.name = face
                        var d = vrX.builder
                        if (d != null) {
                            val dimens = owner.dimens
                            val lifecycleState = owner.lifecycleState
                            val fontStyle = owner.fontStyle
                            val lineHeight = owner.lineHeight
                            val padding = owner.padding
                            val lineLimit = owner.lineLimit
                            d.name = face
                            d.dimens = dimens
                            d.lifecycleState = lifecycleState
                            d.fontStyle = fontStyle
                            d.lineHeight = lineHeight
                            d.padding = padding
                            d.lineLimit = lineLimit
                            // Each name change shifts changeBits left by two and ORs in 2, so a
                            // value of 2 becomes 10 after one more change.
                            d.changeBits = (d.changeBits shl 2) or 2L
                            d.markChanged()
                        }
                    }
                } else {
                    // On first use the state and a builder seeded from the editor's current
                    // settings are created, and density is copied from currentBuilder before the
                    // state is stored on the owner.
                    vrX = ProfileEditState(owner.editorId, face)
                    val pdX =
                        ProfileBuilder(
                            face,
                            owner.dimens,
                            owner.lifecycleState,
                            owner.fontStyle,
                            owner.lineHeight,
                            owner.padding,
                            owner.lineLimit,
                        )
                    pdX.applyDensity(owner.currentBuilder().density)
                    vrX.builder = pdX
                    owner.editState = vrX
                }
                BehaviorRelationship.refresh(owner)
                ComposeHelpers2.resetState(owner)
                ComposeLambdas.refresh(owner)
                return true
            }
            else -> {
                val vr = candidate as Boolean
                val vrX = owner.editState
                // Without an edit state the flag is dropped, nothing is refreshed and false is
                // returned.
                if (vrX == null) {
                    return false
                } else {
                    vrX.flag = vr
                    BehaviorRelationship.refresh(owner)
                    ComposeHelpers2.resetState(owner)
                    ComposeLambdas.refresh(owner)
                    return true
                }
            }
        }
    }
}
