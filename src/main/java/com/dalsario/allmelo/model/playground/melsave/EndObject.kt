/*
 * Holds the same pair of Int references as EndJoint and Joint, bound by Gson from m_FileID and
 * m_PathID.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class EndObject(
    @SerializedName("m_FileID")
    var mFileID: Int,
    @SerializedName("m_PathID")
    var mPathID: Int
)
