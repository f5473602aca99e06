package rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import java.math.BigDecimal
import kotlin.math.roundToInt
import ru.renbenia.configurator.R

/**
 * Stand-in for a range-bar library that no registry serves (README: "Stand-in: the range bar"), with the
 * members the app calls. A one-pin slider over the ticks tickStart, tickStart + tickInterval, ... tickEnd. The pin is
 * dragged or set by index or value; every move is reported to the OnRangeBarChangeListener. The pin's tick value is
 * drawn above it, with as many decimals as the tick interval has (11.5 for 0.0..12.7 by 0.1, -64 for -64..63 by 1).
 * The ticks come from the layout (tickStart, tickEnd, tickInterval of styleable RangeBar); unset, 0 to 100 by 1.
 */
open class RangeBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnRangeBarChangeListener {
        fun onRangeChanged(rangeBar: RangeBarView, index: Int)
    }

    var tickStart = 0f
        set(value) { field = value; updatePins() }
    var tickEnd = 100f
        set(value) { field = value; updatePins() }
    var tickInterval = 1f
        set(value) { field = value; updatePins() }

    @JvmField
    var pinCount = 101

    var rightIndex = 0
        private set

    val rightValue: Float
        get() = tickStart + rightIndex * tickInterval

    private var listener: OnRangeBarChangeListener? = null
    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4 * density }
    private val pinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0x8F, 0x00) }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RangeBar, 0, 0)
        try {
            tickStart = ta.getFloat(R.styleable.RangeBar_tickStart, tickStart)
            tickEnd = ta.getFloat(R.styleable.RangeBar_tickEnd, tickEnd)
            tickInterval = ta.getFloat(R.styleable.RangeBar_tickInterval, tickInterval)
        } finally {
            ta.recycle()
        }
    }

    private fun updatePins() {
        pinCount = ((tickEnd - tickStart) / tickInterval).roundToInt() + 1
        if (rightIndex >= pinCount) rightIndex = pinCount - 1
        invalidate()
    }

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    fun setSeekPinByIndex(index: Int) {
        require(index in 0 until pinCount) { "Pin index $index out of 0..${pinCount - 1}" }
        rightIndex = index
        invalidate()
        listener?.onRangeChanged(this, index)
    }

    fun setSeekPinByValue(value: Float) {
        require(value >= tickStart && value <= tickEnd) { "Pin value $value out of $tickStart..$tickEnd" }
        setSeekPinByIndex(((value - tickStart) / tickInterval).roundToInt())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((48 * density).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    private val radius get() = 10 * density
    private val barLeft get() = paddingLeft + radius
    private val barRight get() = width - paddingRight - radius

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = (paddingTop + height - paddingBottom) / 2f
        canvas.drawLine(barLeft, y, barRight, y, barPaint)
        val x = if (pinCount > 1) barLeft + (barRight - barLeft) * rightIndex / (pinCount - 1) else barLeft
        pinPaint.alpha = if (isEnabled) 255 else 97
        canvas.drawCircle(x, y, radius, pinPaint)
        val decimals = BigDecimal(tickInterval.toString()).stripTrailingZeros().scale().coerceAtLeast(0)
        val label = String.format("%.${decimals}f", rightValue)
        labelPaint.alpha = pinPaint.alpha
        val half = labelPaint.measureText(label) / 2
        canvas.drawText(label, x.coerceIn(half, (width - half).coerceAtLeast(half)), y - radius - 2 * density, labelPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val fraction = ((event.x - barLeft) / (barRight - barLeft)).coerceIn(0f, 1f)
                val index = (fraction * (pinCount - 1)).roundToInt()
                if (index != rightIndex) setSeekPinByIndex(index)
            }
        }
        return true
    }
}
