package paging

import java.util.ArrayList

import telvetor.auto.core_view_api.view.base.model.HistoryBase

/**
 * One loaded page of history rows, with the urls of the newer (future) and older (past) pages,
 * null where there is none. isFromBluetooth marks a page read from the device rather than the server.
 */
class HistoryPage(
        @JvmField val future: String?,
        @JvmField val past: String?,
        @JvmField val items: ArrayList<HistoryBase>,
        @JvmField val isFromBluetooth: Boolean
)
