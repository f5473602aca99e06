/*
 * Presenter base that saves and restores its StateSaver-annotated fields alongside the presenter's
 * own bundle handling, and requires subclasses to implement setupComponent with a context.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.content.Context
import android.os.Bundle

import com.evernote.android.state.StateSaver

import telvetor.nucleus5.presenter.RxPresenter

abstract class StatefulRxPresenter<ViewType> : RxPresenter<ViewType>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so subclass onCreate code that calls super first sees the
        // restored fields.
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSave(state: Bundle) {
        super.onSave(state)
        StateSaver.saveInstanceState(this, state)
    }

    abstract fun setupComponent(context: Context)
}
