/*
 * Re-exports the resource ids of substitution-row backgrounds and card icons. @JvmField makes each
 * one a plain static field, so Java callers read it without a getter.
 */
package app.match.presenter

import etalon.sports.ru.R

/** Drawables of the substitution rows. */
object DrawableIds {
    @JvmField val bg_substitution = R.drawable.bg_substitution
    @JvmField val bg_substitution_label = R.drawable.bg_substitution_label
    @JvmField val bg_substitution_label_team = R.drawable.bg_substitution_label_team
    @JvmField val bg_substitution_team = R.drawable.bg_substitution_team
    @JvmField val ic_red_card = R.drawable.ic_red_card
    @JvmField val ic_yellow_card = R.drawable.ic_yellow_card
    @JvmField val ic_yellow_red_card = R.drawable.ic_yellow_red_card
}
