/*
 * Toggles the checked state on every click, then forwards the click to the listener set by
 * callers.
 */
package telvetor.auto.core_view_api.view.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CheckBoxCompat(context: Context, attrs: AttributeSet?) : CheckedTextViewCompat(
    context, attrs), View.OnClickListener {

    private var clickListener: View.OnClickListener? = null

    init {
        super.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        isChecked = !isChecked
        clickListener?.onClick(this)
    }

    /**
     * Only stores the listener, so the toggling handler registered in init stays in place.
     */
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

}
