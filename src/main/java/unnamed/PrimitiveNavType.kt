/*
 * Converts navigation argument values of four primitive kinds between strings, Bundle entries and
 * typed values. kind selects the behaviour: 0 is boolean, 1 is int, 2 is long, and any other
 * number is string. b() gives the type name, d() parses the string form, e() writes a value into a
 * Bundle, and a() reads it back.
 */
package unnamed

import android.os.Bundle

class PrimitiveNavType(
    private val kind: Int,
    flag: Boolean,
) : w02<Any?>() {
    override fun b(): String {
        return when (this.kind) {
            0 -> "boolean"
            1 -> "integer"
            2 -> "long"
            else -> "string"
        }
    }

    override fun a(key: String, bundle: Bundle): Any? {
        return when (this.kind) {
            0 -> {
                if (!bundle.containsKey(key) || c53.v(key, bundle)) null else bundle.getBoolean(key, false).also { boolean ->
                    // A false result that flips with the default means the key holds no boolean
                    if (!boolean) {
                        val default = true
                        if (bundle.getBoolean(key, default) == default) {
                            d53.z(key)
                        }
                    }
                }
            }
            1 -> {
                c53.n(key, bundle)
            }
            2 -> {
                // Long.MIN_VALUE can be a real stored value, so a second read with Long.MAX_VALUE
                // as default tells it apart from a missing key. d53.z is reached only when both
                // reads return their own default. A stored Long.MIN_VALUE returns MIN_VALUE on the
                // first read and MIN_VALUE again on the second, so it passes.
                val missing = Long.MIN_VALUE
                val value: Long = bundle.getLong(key, missing)
                if (value == missing && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                    d53.z(key)
                }
                value
            }
            else -> {
                // Strings take the same containsKey and c53.v check as booleans before reading.
                if (!bundle.containsKey(key) || c53.v(key, bundle)) {
                    null
                } else {
                    bundle.getString(key) ?: d53.z(key)
                }
            }
        }
    }

    override fun d(value: String): Any? {
        return when (this.kind) {
            0 -> {
                // Matching is exact and case-sensitive, so "True" or "1" falls to the else branch.
                when (value) {
                    "true" -> true
                    "false" -> false
                    else -> {
                        ValueDispatcher.throwIllegalArgumentMessage("A boolean NavType only accepts \"true\" or \"false\" values.")
                        null
                    }
                }
            }
            1 -> {
                // A "0x" prefix is parsed as hexadecimal, so "0x1F" gives 31. Other prefixes such
                // as "0X" reach toInt, which throws NumberFormatException.
                val number = if (value.startsWith("0x")) {
                    value.substring(2).toInt(16)
                } else {
                    value.toInt()
                }
                number
            }
            2 -> {
                var number = value
                // A trailing "L" is stripped first, so "42L" gives 42. The hex test uses the
                // original value, so "0x10L" becomes "0x10", then "10" in base 16, which is 16.
                number = if (number.endsWith("L")) {
                    number.substring(0, number.length - 1)
                } else {
                    number
                }
                val number2 = if (value.startsWith("0x")) {
                    number.substring(2).toLong(16)
                } else {
                    number.toLong()
                }
                number2
            }
            else -> {
                // The literal text "null" always becomes a null argument, never the four-letter
                // string.
                if (value == "null") null else value
            }
        }
    }

    override fun e(bundle: Bundle, key: String, value: Any?) {
        when (this.kind) {
            0 -> {
                // The casts throw ClassCastException on a mismatched type.
                bundle.putBoolean(key, value as Boolean)
            }

            1 -> {
                // Any Number is accepted and narrowed, so a Long of 5000000000 is stored as
                // 705032704.
                bundle.putInt(key, (value as Number).toInt())
            }

            2 -> {
                bundle.putLong(key, (value as Number).toLong())
            }

            else -> {
                bundle.putString(key, value as String?)
            }
        }
    }
}
