package handlers

import io.reactivex.functions.BiConsumer

import telvetor.auto.core_view_api.view.base.viewmodel.HistoryView

/**
 * Error consumer of the history load: the view shows the error.
 */
class LoadErrorHandler : BiConsumer<HistoryView, Throwable> {
    /**
     * Passes the error on unchanged; nothing is retried or logged here.
     */
    override fun accept(view: HistoryView, throwable: Throwable) {
        view.onError(throwable)
    }
}
