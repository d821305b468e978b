/*
 * A navigation argument type for arrays whose element type comes from kind: 0 boolean, 1 float, 2
 * int, 3 long, and any other value String. Every override switches on kind. a reads the array from
 * a Bundle and e writes it. d parses one text value into a one-element array, and c appends a
 * parsed value to an existing array. b names the type and f compares two arrays by content. In
 * most switches the empty case 0 falls out of the switch to the boolean code placed after it.
 */
package unnamed;

import android.os.Bundle;

import kotlin.collections.ArraysKt;

public final class ArrayNavType extends w02 {
    /**
     * No constructor sets kind, so it keeps Java's default of 0, the boolean kind, until assigned.
     * Every method reads it afresh on each call.
     */
    public int kind;

    /**
     * Wraps a single parsed float. Non-numeric text makes Float.parseFloat throw
     * NumberFormatException.
     */
    public static float[] parseFloatArray(String value) {
        return new float[]{Float.valueOf(Float.parseFloat(value)).floatValue()};
    }

    /**
     * Parsing is delegated to w02.a's d, and its Number result is narrowed to int and wrapped in a
     * one-element array. The long and boolean parsers follow the same pattern with w02.b and
     * w02.c.
     */
    public static int[] parseIntArray(String value) {
        return new int[]{((Number) w02.a.d(value)).intValue()};
    }

    public static long[] parseLongArray(String value) {
        return new long[]{((Number) w02.b.d(value)).longValue()};
    }

    public static boolean[] parseBooleanArray(String value) {
        return new boolean[]{(Boolean) w02.c.d(value)};
    }

    @Override
    public final Object a(String key, Bundle bundle) {
        int kind = this.kind;
        switch (kind) {
            default: {
                if (bundle.containsKey(key) && !StateFactory.isNullStored(key, bundle)) {
                    String[] stringArray = bundle.getStringArray(key);
                    // The key is present but the typed getter gave null, for instance because the
                    // value was stored under another type. BundleChecks.missingValue is called,
                    // and throw null raises NullPointerException if that call returns, so such a
                    // key never yields null.
                    if (stringArray == null) {
                        BundleChecks.missingValue(key);
                        throw null;
                    }
                    return stringArray;
                }
                return null;
            }
            case 3: {
                if (bundle.containsKey(key) && !StateFactory.isNullStored(key, bundle)) {
                    long[] longArray = bundle.getLongArray(key);
                    if (longArray == null) {
                        BundleChecks.missingValue(key);
                        throw null;
                    }
                    return longArray;
                }
                return null;
            }
            case 2: {
                if (bundle.containsKey(key) && !StateFactory.isNullStored(key, bundle)) {
                    int[] intArray = bundle.getIntArray(key);
                    if (intArray == null) {
                        BundleChecks.missingValue(key);
                        throw null;
                    }
                    return intArray;
                }
                return null;
            }
            case 1: {
                if (bundle.containsKey(key) && !StateFactory.isNullStored(key, bundle)) {
                    float[] floatArray = bundle.getFloatArray(key);
                    if (floatArray == null) {
                        BundleChecks.missingValue(key);
                        throw null;
                    }
                    return floatArray;
                }
                return null;
            }
            // Kind 0 has no body here, so control leaves the switch and reaches the boolean read
            // below.
            case 0:
        }
        if (bundle.containsKey(key) && !StateFactory.isNullStored(key, bundle)) {
            boolean[] booleanArray = bundle.getBooleanArray(key);
            if (booleanArray == null) {
                BundleChecks.missingValue(key);
                throw null;
            }
            return booleanArray;
        }
        return null;
    }

    @Override
    public final String b() {
        int kind = this.kind;
        switch (kind) {
            default: {
                return "string[]";
            }
            case 3: {
                return "long[]";
            }
            case 2: {
                return "integer[]";
            }
            case 1: {
                return "float[]";
            }
            case 0:
        }
        return "boolean[]";
    }

    @Override
    public final Object c(Object value, String text) {
        int kind = this.kind;
        switch (kind) {
            default: {
                String[] current = (String[]) value;
                String[] appended;
                if (current != null) {
                    appended = ArraysKt.plus(current, new String[]{text});
                    if (appended != null) {
                        return appended;
                    }
                }
                appended = new String[]{text};
                return appended;
            }
            case 3: {
                long[] current = (long[]) value;
                long[] appended;
                if (current != null) {
                    appended = ArraysKt.plus(current, ArrayNavType.parseLongArray(text));
                    if (appended != null) {
                        return appended;
                    }
                }
                appended = ArrayNavType.parseLongArray(text);
                return appended;
            }
            case 2: {
                int[] current = (int[]) value;
                int[] appended;
                if (current != null) {
                    appended = ArraysKt.plus(current, ArrayNavType.parseIntArray(text));
                    if (appended != null) {
                        return appended;
                    }
                }
                appended = ArrayNavType.parseIntArray(text);
                return appended;
            }
            case 1: {
                float[] current = (float[]) value;
                float[] appended;
                if (current != null) {
                    appended = ArraysKt.plus(current, ArrayNavType.parseFloatArray(text));
                    if (appended != null) {
                        return appended;
                    }
                }
                appended = ArrayNavType.parseFloatArray(text);
                return appended;
            }
            case 0:
        }
        boolean[] current = (boolean[]) value;
        boolean[] appended;
        if (current != null) {
            appended = ArraysKt.plus(current, ArrayNavType.parseBooleanArray(text));
            if (appended != null) {
                return appended;
            }
        }
        appended = ArrayNavType.parseBooleanArray(text);
        return appended;
    }

    @Override
    public final Object d(String text) {
        int kind = this.kind;
        switch (kind) {
            default: {
                return new String[]{text};
            }
            case 3: {
                return ArrayNavType.parseLongArray(text);
            }
            case 2: {
                return ArrayNavType.parseIntArray(text);
            }
            case 1: {
                return ArrayNavType.parseFloatArray(text);
            }
            case 0:
        }
        return ArrayNavType.parseBooleanArray(text);
    }

    @Override
    public final void e(Bundle bundle, String key, Object object) {
        int kind = this.kind;
        switch (kind) {
            default: {
                String[] values = (String[]) object;
                if (values != null) {
                    bundle.putStringArray(key, values);
                    break;
                }
                bundle.putString(key, null);
                break;
            }
            case 3: {
                long[] values = (long[]) object;
                if (values != null) {
                    bundle.putLongArray(key, values);
                    break;
                }
                bundle.putString(key, null);
                break;
            }
            case 2: {
                int[] values = (int[]) object;
                if (values != null) {
                    bundle.putIntArray(key, values);
                    break;
                }
                bundle.putString(key, null);
                break;
            }
            case 1: {
                float[] values = (float[]) object;
                if (values != null) {
                    bundle.putFloatArray(key, values);
                    break;
                }
                bundle.putString(key, null);
                break;
            }
            case 0: {
                boolean[] values = (boolean[]) object;
                if (values != null) {
                    bundle.putBooleanArray(key, values);
                    break;
                }
                bundle.putString(key, null);
            }
        }
    }

    @Override
    public final boolean f(Object object, Object object2) {
        int kind = this.kind;
        Object[] missing = null;
        switch (kind) {
            default: {
                return ArraysKt.contentDeepEquals((String[]) object, (String[]) object2);
            }
            case 3: {
                long[] first = (long[]) object;
                long[] second = (long[]) object2;
                return ArraysKt.contentDeepEquals(first != null ? ArraysKt.toTypedArray(first) : null, second != null ? ArraysKt.toTypedArray(second) : missing);
            }
            case 2: {
                int[] first = (int[]) object;
                int[] second = (int[]) object2;
                return ArraysKt.contentDeepEquals(first != null ? ArraysKt.toTypedArray(first) : null, second != null ? ArraysKt.toTypedArray(second) : missing);
            }
            case 1: {
                float[] first = (float[]) object;
                float[] second = (float[]) object2;
                return ArraysKt.contentDeepEquals(first != null ? ArraysKt.toTypedArray(first) : null, second != null ? ArraysKt.toTypedArray(second) : missing);
            }
            case 0:
        }
        boolean[] first = (boolean[]) object;
        boolean[] second = (boolean[]) object2;
        return ArraysKt.contentDeepEquals(first != null ? ArraysKt.toTypedArray(first) : null, second != null ? ArraysKt.toTypedArray(second) : missing);
    }
}
