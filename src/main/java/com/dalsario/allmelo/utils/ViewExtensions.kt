package com.dalsario.allmelo.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar

fun View.enable(enable: Boolean) {
    isEnabled = enable
}

/**
 * A snackbar that does not close on its own stays until its OK action is tapped.
 */
fun View.showSnackBar(text: String, autoClose: Boolean = true) {
    val snackbar = Snackbar.make(this, text, if (autoClose) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE)
    if (!autoClose) snackbar.setAction(android.R.string.ok) { }
    snackbar.show()
}

/**
 * The message is a String or a string resource id, paired with whether it closes on its own.
 * Other types show nothing.
 */
fun View.showMessage(message: Pair<Any, Boolean>) {
    when (val text = message.first) {
        is Int -> showSnackBar(context.getString(text), message.second)
        is String -> showSnackBar(text, message.second)
    }
}

fun View.showSnackBarAction(text: String, actionText: String, action: (View) -> Unit) {
    Snackbar.make(this, text, Snackbar.LENGTH_LONG).setAction(actionText) { action(it) }.show()
}

/**
 * Shrinks the view's height to zero, then hides it.
 */
fun View.collapse() {
    if (visibility == View.GONE) return
    val initialHeight = measuredHeight
    ValueAnimator.ofInt(initialHeight, 0).apply {
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        start()
    }
}

/**
 * Shows the view and grows its height from zero to the height it wraps.
 */
fun View.expand() {
    if (visibility == View.VISIBLE) return
    val width = View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
    measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    ValueAnimator.ofInt(0, targetHeight).apply {
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        })
        duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        start()
    }
}

/**
 * Runs the action once the animation has played to its end.
 */
fun LottieAnimationView.onCompleteAnimation(action: () -> Unit) {
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
    })
}

/**
 * Passes the text on after every change; gives the watcher so that it can be removed.
 */
fun TextView.onAfterTextChanged(action: (String) -> Unit): TextWatcher =
    object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s?.toString() ?: "")
        }
    }.also { addTextChangedListener(it) }

/**
 * Passes the selected position and its adapter item.
 */
fun Spinner.onItemChange(action: (Int, Any) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            action(position, parent.getItemAtPosition(position))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

fun Spinner.onItemPositionChange(action: (Int) -> Unit) {
    onItemChange { position, _ -> action(position) }
}

fun ViewPager2.onPageChangeCallback(action: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}

fun ViewPager.onPageSelectedCallback(action: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}

/**
 * onProgress gets every progress change and whether the user made it; onStop gets the progress
 * when the user lets go of the bar.
 */
fun SeekBar.onSeekBarChangeProgress(onProgress: (Int, Boolean) -> Unit, onStop: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onProgress(progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            onStop(seekBar.progress)
        }
    })
}
