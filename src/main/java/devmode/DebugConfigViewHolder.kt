/*
 * Shows one editable debug config entry and saves every edit into the private SharedPreferences
 * file named by StringIds.debugPreferences, under the bound model's key. bind must run before any
 * text change fires, because saveValue reads the lateinit model.
 */
package devmode

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.config.presentation.model.DebugConfigItemModel
import etalon.sports.ru.devmode.databinding.ItemConfigSettingsBinding
import etalon.sports.ru.extension.getString
import strings.StringIds
import watcher.TextWatcherAdapter

class DebugConfigViewHolder(
    private val view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemConfigSettingsBinding::bind)

    private lateinit var model: DebugConfigItemModel

    init {
        // The listener is attached once per holder. It reads model when it fires, so after
        // recycling, edits go to whichever item is currently bound.
        viewBinding.etValue.addTextChangedListener(TextWatcherAdapter().apply {
            onTextChanged { _, _, _, _ ->
                viewBinding.etValue.text.toString().also {
                    saveValue(it)
                }
            }
        })
    }

    private fun saveValue(value: String){
        view.context.getSharedPreferences(view.getString(StringIds.debugPreferences), Context.MODE_PRIVATE).also {
            // apply writes to disk asynchronously and does not report failures.
            it.edit().putString(model.key, value).apply()
        }
    }

    fun bind(item: DebugConfigItemModel) {
        model = item
        viewBinding.tvKey.setText(item.key)
        // This setText also fires onTextChanged, so binding immediately writes the item's current
        // value back to preferences under its key.
        viewBinding.etValue.setText(item.value)
    }
}
