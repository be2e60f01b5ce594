/*
 * Tracks the node count and running node position of each key info's group, keyed by location, for
 * lookup and resizing. resizeGroup changes one count and shifts the positions of the groups at or
 * after it, so that positions stay running totals.
 */
package unnamed

import androidx.compose.runtime.KeyInfo

class GroupInfoTable(
    val keyInfos: List<KeyInfo>,
    val startIndex: Int,
) {
    init {
        require(startIndex >= 0) { "Invalid start index" }
    }

    var cursor: Int = 0
    val groups = ArrayList<Any?>()

    // Groups by key location; each position is the sum of the node counts before it.
    val groupInfos: HashMap<Int, GroupInfo> = HashMap<Int, GroupInfo>().also { map ->
        var position = 0
        for (index in keyInfos.indices) {
            val keyInfo = keyInfos[index]
            map[keyInfo.location] = GroupInfo(index, position, keyInfo.nodes)
            position += keyInfo.nodes
        }
    }
    val lazyValue = lazy(InitializerLambda(this, 12))

    fun nodesOf(keyInfo: KeyInfo): Int = groupInfos[keyInfo.location]?.nodes ?: keyInfo.nodes

    fun indexOf(keyInfo: KeyInfo): Int = groupInfos[keyInfo.location]?.position ?: -1

    fun resizeGroup(location: Int, newNodesCount: Int): Boolean {
        groupInfos[location]?.let {
            val position = it.position
            // For example, groups of 2, 3 and 4 nodes sit at positions 0, 2 and 5; resizing the
            // second to 1 gives -2, which moves the third to 3.
            val difference = newNodesCount - it.nodes
            it.nodes = newNodesCount
            if (difference != 0) {
                groupInfos.values.forEach { group ->
                    if (group.position >= position && group != it) {
                        val newPosition = group.position + difference
                        if (newPosition >= 0) {
                            group.position = newPosition
                        }
                    }
                }
            }
            return true
        }
        // An unknown location changes nothing and returns false.
        return false
    }
}
