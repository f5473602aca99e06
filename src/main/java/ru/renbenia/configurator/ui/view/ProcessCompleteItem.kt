/*
 * Custom LinearLayout showing one step of a process as a label plus either a radio button or a
 * progress bar. Assigning processState switches these views: idle disables the label and shows a
 * disabled radio button, in work hides the radio button behind the progress bar, and completed
 * shows an enabled radio button. The constructor inflates the layout and finds the child views
 * before it reads the initial state and text from XML, because the state setter touches those
 * views.
 */
package ru.renbenia.configurator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import ru.renbenia.configurator.R

class ProcessCompleteItem : LinearLayout {
    /**
     * The initializer writes the backing field without running the setter, so the lateinit views
     * need not exist yet.
     */
    var processState: ProcessState = ProcessState.PS_IDLE
        /**
         * The setter is renamed on the JVM so it doesn't clash with the setProcessState function
         * below.
         */
        @JvmName("applyProcessState") set(ps) {
            field = ps
            when(ps) {
                ProcessState.PS_IDLE -> {
                    textView.isEnabled = false
                    radioButton.visibility = VISIBLE
                    radioButton.isEnabled = false
                    progressBar.visibility = GONE
                }
                // radioButton.isEnabled is left as it was, since the button is hidden.
                ProcessState.PS_IN_WORK -> {
                    textView.isEnabled = true
                    radioButton.visibility = GONE
                    progressBar.visibility = VISIBLE
                }
                ProcessState.PS_COMPLETED -> {
                    textView.isEnabled = true
                    radioButton.visibility = VISIBLE
                    radioButton.isEnabled = true
                    progressBar.visibility = GONE
                }
            }
            // Visibility changes alter the size, so the view is both redrawn and laid out again.
            invalidate()
            requestLayout()
        }
    private lateinit var textView: TextView
    private lateinit var radioButton: RadioButton
    private lateinit var progressBar: ProgressBar

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_process_complete_item, this)
        textView = findViewById(R.id.text)
        radioButton = findViewById(R.id.radioButton)
        progressBar = findViewById(R.id.progressView)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ProcessCompleteItem, 0, 0)
        try {
            // attribute indices within R.styleable.ProcessCompleteItem: 1 = state, 0 = text
            processState = ProcessState.values()[a.getInteger(1, 0)]
            textView.text = a.getText(0)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }

    }

    fun setProcessState(ps: ProcessState) {
        processState = ps
    }

    enum class ProcessState {
        PS_IDLE, PS_IN_WORK, PS_COMPLETED
    }
}
