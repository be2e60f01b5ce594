/*
 * Checks the app's data-binding mapper under Robolectric without inflating any XML. melmodListRoot
 * builds a view tree whose root tag and child ids match what the generated dialog_melmod_list
 * binding looks for, and each test hands that tree to the binding code. One test binds it by its
 * layout tag and checks that the binding's fields are the very same child views. The other gives
 * the root another layout's tag and expects the typed bind call to refuse it.
 */
package com.dalsario.allmelo.databinding

import android.app.Application
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Binds view trees built in code, tagged as the layout inflater would tag them, through
 * DataBindingUtil and the app's mapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperTest {

    /**
     * The test application, used as the context of every view built in both tests.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The tag decides which binding the mapper picks, and the four ids are what the binding looks
     * its views up by.
     */
    private fun melmodListRoot(tag: String) = ConstraintLayout(context).apply {
        this.tag = tag
        addView(AppCompatTextView(context).apply { id = R.id.img_top_app })
        addView(AppCompatImageView(context).apply { id = R.id.btn_close })
        addView(RecyclerView(context).apply { id = R.id.recycler_view_preview_data })
        addView(AppCompatTextView(context).apply { id = R.id.btn_install_all })
    }

    @Test
    fun layoutTagFindsItsBindingAndViews() {
        val root = melmodListRoot("layout/dialog_melmod_list_0")

        val binding = DataBindingUtil.bind<ViewDataBinding>(root)

        // bind returns the generic type, so the Impl check shows that the tag
        // "layout/dialog_melmod_list_0" was mapped to this layout's generated binding.
        assertTrue(binding is DialogMelmodListBindingImpl)
        binding as DialogMelmodListBinding
        assertSame(root.findViewById<View>(R.id.btn_close), binding.btnClose)
        assertSame(root.findViewById<View>(R.id.recycler_view_preview_data), binding.recyclerViewPreviewData)
        // The root keeps its binding under the data-binding library's id.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
    }

    @Test
    fun viewTaggedForAnotherLayoutIsRejected() {
        val root = melmodListRoot("layout/item_tab_0")

        // runCatching turns the throw into a value, so its type and message can be checked below.
        val error = runCatching { DialogMelmodListBinding.bind(root) }.exceptionOrNull()

        assertTrue(error is IllegalArgumentException)
        assertEquals("The tag for dialog_melmod_list is invalid. Received: layout/item_tab_0", error?.message)
    }
}
