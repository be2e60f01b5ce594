/*
 * Holds an m_FileID and m_PathID pair as Ints, the same shape that EndJoint and EndObject use.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class Joint(
    @SerializedName("m_FileID")
    var mFileID: Int,
    @SerializedName("m_PathID")
    var mPathID: Int
)
