/*
 * Converts a logo entity into an image model that holds only the logo's url.
 */
package app.mapper3

import app.tag.model.LogoEntity
import model.ImageModel

fun LogoEntity.toLogo(): ImageModel = convertLogo()

private fun LogoEntity.convertLogo(): ImageModel =
    ImageModel(
        url = this.url
    )
