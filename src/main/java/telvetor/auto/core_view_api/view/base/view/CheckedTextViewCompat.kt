/*
 * Extends the AppCompat checked text view with compound drawables read from XML attributes, a
 * callback for checked-state changes, and saving of the checked state across recreation. Only the
 * constructors that take attributes read the drawables. Saved state is a Bundle holding the base
 * view state under "superState" and the flag under "checked", which the restore method reads back.
 */
package telvetor.auto.core_view_api.view.base.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckedTextView

import ru.renbenia.configurator.R

open class CheckedTextViewCompat : AppCompatCheckedTextView {

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Without attributes, no compound drawables are set.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val types = context.obtainStyledAttributes(attrs, R.styleable.CheckedTextViewCompat)
            // Indices map to edges as bottom 0, left 1, right 2, top 3. An attribute that is
            // absent gives a null drawable, which leaves that edge empty.
            val drawableLeft = types.getDrawable(1)
            val drawableTop = types.getDrawable(3)
            val drawableRight = types.getDrawable(2)
            val drawableBottom = types.getDrawable(0)
            setCompoundDrawablesWithIntrinsicBounds(
                drawableLeft,
                drawableTop,
                drawableRight,
                drawableBottom
            )
            // Returns the TypedArray once all four drawables have been read.
            types.recycle()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // Calls super.setChecked, so restoring the state does not fire the checked-change
            // listener.
            super.setChecked(state.getBoolean("checked"))
            // The saved Bundle wraps the base view state under "superState"; on SDK 33 and above
            // the typed getParcelable reads it from the Bundle.
            super.onRestoreInstanceState(
                if (Build.VERSION.SDK_INT >= 33) state.getParcelable("superState", Parcelable::class.java) else state.getParcelable<Parcelable?>(
                    "superState"
                )
            )
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putBoolean("checked", isChecked)
        return bundle
    }

    override fun setChecked(checked: Boolean) {
        // Notifies only on a real change, such as true to false. The call comes before the base
        // state updates, so isChecked inside the callback still returns the old value.
        if (onCheckedChangeListener != null && isChecked != checked) {
            onCheckedChangeListener?.onCheckedChanged(checked)
        }
        super.setChecked(checked)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
