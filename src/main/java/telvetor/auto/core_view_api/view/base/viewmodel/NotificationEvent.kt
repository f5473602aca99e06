/*
 * Data class: two events are equal when both id and name match.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

data class NotificationEvent(
    val id: Int,
    val name: String
)
