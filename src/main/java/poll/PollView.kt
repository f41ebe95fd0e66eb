package poll

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import model.PollOption

/** A poll's options, one row each: a tap votes; once the poll has a result, each row shows its percentage. */
class PollView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var pollListener: PollListener? = null

    var valueList: List<PollOption> = emptyList()
        set(value) { field = value; pollResult = null }

    var pollResult: String? = null
        set(value) { field = value; showOptions() }

    init {
        orientation = VERTICAL
    }

    private fun showOptions() {
        removeAllViews()
        valueList.forEach { option ->
            addView(TextView(context).apply {
                text = if (pollResult == null) option.title else "${option.title} ${option.percentage}%"
                if (pollResult == null) setOnClickListener { pollListener?.onOptionSelected(option) }
            })
        }
    }
}
