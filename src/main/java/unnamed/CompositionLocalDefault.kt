/*
 * This class supplies default values for composition locals. Each shared instance in the companion
 * carries an index, and invoke returns the default for that index. Some defaults are constants
 * (null, false, true, 0f, Unit), and some build a new object on every call. Several report the
 * missing local by name and then throw, so reading those locals without a provider fails.
 */
package unnamed

import android.graphics.PathMeasure
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * arity goes to Lambda; only index decides what invoke returns.
 */
class CompositionLocalDefault(arity: Int, val index: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Each property's name describes its default, but the index passed is what invoke actually
     * switches on; for example, falseDefault uses index 3, which returns false.
     */
    public companion object {
        public val nullDefault: CompositionLocalDefault = CompositionLocalDefault(0, 1)
        public val falseDefault: CompositionLocalDefault = CompositionLocalDefault(0, 3)
        public val localeListDefault: CompositionLocalDefault = CompositionLocalDefault(0, 2)
        public val layoutDirectionDefault: CompositionLocalDefault = CompositionLocalDefault(0, 0)
        public val nullDefaultFour: CompositionLocalDefault = CompositionLocalDefault(0, 4)
        public val nullDefaultFive: CompositionLocalDefault = CompositionLocalDefault(0, 5)
        public val textToolbarDefault: CompositionLocalDefault = CompositionLocalDefault(0, 6)
        public val uriHandlerDefault: CompositionLocalDefault = CompositionLocalDefault(0, 7)
        public val viewConfigurationDefault: CompositionLocalDefault = CompositionLocalDefault(0, 8)
        public val windowInfoDefault: CompositionLocalDefault = CompositionLocalDefault(0, 9)
        public val trueDefault: CompositionLocalDefault = CompositionLocalDefault(0, 10)
        public val falseDefaultEleven: CompositionLocalDefault = CompositionLocalDefault(0, 11)
        public val falseDefaultTwelve: CompositionLocalDefault = CompositionLocalDefault(0, 12)
        public val dimensionDefault: CompositionLocalDefault = CompositionLocalDefault(0, 13)
        public val pathMeasureDefault: CompositionLocalDefault = CompositionLocalDefault(0, 14)
        public val nullDefaultFifteen: CompositionLocalDefault = CompositionLocalDefault(0, 15)
        public val nullDefaultSixteen: CompositionLocalDefault = CompositionLocalDefault(0, 16)
        public val nullDefaultSeventeen: CompositionLocalDefault = CompositionLocalDefault(0, 17)
        public val zeroFloatDefault: CompositionLocalDefault = CompositionLocalDefault(0, 18)
        public val zeroFloatDefaultNineteen: CompositionLocalDefault = CompositionLocalDefault(0, 19)
        public val falseDefaultTwenty: CompositionLocalDefault = CompositionLocalDefault(0, 20)
        public val unitDefault: CompositionLocalDefault = CompositionLocalDefault(0, 21)
    }

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // missingLocal receives the local's name, and if it returns, the
                // NullPointerException below is thrown anyway.
                ConfigKeys.missingLocal("LocalLayoutDirection")
                throw NullPointerException()
            }
            1 -> return null
            2 -> {
                ConfigKeys.missingLocal("LocalProvidableLocaleList")
                throw NullPointerException()
            }
            3 -> return false
            4, 5 -> return null
            6 -> {
                ConfigKeys.missingLocal("LocalTextToolbar")
                throw NullPointerException()
            }
            7 -> {
                ConfigKeys.missingLocal("LocalUriHandler")
                throw NullPointerException()
            }
            8 -> {
                ConfigKeys.missingLocal("LocalViewConfiguration")
                throw NullPointerException()
            }
            9 -> {
                ConfigKeys.missingLocal("LocalWindowInfo")
                throw NullPointerException()
            }
            10 -> return true
            11 -> return false
            12 -> return false
            // Cases 13 and 14 create a new object per call, so each read without a provider gets
            // its own instance rather than a shared one.
            13 -> return DistanceUtil(3)
            14 -> return ComposeBox(PathMeasure())
            // Indices 4, 5 and 15 to 17 all default to null.
            15, 16, 17 -> return null
            18 -> return 0.0f
            19 -> return 0.0f
            20 -> return false
            else -> return Unit
        }
    }
}
