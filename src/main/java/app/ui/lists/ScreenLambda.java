/*
 * Holds a navigation controller, a graph, a modifier, an alignment, four one-argument callbacks
 * and a flags integer, and when invoked with a composer passes all of them to
 * ContentScaffold.render.
 */
package app.ui.lists;

import functions.ComposeFunction1;
import functions.ComposeFunction2;

import modifier.ContentAlignment;
import modifier.Modifier;

import navigation.NavigationController;
import navigation.NavigationGraph;

import kotlin.Unit;

import runtime.ComposeSession;
import runtime.ComposeUpdater;

import scaffold.ContentScaffold;

import support.FunctionBase;

public final class ScreenLambda extends FunctionBase implements ComposeFunction2 {
    public final int branch;
    public final NavigationController controller;
    public final NavigationGraph graph;
    public final Modifier modifier;
    public final ContentAlignment alignment;
    public final ComposeFunction1 callbackA;
    public final ComposeFunction1 callbackB;
    public final ComposeFunction1 callbackC;
    public final ComposeFunction1 callbackD;
    public final int flags;

    /**
     * The ninth parameter becomes flags and the tenth selects branch, so the two ints must not be
     * swapped.
     */
    public ScreenLambda(NavigationController navigationController, NavigationGraph navigationGraph, Modifier modifier, ContentAlignment contentAlignment, ComposeFunction1 composeFunction1, ComposeFunction1 composeFunction12, ComposeFunction1 composeFunction13, ComposeFunction1 composeFunction14, int i, int i4) {
        super(2);
        this.branch = i4;
        this.controller = navigationController;
        this.graph = navigationGraph;
        this.modifier = modifier;
        this.alignment = contentAlignment;
        this.callbackA = composeFunction1;
        this.callbackB = composeFunction12;
        this.callbackC = composeFunction13;
        this.callbackD = composeFunction14;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches run identical code, so branch does not change what is rendered.
        switch (this.branch) {
            case 0:
                {
                    ComposeSession composer = (ComposeSession) obj;
                    ((Number) obj2).intValue();
                    // Bit 0 is set on the stored flags before updateChangedFlags, and the result
                    // is the changed value for render. Only the first argument, the composer, is
                    // used for the call.
                    int X = ComposeUpdater.updateChangedFlags(this.flags | 1);
                    ContentScaffold.render(this.controller, this.graph, this.modifier, this.alignment, this.callbackA, this.callbackB, this.callbackC, this.callbackD, composer, X);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ComposeSession composer = (ComposeSession) obj;
                    ((Number) obj2).intValue();
                    int X2 = ComposeUpdater.updateChangedFlags(this.flags | 1);
                    ContentScaffold.render(this.controller, this.graph, this.modifier, this.alignment, this.callbackA, this.callbackB, this.callbackC, this.callbackD, composer, X2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeSession composer = (ComposeSession) obj;
                    ((Number) obj2).intValue();
                    int X3 = ComposeUpdater.updateChangedFlags(this.flags | 1);
                    ContentScaffold.render(this.controller, this.graph, this.modifier, this.alignment, this.callbackA, this.callbackB, this.callbackC, this.callbackD, composer, X3);
                    return Unit.INSTANCE;
                }
        }
    }
}
