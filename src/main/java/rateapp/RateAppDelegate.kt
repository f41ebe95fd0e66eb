/*
 * Claims RateAppItem rows. Listeners are set once per holder, while each bind redraws the row from
 * the item's answer, so one recycled holder can show any of the three states.
 */
package rateapp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate

/**
 * The feed's rate-app row: asks whether the user likes the app (rate it, or decline); a decline asks for
 * feedback text to send; a sent feedback is thanked for. [onShown] tells that the question was shown.
 */
class RateAppDelegate(
    private val onShown: () -> Unit,
    private val onRate: () -> Unit,
    private val onDecline: () -> Unit,
    private val onFeedback: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is RateAppItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_rate_app)) {}.apply {
            itemView.findViewById<View>(R.id.btnRateApp).setOnClickListener { onRate() }
            itemView.findViewById<View>(R.id.btnRateAppDecline).setOnClickListener { onDecline() }
            // Reads the field at tap time, so it sends what is typed then, not what was bound.
            itemView.findViewById<View>(R.id.btnRateAppSend).setOnClickListener {
                onFeedback(itemView.findViewById<EditText>(R.id.etRateAppFeedback).text.toString())
            }
        }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as RateAppItem
        with(holder.itemView) {
            // The when covers null and every RateAppAnswer, so a new answer constant needs a title
            // here.
            findViewById<TextView>(R.id.tvRateAppTitle).setText(when (item.answer) {
                null -> R.string.rate_app_question
                RateAppAnswer.NEGATIVE -> R.string.rate_app_feedback_question
                RateAppAnswer.FEEDBACK_SENT -> R.string.rate_app_thanks
            })
            findViewById<View>(R.id.layoutRateAppButtons).isVisible = item.answer == null
            findViewById<EditText>(R.id.etRateAppFeedback).apply {
                // The feedback field shows in both answered states and stays visible after
                // FEEDBACK_SENT; it is disabled when isFeedbackEnabled is false.
                isVisible = item.answer != null
                isEnabled = item.isFeedbackEnabled
                // A null feedbackText leaves whatever text the recycled field already holds.
                item.feedbackText?.let(::setText)
            }
            // Send needs both an answer and enabled feedback: for example, NEGATIVE with
            // isFeedbackEnabled true shows it, while a null answer hides it.
            findViewById<View>(R.id.btnRateAppSend).isVisible = item.answer != null && item.isFeedbackEnabled
        }
        // Fires on every bind of an unanswered row, including rebinds after scrolling.
        if (item.answer == null) onShown()
    }
}
