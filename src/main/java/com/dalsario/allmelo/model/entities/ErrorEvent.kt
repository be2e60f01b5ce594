/*
 * Bundles an image id and two text ids into one value.
 */
package com.dalsario.allmelo.model.entities

data class ErrorEvent(val imageId: Int, val firstTextId: Int, val secondTextId: Int)
