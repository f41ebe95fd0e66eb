/*
 * Holds one description row and copies the model's description into its single text view each time
 * the adapter binds a new model to it.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryDescriptionBinding

class MatchSummaryDescriptionHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryDescriptionBinding::bind)

    fun bind(model: MatchSummaryDescriptionModel) = with(viewBinding) {
        textView.text = model.description
    }
}
