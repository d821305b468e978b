/*
 * Reacts to package added and package removed broadcasts. It takes the package name from the data
 * URI's scheme-specific part and passes it, with the context, intent and a goAsync PendingResult,
 * to a TaskContinuation launched in a new coroutine scope. Removals flagged as part of a replace
 * are ignored, so an app update is handled only through its added broadcast.
 */
package com.brivetia.ralsavo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import b9.e_2;

import app.background2.TaskContinuation;

import kotlin.jvm.internal.Intrinsics;

import n9.d_2;

import u8.j;

import w8.c0_2;
import w8.l0;

public final class PackageRemovedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String schemeSpecificPart;
        context.getClass();
        intent.getClass();
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_ADDED") ||
                Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")) {
            Uri data = intent.getData();
            // No data URI leaves the name null, and so does a part rejected by j.h0; either way
            // the broadcast is dropped.
            if (data == null || j.h0(schemeSpecificPart = data.getSchemeSpecificPart())) {
                schemeSpecificPart = null;
            }
            if (schemeSpecificPart != null) {
                // EXTRA_REPLACING defaults to false, so a removal without the extra counts as a
                // real uninstall.
                boolean booleanExtra = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                String action = intent.getAction();
                if (!j.h0(schemeSpecificPart) && (Intrinsics.areEqual(action, "android.intent.action.PACKAGE_ADDED") || (Intrinsics.areEqual(action, "android.intent.action.PACKAGE_REMOVED") && !booleanExtra))) {
                    // goAsync keeps the broadcast pending after onReceive returns; its
                    // PendingResult goes into the task launched below.
                    PendingResult goAsync = goAsync();
                    e_2 scope = c0_2.b(d_2.z(c0_2.d(), l0.b));
                    c0_2.w(3, null, new TaskContinuation(context, intent, schemeSpecificPart, goAsync, null, 0), scope);
                }
            }
        }
    }
}
