/*
 * A text field with an error line under it. The layout's android:hint and android:inputType go to
 * the field.
 */
package team.opay.offline.acquirer.base.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import team.opay.offline.acquirer.base.internal.showIf

class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val editText = AppCompatEditText(context)
    private val errorView = AppCompatTextView(context)

    init {
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint, android.R.attr.inputType)).apply {
            editText.hint = getText(0)
            editText.inputType = getInt(1, InputType.TYPE_CLASS_TEXT)
            recycle()
        }
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        errorView.setTextColor(0xFFE53935.toInt())
        setErrorText("")
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val inputText: String
        get() = editText.text?.toString()?.trim().orEmpty()

    /**
     * Shows the error under the field; empty text hides the line.
     */
    fun setErrorText(text: CharSequence?) {
        errorView.text = text
        errorView.showIf(!text.isNullOrEmpty())
    }

    /**
     * Runs action when the keyboard's done key is pressed.
     */
    fun actionDone(action: () -> Unit) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) action() }
        }
    }

    fun doAfterTextChanged(action: () -> Unit) {
        editText.doAfterTextChanged { action() }
    }
}
