/*
 * Invisible trampoline activity: it sends its task to the back, flips the service between running
 * and stopped when launched with the TOGGLE action, and then finishes at once.
 */
package com.brivetia.ralsavo.ui;

import android.content.Intent;
import android.os.Bundle;

import b.q_2;

import com.brivetia.ralsavo.R;

import kotlin.jvm.internal.Intrinsics;

import service.ServiceToggle;

public final class ShortcutActivity extends q_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        moveTaskToBack(true);
        setContentView(R.layout.activity_none);
        Intent intent = getIntent();
        // A null intent or any other action skips the toggle and only finishes.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.brivetia.ralsavo.action.TOGGLE")) {
            if (ServiceToggle.isRunning(this)) {
                ServiceToggle.stop(this);
            } else {
                ServiceToggle.start(this);
            }
        }
        finish();
    }
}
