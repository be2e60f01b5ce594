package com.dalsario.allmelo.ui.fragments.editor

import com.google.gson.reflect.TypeToken
import com.dalsario.allmelo.model.playground.melmod.Melmod

/**
 * Gson [TypeToken] for parsing a [Melmod].
 */
class MelmodTypeToken : TypeToken<Melmod>()
