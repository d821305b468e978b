/*
 * A two-argument coroutine body that does one of two blocking jobs on its input string, chosen by
 * action. With 0 it asks the bound remote service to check a config and returns an Integer status.
 * With any other value it resolves a host name and returns a DnsResult. invoke calls b to make a
 * fresh copy tied to the new continuation, then runs invokeSuspend on that copy. invokeSuspend
 * finishes the job in one pass with no suspension point. Failures in either job become a status
 * code or an error result rather than a thrown exception.
 */
package com.brivetia.ralsavo.viewmodel;

import android.util.Log;

import java.net.InetAddress;

import builders.StringConcat;
import common.AddressUtils;
import app.dns.DnsResolver3;
import dns.DnsResult;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import app.ui.nodes.Continuation;
import d8.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.aidl.RalsaVoService2;
import com.brivetia.ralsavo.ipc.RalsaVoRemote;

public final
class GeneratedConfig extends SuspendLambda implements Function2 {

    // 0: hot-reload a config through the remote service, otherwise: resolve a host with the system resolver
    public final int action;

    public final String input;

    public GeneratedConfig(String input, Continuation completion, int action) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation passed
        // to invoke.
        super(2, completion);
        this.action = action;
        this.input = input;
    }

    @Override
    public final Continuation b(Continuation completion, Object value) {
        switch (this.action) {
            case 0:
                return (new GeneratedConfig(this.input, completion, 0));
            // Any action other than 0 becomes 1 in the copy. invokeSuspend treats all non-zero
            // values alike, so the behavior does not change.
            default:
                return (new GeneratedConfig(this.input, completion, 1));
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.action) {
            case 0:
                // The scope only fills the unused value parameter of b. The copy starts with Unit,
                // so throwOnFailure in invokeSuspend lets it through.
                return ((GeneratedConfig) this.b((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((GeneratedConfig) this.b((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.action) {
            case 0: {
                // Rethrows if the value the coroutine resumed with is a Kotlin failure.
                ResultKt.throwOnFailure(result);
                z8.o0_2 state = (z8.o0_2) RalsaVoRemote.state;
                String config = this.input;
                RalsaVoService2 service = RalsaVoRemote.service;
                // 4 is the status when the service is not connected or the IPC call fails. Any
                // other value comes straight from checkConfig.
                int code = 4;
                // The service, the bound flag and the binder must all be set before checkConfig is
                // tried. Otherwise only a warning is logged.
                if (service != null && RalsaVoRemote.bound && RalsaVoRemote.binder != null) {
                    Object outcome;
                    try {
                        int reloadResult = service.checkConfig(config);
                        Log.i("RalsaVoRemote", "hotReloadConfig: result=" + reloadResult);
                        outcome = reloadResult;
                    } catch (Throwable e) {
                        outcome = new Result.Failure(e);
                    }

                    Throwable error = x7.h_2.a(outcome);
                    // A non-null error replaces the outcome with status 4 before the cast to
                    // Number.
                    if (error != null) {
                        Log.e("RalsaVoRemote", "hotReloadConfig: IPC failed", error);
                        outcome = 4;
                    }

                    code = ((Number) outcome).intValue();
                } else {
                    Log.w("RalsaVoRemote", "hotReloadConfig: service not connected");
                }
                return new Integer(code);
            }
            default: {
                ResultKt.throwOnFailure(result);
                u8.h_2 pattern = DnsResolver3.pattern;
                String host = this.input;
                DnsResult dnsResult;
                if (AddressUtils.isIpAddress(host)) {
                    // Literal addresses need no lookup
                    dnsResult = new DnsResult(host, "direct", null);
                } else {
                    try {
                        // Only the first returned address is used. If the array is empty, the
                        // address is null and the "No address found" branch is taken.
                        InetAddress[] allByName = InetAddress.getAllByName(host);
                        InetAddress address;
                        if (allByName.length == 0) {
                            address = null;
                        } else {
                            address = allByName[0];
                        }
                        String hostAddress;
                        if (address != null) {
                            hostAddress = address.getHostAddress();
                        } else {
                            hostAddress = null;
                        }
                        if (hostAddress != null) {
                            Log.d("DnsResolver", "System resolved " + host + " -> " + hostAddress);
                            dnsResult = new DnsResult(hostAddress, "system", null);
                        } else {
                            // An empty lookup still produces a result, with a null address and a
                            // message, instead of throwing.
                            dnsResult = new DnsResult(null, "system", "No address found");
                        }
                    } catch (Exception e) {
                        Log.w("DnsResolver",
                                StringConcat.builderOf("System resolve failed for ", host, ": ").append(e.getMessage()).toString());
                        dnsResult = new DnsResult(null, "system", e.getMessage());
                    }
                }
                return dnsResult;
            }
        }
    }
}
