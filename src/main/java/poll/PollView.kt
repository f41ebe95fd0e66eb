package poll

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import model.PollModel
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

    /** Shows [poll] (nothing without one, a voted poll with its percentages); a tap on an option hands the poll and the option to [onVote]. */
    fun show(poll: PollModel?, onVote: (PollModel, PollOption) -> Unit) {
        visibility = if (poll == null) GONE else VISIBLE
        valueList = poll?.valueList.orEmpty()
        poll?.result?.option?.questionId?.let { pollResult = it }
        pollListener = poll?.let {
            object : PollListener {
                override fun onOptionSelected(option: PollOption) = onVote(it, option)
            }
        }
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
