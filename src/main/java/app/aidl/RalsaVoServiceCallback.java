/*
 * Declares what the remote service calls back with: timestamped event codes, and tagged messages
 * with a level and importance flag.
 */
package app.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * RalsaVo 服务回调接口
 */
public interface RalsaVoServiceCallback extends IInterface {
    void onEvent(long timestamp, int eventType) throws RemoteException;
    void onMessage(String tag, String message, int level, boolean important);
}
