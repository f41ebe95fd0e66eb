/*
 * Converts a domain ListItem into a ListItemView by passing its value through a
 * TeamStandingLineDomainMapper.
 */
package app.mapper

import app.domain.ListItem
import app.view.ListItemView

fun ListItem.toListItem(
    mapper: TeamStandingLineDomainMapper
): ListItemView {
    return mapListItem(mapper)
}

private fun ListItem.mapListItem(
    mapper: TeamStandingLineDomainMapper
): ListItemView {
    return ListItemView(value = mapper.map(value))
}
