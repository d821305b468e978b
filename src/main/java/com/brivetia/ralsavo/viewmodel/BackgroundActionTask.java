package com.brivetia.ralsavo.viewmodel;

import android.util.Log;
import android.view.Choreographer;

import app.dns2.IdleConnectionCloser;
import app.network2.NetworkClient;

import java.net.InetAddress;

public final class BackgroundActionTask extends d8.j
        implements l8.e_2 {
    /**
     * Chooses the branch in b, j and o; every id above 7 falls into the default branch, which in o
     * calls connectionPool.p().
     */
    public final int taskId;

    public BackgroundActionTask(int arity, b8.d_2 completion, int taskId) {
        super(arity, completion);
        this.taskId = taskId;
    }

    @Override
    public final b8.d_2 b(b8.d_2 value, Object p2a) {
        int i = taskId;
        switch (i) {
            case 0:
                return new BackgroundActionTask(2, value, 0);
            case 1:
                return new BackgroundActionTask(2, value, 1);
            case 2:
                return new BackgroundActionTask(2, value, 2);
            case 3:
                return new BackgroundActionTask(2, value, 3);
            case 4:
                return new BackgroundActionTask(2, value, 4);
            case 5:
                return new BackgroundActionTask(2, value, 5);
            case 6:
                return new BackgroundActionTask(2, value, 6);
            case 7:
                return new BackgroundActionTask(2, value, 7);
            default:
                return new BackgroundActionTask(2, value, 8);
        }
    }

    @Override
    public final Object j(Object p1, Object p2) {
        Object result;
        int i = taskId;
        switch (i) {
            case 0:
                w8.b0_2 it = (w8.b0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it)).o(x7.m_2.a);
                break;
            case 1:
                w8.b0_2 it2 = (w8.b0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it2)).o(x7.m_2.a);
                break;
            case 2:
                w8.b0_2 it3 = (w8.b0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it3)).o(x7.m_2.a);
                break;
            case 3:
                w8.b0_2 it4 = (w8.b0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it4)).o(x7.m_2.a);
                break;
            case 4:
                w8.b0_2 it5 = (w8.b0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it5)).o(x7.m_2.a);
                break;
            case 5:
                w8.b0_2 it6 = (w8.b0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it6)).o(x7.m_2.a);
                break;
            case 6:
                x1.a0_2 it7 = (x1.a0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it7)).o(x7.m_2.a);
                break;
            case 7:
                w8.b0_2 it8 = (w8.b0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it8)).o(x7.m_2.a);
                break;
            default:
                w8.b0_2 it9 = (w8.b0_2) p1;
                result = ((BackgroundActionTask) b((b8.d_2) p2, it9)).o(x7.m_2.a);
                break;
        }
        return result;
    }

    @Override
    public final Object o(Object $result) {
        try {
            int i = taskId;

            switch (i) {
                case 0: {
                    n0.d_2.I($result);
                    String host = "www.google.com";
                    // getAllByName returns every address the resolver gives for the host; a failed
                    // lookup throws UnknownHostException, which the catch below rethrows
                    // unchanged.
                    return InetAddress.getAllByName(host);
                }
                case 1: {
                    n0.d_2.I($result);
                    // Choreographer.getInstance belongs to the calling thread and throws
                    // IllegalStateException if that thread has no Looper, so this branch and
                    // branch 7 must run on a looper thread.
                    return Choreographer.getInstance();
                }
                case 2: {
                    n0.d_2.I($result);
                    IdleConnectionCloser.resetConnections();
                    return x7.m_2.a;
                }
                case 3: {
                    n0.d_2.I($result);
                    int closed = IdleConnectionCloser.closeIdleConnections();

                    // Makes the same call as branch 4 but logs the returned count; for example, a
                    // return of 3 logs "Closed 3 idle connections for traffic stall".
                    Log.i("RalsaVoService", "Closed " + closed + " idle connections for traffic stall");
                    return x7.m_2.a;
                }
                case 4: {
                    n0.d_2.I($result);
                    IdleConnectionCloser.closeIdleConnections();
                    return x7.m_2.a;
                }
                case 5: {
                    n0.d_2.I($result);
                    IdleConnectionCloser.refreshConnections();
                    return x7.m_2.a;
                }
                case 6: {
                    n0.d_2.I($result);
                    return x7.m_2.a;
                }
                case 7: {
                    n0.d_2.I($result);
                    return Choreographer.getInstance();
                }
                default: {
                    n0.d_2.I($result);
                    NetworkClient.connectionPool.p();
                    return x7.m_2.a;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only lets the compiler treat the
            // catch as the end of the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from the DNS lookup) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
