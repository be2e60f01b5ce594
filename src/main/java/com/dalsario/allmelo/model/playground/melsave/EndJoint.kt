/*
 * Gson maps the JSON keys m_FileID and m_PathID onto the Int fields mFileID and mPathID.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class EndJoint(
    @SerializedName("m_FileID")
    var mFileID: Int,
    @SerializedName("m_PathID")
    var mPathID: Int
)
