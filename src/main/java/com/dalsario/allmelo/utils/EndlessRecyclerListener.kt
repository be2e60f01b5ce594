package com.dalsario.allmelo.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page while scrolling down once the last visible item is within
 * [visibleThreshold] of the end. It may ask again before the page arrives; the caller ignores
 * requests while loading.
 */
class EndlessRecyclerListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * For callers that keep the default threshold of 5.
     */
    constructor(layoutManager: LinearLayoutManager, onLoadMore: () -> Unit) : this(layoutManager, 5, onLoadMore)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and layout passes (dy 0) never load.
        if (dy <= 0) return
        // Example: with 30 items and threshold 5, showing position 25 asks for more.
        if (layoutManager.findLastVisibleItemPosition() + visibleThreshold >= layoutManager.itemCount) {
            onLoadMore()
        }
    }
}
