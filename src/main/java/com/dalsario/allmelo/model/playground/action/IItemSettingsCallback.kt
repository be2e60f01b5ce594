/*
 * Reports item name, type, category and custom category as raw text.
 */
package com.dalsario.allmelo.model.playground.action

interface IItemSettingsCallback {
    fun onChangeName(text: String)

    fun onChangeType(text: String)

    fun onChangeCategory(text: String)

    fun onChangeCustomCategory(text: String)
}
