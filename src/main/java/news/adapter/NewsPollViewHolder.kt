/*
 * Binds a PollModel to the poll view and turns a tap on an option into a callback carrying the
 * poll id and the chosen option's question and answer ids.
 */
package news.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsPollBinding
import model.PollModel
import model.PollOption
import poll.PollListener

class NewsPollViewHolder(
    view: View,
    private val onPollListener: (id: String, questionID: String, answerID: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding { ItemNewsPollBinding.bind(it.itemView) }

    fun bind(model: PollModel) {
        binding.pollView.valueList = model.valueList
        // The result is set only when result, option and questionId are all non-null.
        model.result?.option?.questionId?.let {
            binding.pollView.pollResult = it
        }
        // A new listener on every bind captures the current model, so answers are reported with
        // this poll's id.
        binding.pollView.pollListener = object : PollListener {
            override fun onOptionSelected(option: PollOption) {
                onPollListener.invoke(model.id, option.questionId, option.answerId)
            }
        }
    }
}
