package com.brivetia.ralsavo.model

/**
 * A settings choice shown by its string resource. Screens read the label under three names
 * (displayNameRes, labelRes, labelResId); all give the same resource.
 */
interface Labeled {
    val displayNameRes: Int
    val labelRes: Int get() = displayNameRes
    val labelResId: Int get() = displayNameRes
}
