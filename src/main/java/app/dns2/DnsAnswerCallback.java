/*
 * Bridges Android DnsResolver callbacks into an ExchangeContext. Both onAnswer and onError report
 * the outcome to the context and then call i on the stored continuation. The kind field decides
 * how an answer is read: as raw response bytes when it is 0, or as a collection of InetAddress
 * objects for any other value.
 */
package app.dns2;

import android.net.DnsResolver;
import android.system.ErrnoException;

import io.nekohasekai.libbox.ExchangeContext;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：将 DnsResolver 的应答转交给 ExchangeContext；kind 为 0 时处理原始报文，否则处理地址列表
 */
public final class DnsAnswerCallback implements DnsResolver.Callback {
    /**
     * Set once at construction. 0 selects raw-byte handling and every other value selects
     * address-list handling, in both callbacks.
     */
    public final int kind;
    public final ExchangeContext context;
    public final b8.j continuation;

    public DnsAnswerCallback(ExchangeContext context, b8.j continuation, int kind) {
        this.kind = kind;
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public final void onAnswer(Object answer, int rcode) {
        switch (kind) {
            case 0: {
                byte[] answerBytes = (byte[]) answer;
                // An rcode of 0 counts as success; any other rcode is passed to errorCode
                // unchanged.
                if (rcode == 0) {
                    context.rawSuccess(answerBytes);
                } else {
                    context.errorCode(rcode);
                }

                // Runs after either outcome, so the continuation is called once per answer whether
                // the query succeeded or not.
                continuation.i(x7.m_2.a);
                break;
            }
            default: {
                Collection answers = (Collection) answer;
                if (rcode == 0) {
                    // Addresses whose getHostAddress is null are skipped, so an answer holding two
                    // InetAddress items yields at most two entries.
                    ArrayList<String> addresses = new ArrayList<>();
                    for (Object item : answers) {
                        String hostAddress = ((InetAddress) item).getHostAddress();
                        if (hostAddress != null) {
                            addresses.add(hostAddress);
                        }
                    }
                    // The collected host-address strings go to k0 with a newline argument, and
                    // that result is what success receives.
                    context.success(y7.k_2.k0(addresses, "\n", null, null, null, 62));
                } else {
                    context.errorCode(rcode);
                }
                continuation.i(x7.m_2.a);
                break;
            }
        }
    }

    @Override
    public final void onError(DnsResolver.DnsException error) {
        switch (kind) {
            case 0:
                Throwable cause = error.getCause();
                // When the DnsException's cause is an ErrnoException its errno is reported. A
                // missing or different cause falls back to errorCode(2), and both kind branches
                // behave the same way.
                ErrnoException errnoException = cause instanceof ErrnoException ? (ErrnoException) cause : null;
                if (errnoException != null) {
                    context.errnoCode(errnoException.errno);
                } else {
                    context.errorCode(2);
                }
                continuation.i(x7.m_2.a);
                break;
            default:
                Throwable cause2 = error.getCause();
                ErrnoException errnoException2 = cause2 instanceof ErrnoException ? (ErrnoException) cause2 : null;
                if (errnoException2 != null) {
                    context.errnoCode(errnoException2.errno);
                } else {
                    context.errorCode(2);
                }
                continuation.i(x7.m_2.a);
        }
    }
}
