package libmap;

import kotlin.jvm.internal.TypeIntrinsics;

/** Bridges of libmap/X12.map's names (and of the members added with it to O.map). */
public final class X12Bridges {
    private X12Bridges() {}

    /** m8.x_2.d(arity, function): TypeIntrinsics.beforeCheckcastToFunctionOfArity with its arguments in R8's order. */
    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /** app.vpn.TextBuilder.mixBoolean(hash, multiplier, value): a data class's hashCode step for a boolean field. */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** app.dispatch.Errors.argumentError(value, suffix, prefix): R8's outline that throws the argument error prefix + value + suffix. */
    public static void argumentError(String value, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
