/*
 * Two-argument composable lambda that captures drawer settings when it is built and renders
 * DrawerContent.ComposeDrawerContent with them each time it is invoked. The composer arrives as
 * the first argument, and the second argument is not read.
 */
package app.background;

import compose.ComposeUpdater;
import compose.Composer;

import kotlin.Unit;

import functions.ComposeFunction1;
import functions.SuspendFunction2;

import interaction.ContentAction;

import lambdas.FunctionBase;

import screens.DrawerContent;

import spacing.Arrangement;
import spacing.PaddingValues;
import spacing.ScrollState;

import ui.Modifier;

public final class ComposeLambda extends FunctionBase implements SuspendFunction2 {
    public final MinSize config;
    public final Modifier state;
    public final NavHostContent controller;
    public final PaddingValues scope;
    public final Arrangement layout;
    public final ScrollState measure;
    public final ContentAction theme;
    public final boolean enabled;
    public final ComposeFunction1 content;

    public ComposeLambda(MinSize minSize, Modifier modifier, NavHostContent navHost, PaddingValues pvScope, Arrangement stateScope, ScrollState rvScope, ContentAction cardScope, boolean enabled, ComposeFunction1 content, int flags) {
        // Arity 2 matches invoke(composer, changed).
        super(2);
        this.config = minSize;
        this.state = modifier;
        this.controller = navHost;
        this.scope = pvScope;
        this.layout = stateScope;
        this.measure = rvScope;
        this.theme = cardScope;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The change flags come from a fixed constant rather than from the incoming changed
        // argument, so the call does not depend on what the caller passes there.
        int flags = ComposeUpdater.changedFlags(1769473);
        DrawerContent.ComposeDrawerContent(this.config, this.state, this.controller, this.scope, this.layout, this.measure, this.theme, this.enabled, this.content, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
