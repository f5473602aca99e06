package telvetor.auto.core_view_api.view.base.view

import rangebar.RangeBarView

/**
 * The bounds of a range bar as the autostart screen reads them: the first and the last tick.
 */
val RangeBarView.lowerBound: Float
    get() = tickStart

val RangeBarView.upperBound: Float
    get() = tickEnd

/**
 * Same as lowerBound: the smallest value is the first tick.
 */
val RangeBarView.minValue: Float
    get() = tickStart
