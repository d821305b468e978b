/*
 * Hosts the app's Compose screen and passes every launching intent to a shared registry. onCreate
 * sets the bar styles, publishes the starting intent as a numbered MainIntentEvent and calls
 * RalsaVoRemote.ensureBound. It then reuses an attached ComposeHostView or builds one and sets it
 * as content. onNewIntent publishes later intents the same way, so observers of
 * SharedState.defaultState see both first and repeat launches.
 */
package com.brivetia.ralsavo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.main.MainIntentEvent
import app.ui.main.SharedState
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import unnamed.AppIcons
import unnamed.BarStyle
import unnamed.ChartFactory
import unnamed.ComposeHelpers2
import unnamed.ComposeHostView
import unnamed.ComposeNodeSetter
import unnamed.DefaultLayout
import unnamed.DispatchLambda3
import unnamed.EdgeToEdgeHelper
import unnamed.SavedStateWriter
import unnamed.StateFactory
import unnamed.WindowHelper

class MainActivity : SavedStateWriter() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ComposeHelpers2.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.enable(
            this,
            BarStyle(DispatchLambda3(23)),
            BarStyle(DispatchLambda3(23))
        )
        super.onCreate(savedInstanceState)
        // WindowHelper.configure runs only on API level 29 and above; older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            WindowHelper.configure(window)
        }
        SharedState.idCounter
        // Each event takes the next value of the shared eventIds counter, so two deliveries of
        // equal intents still produce events with different ids.
        SharedState.defaultState.value = MainIntentEvent(
            SharedState.idCounter.incrementAndGet(),
            intent
        )
        RalsaVoRemote.ensureBound(this)
        val chartFactory = ChartFactory.content
        val view = DefaultLayout.params
        val decorViewGroup = window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
        // Reuse an already attached content view instead of creating a new one
        (decorViewGroup.getChildAt(0) as? ComposeHostView)?.let {
            // On reuse the view gets the same content, and the method returns before
            // setContentView, so the attached view stays in place.
            it.setParentCompositionContext(null)
            it.setContent(chartFactory)
            return
        }
        val composeView = ComposeHostView(this).also {
            it.setParentCompositionContext(null)
            it.setContent(chartFactory)
            val decorView = window.decorView
            // Each view-tree owner tag is set to this activity only when the lookup finds none, so
            // an owner already on the decor view is kept.
            if (AppIcons.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this)
            }
            if (StateFactory.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (ComposeNodeSetter.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
        }
        setContentView(composeView, view)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent)
        SharedState.defaultState.value = MainIntentEvent(
            SharedState.idCounter.incrementAndGet(),
            intent
        )
    }

}
