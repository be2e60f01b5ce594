/*
 * Captures the Melmod type so Gson can deserialize JSON into Melmod.
 */
package com.dalsario.allmelo.ui.fragments.works

import com.google.gson.reflect.TypeToken
import com.dalsario.allmelo.model.playground.melmod.Melmod

class MelmodTypeToken : TypeToken<Melmod>() {}
