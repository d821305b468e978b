/*
 * Suspend lambda that shows a String as a toast unless it is blank. invoke builds a fresh instance
 * through create, which stores the string in message, then runs invokeSuspend once with Unit.
 * invokeSuspend rethrows a failed result, then shows the toast through ToastHelper with a Handler
 * on the main looper. Both mode values follow identical steps.
 */
package app.ui.rules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.nodes.ContextResumer;
import functions.SuspendFunction2;
import stdlib.Unit;
import strings.HtmlParser;
import support.ResultHelpers;
import suspending.ContinuationImpl2;
import util.ToastHelper;

public final class ShowToastSuspend extends ContinuationImpl2 implements SuspendFunction2 {
    public final Context context;

    /**
     * Set only by create; invokeSuspend reads it back as the text to show.
     */
    public Object message;

    public final int mode;

    public ShowToastSuspend(Context context, ContextResumer continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final ContextResumer create(ContextResumer continuation, Object value) {
        ShowToastSuspend created;
        int mode = this.mode;
        if (mode != 0) {
            created = new ShowToastSuspend(context, continuation, 1);
            created.message = value;
        } else {
            created = new ShowToastSuspend(context, continuation, 0);
            created.message = value;
        }

        return created;
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        int mode = this.mode;
        String text = (String) value;
        ContextResumer continuation = (ContextResumer) continuationArg;

        if (mode != 0) {
            // Each call works on a new instance, so the message from one call is never seen by
            // another.
            ShowToastSuspend created = (ShowToastSuspend) create(continuation, text);
            Unit unit = Unit.instance;
            created.invokeSuspend(unit);
            return unit;
        } else {
            ShowToastSuspend created = (ShowToastSuspend) create(continuation, text);
            Unit unit = Unit.instance;
            created.invokeSuspend(unit);
            return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        String text = (String) message;
        // A failed resume result is rethrown here, before any toast is shown.
        ResultHelpers.throwOnFailure(result);

        Context context = this.context;

        if (mode != 0) {
            context.getClass();
            // Calling getClass() on context and text throws NullPointerException if either is
            // null.
            text.getClass();

            // Blank text shows no toast.
            if (!HtmlParser.isBlank(text)) {
                ToastHelper.showToast(context, text, 1, new Handler(Looper.getMainLooper()));
            }
        } else {
            context.getClass();
            text.getClass();

            if (!HtmlParser.isBlank(text)) {
                ToastHelper.showToast(context, text, 1, new Handler(Looper.getMainLooper()));
            }
        }

        return Unit.instance;
    }
}
