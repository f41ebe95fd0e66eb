package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import q9.d_2

class FormationAdapter : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = parent.inflate(LayoutIds.item_match_formation)
        return FormationViewHolder(root)
    }

    /**
     * Matches only MatchFormationModel items. The unchecked cast in b would throw
     * ClassCastException for any other type.
     */
    override fun a(items: List<Any>, i: Int): Boolean = items[i] is MatchFormationModel

    override fun b(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as FormationViewHolder).bind(items[i] as MatchFormationModel)
    }
}
