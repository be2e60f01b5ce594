/*
 * Data-binding adapters that connect XML attributes to Android views. They load images and GIFs
 * through Glide, push lists into RecyclerView and ViewPager adapters, pick spinner entries, format
 * numbers and times as text, and switch backgrounds, underlines and animations. Most adapters that
 * take a nullable value do nothing on null, so the view keeps whatever it showed before. The
 * RecyclerView and ViewPager2 list adapters only submit when the view already holds an adapter of
 * the expected type, so that adapter has to be installed before binding runs.
 */
package com.dalsario.allmelo.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.google.android.material.button.MaterialButton
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.entities.ItemTutorial
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.adapters.AnyAdapter
import com.dalsario.allmelo.ui.adapters.CollidersFragmentAdapter
import com.dalsario.allmelo.ui.adapters.MelPreviewAdapter
import com.dalsario.allmelo.ui.adapters.MelWorkAdapter
import com.dalsario.allmelo.ui.adapters.PointsAdapter
import com.dalsario.allmelo.ui.adapters.PreviewAdapter
import com.dalsario.allmelo.ui.adapters.TutorialAdapter
import com.dalsario.allmelo.ui.playground.ZoomInZoomOut
import com.dalsario.allmelo.utils.enable
import com.dalsario.allmelo.utils.glide.transformation.FillSpace
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@BindingAdapter("itemGif")
fun ImageView.itemGif(@RawRes gifRes: Int?) {
    // A null resource id skips loading. Inside apply, `this` is the Int, so the target view has to
    // be named through this@itemGif.
    gifRes?.apply {
        Glide.with(context).asGif().load(gifRes).into(this@itemGif)
    }
}

@BindingAdapter("activate")
fun View.setActive(active: Boolean) {
    enable(active)
}

@BindingAdapter("selectedStatus")
fun View.setBackgroundByStatus(isSelectedColl: Boolean) {
    setBackgroundResource(
        if (isSelectedColl) {
            R.drawable.bg_collider_pressed
        } else {
            R.drawable.bg_collider_default
        }
    )
}

@BindingAdapter("colliderColor")
fun View.setColliderColor(color: String?) {
    color?.apply {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value missing its leading '#'.
        background = ColorDrawable(Color.parseColor(color))
    }
}

@BindingAdapter("colliderNameText")
fun TextView.setColliderNameText(count: Int) {
    text = context.getString(R.string.dynamic_text_collider, count.toString())
}

@BindingAdapter("colliderPoints")
fun RecyclerView.setColliderPoints(list: List<PointData>?) {
    // If the adapter is missing or of another type, the safe cast yields null and the list is
    // silently dropped.
    list?.apply {
        (adapter as? PointsAdapter)?.submitList(this)
    }
}

@BindingAdapter("collidersItems")
fun ViewPager2.setCollidersItems(list: List<ColliderData>?) {
    list?.apply {
        (adapter as? CollidersFragmentAdapter)?.submitList(this)
    }
}

@BindingAdapter("edtValueText")
fun AppCompatEditText.setEdtValueText(count: Double) {
    setText(count.toString())
}

@BindingAdapter("imageFromRes")
fun ImageView.setFromImageId(imageRes: Int?) {
    imageRes?.apply{
        Glide.with(context)
            .load(imageRes)
            .override(width, height)
            .into(this@setFromImageId)
    }
}

@BindingAdapter("gifBilling")
fun ImageView.setGifBilling(element: Any?) {
    // An Int is treated as a resource and goes through the static-image path. A String is loaded
    // as a GIF. Null or any other type leaves the view unchanged.
    when (element) {
        is Int -> setFromImageId(element)
        is String -> {
            Glide
                .with(context)
                .asGif()
                .load(element)
                .into(this@setGifBilling)
        }
    }
}

@BindingAdapter("humanParamColor")
fun ImageView.setHumanParamColor(color: Int?) {
    color?.apply {
        setImageDrawable(ColorDrawable(color))
    }
}

@BindingAdapter("imageBitmaps")
fun ZoomInZoomOut.setImageBitmaps(bitmaps: Array<Bitmap>?) {
    bitmaps?.apply {
        setBitmaps(bitmaps)
    }
}

@BindingAdapter("imageFromPreviewData")
fun ImageView.setImageFromPreviewData(melmod: PreviewData?) {
    melmod?.apply {
        // The PreviewData object itself is handed to Glide as the load model. FitCenter runs
        // first, then FillSpace runs on its result.
        Glide.with(context)
            .asBitmap()
            .load(melmod)
            .transform(
                MultiTransformation(
                    FitCenter(),
                    FillSpace(false)
                )
            )
            .override(width, height)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(this@setImageFromPreviewData)
    }
}

@BindingAdapter("imageFromId")
fun ImageView.setImageFromRes(id: Int) {
    setImageResource(id)
}

@BindingAdapter("image")
fun ImageView.setImageUrl(url: String?) {
    url?.apply {
        Glide.with(context)
            .load(url)
            .override(width, height)
            .into(this@setImageUrl)
    }
}

@BindingAdapter("lottieAnimationShow")
fun LottieAnimationView.setLottieAnimationShow(status: Boolean) {
    // The view is made visible before playback starts. When hiding, the animation is paused first.
    // INVISIBLE keeps the view's layout space reserved.
    if (status) {
        visibility = View.VISIBLE
        playAnimation()
    } else {
        pauseAnimation()
        visibility = View.INVISIBLE
    }
}

@BindingAdapter("maxProgress")
fun SeekBar.setMaxProgress(value: Int?) {
    value?.apply {
        max = value
    }
}

@BindingAdapter("melmodItems")
fun RecyclerView.setMelmodItems(list: List<PreviewData>?) {
    list?.apply {
        (adapter as? MelPreviewAdapter)?.submitList(this)
    }
}

@BindingAdapter("pagerImages")
fun ViewPager.setPagerImages(list: List<String>?) {
    list?.apply {
        val adapter = PreviewAdapter(list)
        this@setPagerImages.adapter = adapter
    }
}

@BindingAdapter("percentText")
@SuppressLint("SetTextI18n")
fun TextView.setPercentText(count: Int) {
    // A count of zero or less leaves the previous text in place. For example, 45 shows "45%".
    if (count > 0) {
        text = "$count%"
    }
}

@BindingAdapter("pixelPerUnitsText")
@SuppressLint("SetTextI18n")
fun TextView.setPixelPerUnitsText(count: Int) {
    // The displayed value is one above the bound value, so 0 shows "1" and 9 shows "10".
    text = "${count + 1}"
}

@BindingAdapter("pointTitle")
fun TextView.setPointTitle(index: Int) {
    text = context.getString(R.string.dynamic_text_point_title, "$index")
}

@BindingAdapter("recyclerItems")
fun RecyclerView.setRecyclerItems(list: List<Any>?) {
    list?.apply {
        (adapter as? AnyAdapter)?.submitList(this)
    }
}

@BindingAdapter("selectedBackground")
fun View.setSelectedBackground(isSelected: Boolean) {
    setBackgroundResource(
        if (isSelected) {
            // The colour resource is used as the background drawable. When deselected, the view
            // gets the platform transparent colour.
            R.color.colorAccent
        } else {
            android.R.color.transparent
        }
    )
}

@BindingAdapter("spinnerItem")
fun Spinner.setSpinnerItem(text: String?) {
    // The scan needs both a value and an adapter to run. It selects the first String entry equal
    // to the text. If nothing matches, the current selection stays as it is.
    if (text != null && adapter != null) {
        val count = adapter.count
        for (index in 0 until count) {
            val item = adapter.getItem(index)

            // Entries that are not String never match, even if their toString equals the text.
            if (item is String && item == text) {
                setSelection(index)
                break
            }
        }
    }
}

@BindingAdapter("spinnerItemPosition")
fun Spinner.setSpinnerItemPosition(position: Int) {
    // Re-selecting the current position is skipped, as is any position at or past the adapter's
    // item count.
    if (selectedItemPosition != position && position < adapter.count) {
        setSelection(position)
    }
}

@BindingAdapter("selectedTabBackgroundTint")
fun MaterialButton.setTabSelectedBackgroundTint(isSelected: Boolean) {
    setBackgroundColor(
        ContextCompat.getColor(
            context,
            if (isSelected) {
                R.color.colorAccent
            } else {
                R.color.colorHint
            }
        )
    )
}

@BindingAdapter("textFromId")
fun TextView.setTextFromId(id: Int) {
    // Here the Int is a string resource id, not a number to display.
    setText(context.getString(id))
}

@BindingAdapter("timeFormat")
@SuppressLint("SimpleDateFormat")
fun TextView.setTimeFormat(time: Long) {
    // The value is read as epoch milliseconds and formatted in the device's default time zone.
    // English locale keeps the output's digits and symbols fixed.
    text = SimpleDateFormat("HH:mm:ss dd-MM-yyyy", Locale.ENGLISH).format(Date(time))
}

@BindingAdapter("timeStampDate")
@SuppressLint("SimpleDateFormat")
fun AppCompatTextView.setTimeStampDate(timestamp: Long) {
    // This value is in seconds, unlike the one timeFormat takes. For example, 90 becomes 90000 ms.
    // MMMM prints the full English month name.
    text = SimpleDateFormat("MMMM dd/yyyy", Locale.ENGLISH).format(
        Date(timestamp * 1000) // Convert timestamp to milliseconds!
    )
}

@BindingAdapter("timeStampHour")
@SuppressLint("SimpleDateFormat")
fun AppCompatTextView.setTimeStampHour(timestamp: Long) {
    // This takes the same seconds-based timestamp as timeStampDate but shows only the 24-hour hour
    // and minute.
    text = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(
        Date(timestamp * 1000) // Convert timestamp to milliseconds!
    )
}

@BindingAdapter("titleAtPreviewData")
fun AppCompatTextView.setTitleAtPreviewData(data: PreviewData?) {
    data?.apply {
        // Only the last path segment is kept, so directories never appear in the title.
        val fileName = File(filePath).name
        // The match ignores case and removes every occurrence. For example, "Song.MELMOD" becomes
        // "Song".
        text = fileName.replace(".melmod", "", true)
    }
}

@BindingAdapter("tutorialItems")
fun ViewPager.setTutorialItems(list: List<ItemTutorial>?) {
    list?.apply {
        // A new TutorialAdapter replaces the pager's adapter on each binding, instead of updating
        // the old one.
        val adapter = TutorialAdapter(list)
        this@setTutorialItems.adapter = adapter
    }
}

@BindingAdapter("workItems")
fun RecyclerView.setWorkItems(list: List<PreviewData>?) {
    list?.apply {
        (adapter as? MelWorkAdapter)?.submitList(this)
    }
}

@BindingAdapter("underlineText")
fun AppCompatTextView.underlineText(underlined: Boolean) {
    // The size is passed without a unit, so TextView reads it as sp. Underlined text is drawn at
    // 12 and plain text at 11.
    val size = if (underlined) {
        12F
    } else {
        11F
    }

    val flags = if (underlined) {
        // Turning underline on ORs the flag into the existing paint flags, and turning it off
        // clears only that flag, keeping any other paint flags on the view.
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    setTextSize(size)
    // Size and flags are both applied on every call, so toggling off also restores the smaller
    // size.
    paintFlags = flags
}

@BindingAdapter("edtValueText")
fun AppCompatTextView.setEdtValueText(count: Double) {
    // Double.toString always shows a fractional part, so 2.0 shows "2.0" rather than "2".
    setText(count.toString())
}
