package telvetor.auto.core_view_api.view.base.view;

import paging.PageRequestListener;

/**
 * Page request listener that passes each requested page key, together with the history events
 * fragment it holds, to that fragment's static onFuturePageRequest.
 */
public final class HistoryEventsCallback implements PageRequestListener {
  public final HistoryEventsListBaseFragment historyEventsList;

  public HistoryEventsCallback(HistoryEventsListBaseFragment historyEventsList) {
    this.historyEventsList = historyEventsList;
  }

  @Override
  public final void onPageRequest(String list) {
    HistoryEventsListBaseFragment.onFuturePageRequest(this.historyEventsList, list);
  }
}
