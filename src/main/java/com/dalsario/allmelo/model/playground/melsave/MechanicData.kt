/*
 * Gson fills an activationInput Double and two parameter lists; floatParameters holds Doubles,
 * while boolParameters is List<Any>, so its elements keep whatever runtime type Gson produces.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class MechanicData(
    @SerializedName("activationInput")
    var activationInput: Double,
    @SerializedName("boolParameters")
    var boolParameters: List<Any>,
    @SerializedName("floatParameters")
    var floatParameters: List<Double>
)
