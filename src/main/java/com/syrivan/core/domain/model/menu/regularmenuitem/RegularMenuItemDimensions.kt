/*
 * A mutable width and height pair, both defaulting to zero.
 */
package com.syrivan.core.domain.model.menu.regularmenuitem

data class RegularMenuItemDimensions(var width: Int = 0,
                                     var height: Int = 0)
