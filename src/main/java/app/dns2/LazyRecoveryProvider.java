/*
 * Supplies a value chosen by kind each time invoke is called. Kinds 0 to 4 look up named service
 * methods through ServiceMethods.find, and kinds 5 and 6 fetch SQLite methods by reflection. Kind
 * 7 builds a ProxyServiceHelper, 8 reads the AppLogger instance, and any other kind returns the
 * MMKV result for "vpn_state". Kind 6 relies on the Method obtained from v4.b_2.g through
 * x7.c_2.getValue.
 */
package app.dns2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.config.AppLogger;

import com.brivetia.ralsavo.database.AppDatabase_Impl;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

import proxyonly.ProxyServiceHelper;

/**
 * 功能：按 kind 延迟提供对应的值
 */
public final class LazyRecoveryProvider implements l8.a_2 {
    public final int kind;

    /**
     * The AppDatabase_Impl argument is not stored; this constructor always selects kind 7.
     */
    public LazyRecoveryProvider(AppDatabase_Impl impl) {
        this.kind = 7;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceMethods.find("getSelectedOutbound");
            case 1:
                return ServiceMethods.find("listOutboundsString");
            case 2:
                return ServiceMethods.find("pauseService");
            case 3:
                return ServiceMethods.find("resumeService");
            case 4:
                return ServiceMethods.find("isPaused");
            case 5:
                return invoke$lambda$7();
            case 6:
                return invoke$lambda$3();
            case 7:
                return new ProxyServiceHelper();
            case 8:
                return AppLogger.instance.get();
            default:
                return MMKV.k(2, "vpn_state");
        }
    }

    /**
     * Looks up beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the
     * return type of the getThreadSession method. It returns null if that method is absent or if
     * any reflective step throws.
     */
    private final Method invoke$lambda$3() {
        Class<?> returnType;
        Method method2 = null;
        try {
            Method threadSessionMethod = (Method) ((x7.c_2) v4.b_2.g).getValue();
            if (threadSessionMethod != null && (returnType = threadSessionMethod.getReturnType()) != null) {
                Method declaredMethod = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                method2 = declaredMethod;
            }
            return method2;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Finds SQLiteDatabase's declared no-argument getThreadSession and makes it accessible. It
     * returns null when the lookup or setAccessible throws.
     */
    private static final Method invoke$lambda$7() {
        try {
            Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod;
        } catch (Throwable th) {
            return null;
        }
    }

    public LazyRecoveryProvider(int kind) {
        this.kind = kind;
    }
}
