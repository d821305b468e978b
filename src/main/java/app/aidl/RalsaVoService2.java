/*
 * Declares the binder interface for a remote service: query its state, status, version and running
 * flag, switch verbose mode, submit configuration text for checking, and manage callbacks.
 */
package app.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * RalsaVo 服务接口
 */
public interface RalsaVoService2 extends IInterface {
    int getState() throws RemoteException;
    String getStatus() throws RemoteException;
    String getVersion() throws RemoteException;
    boolean isRunning() throws RemoteException;
    void setVerbose(boolean enabled) throws RemoteException;
    int checkConfig(String configContent) throws RemoteException;
    void registerCallback(RalsaVoServiceCallback callback) throws RemoteException;
    void unregisterCallback(RalsaVoServiceCallback callback) throws RemoteException;
}
