/*
 * Keeps the editor fragment's two lists, livings and miscs, and their progress bars in step with
 * the view model. Each list's LiveData is registered as its own local field (0 and 1), so a change
 * sets only that list's dirty bit and only that list and its progress bar are rebound. A new view
 * model or invalidateAll refreshes both. executeBindings reads each LiveData's current value,
 * shows the progress bar while the value is null, and hands the list to setMelmodItems.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class FragmentEditorBindingImpl extends FragmentEditorBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 10 hold views without expressions; slot 0 is the root and slots 1 to 4 are the
    // bound lists and progress bars.
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.tv_misc, 6);
    sViewsWithIds.put(R.id.tv_living, 7);
    sViewsWithIds.put(R.id.banner_view, 8);
    sViewsWithIds.put(R.id.google_banner, 9);
    sViewsWithIds.put(R.id.yandex_banner, 10);
  }

  public FragmentEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 slots cover the highest index used, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 2 local fields are the livings and miscs LiveData objects.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.gms.ads.AdView) bindings[9]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.yandex.mobile.ads.banner.BannerAdView) bindings[10]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.progressBarLiving.setTag(null);
    this.progressBarMisc.setTag(null);
    this.recyclerViewLiving.setTag(null);
    this.recyclerViewMisc.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in both masks, 0xd and 0xe, so both lists and both progress bars are
        // refreshed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the view model variable (id 9) exists in this layout; any other id returns false.
    if (9 == variableId) {
      setViewModel((com.dalsario.allmelo.ui.fragments.editor.TabEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dalsario.allmelo.ui.fragments.editor.TabEditorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 is in both 0xd and 0xe, so replacing the view model re-reads and re-registers
        // both lists.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids match the indices passed to updateLiveDataRegistration: 0 for livings
    // and 1 for miscs.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLivings((androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.playground.decoder.PreviewData>>) object, fieldId);
      case 1 :
        return onChangeViewModelMiscs((androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.playground.decoder.PreviewData>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLivings(
      androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.playground.decoder.PreviewData>> ViewModelLivings,
      int fieldId) {
    // Only a whole-value change (fieldId 0) marks the livings list dirty, with bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMiscs(
      androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.playground.decoder.PreviewData>> ViewModelMiscs,
      int fieldId) {
    // Only a whole-value change (fieldId 0) marks the miscs list dirty, with bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.util.List<com.dalsario.allmelo.model.playground.decoder.PreviewData> viewModelLivingsValue = null;
    int viewModelMiscsVisibility = 0;
    java.util.List<com.dalsario.allmelo.model.playground.decoder.PreviewData> viewModelMiscsValue = null;
    androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.playground.decoder.PreviewData>> viewModelMiscs = null;
    int viewModelLivingsVisibility = 0;
    boolean viewModelLivingsValueNotNull = false;
    boolean viewModelMiscsValueNotNull = false;
    com.dalsario.allmelo.ui.fragments.editor.TabEditorViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.playground.decoder.PreviewData>> viewModelLivings = null;

    // 0xf covers the four input bits. For example, a miscs change gives 0x2: 0x2 & 0xd is 0, so
    // livings is skipped, while 0x2 & 0xe is 0x2, so miscs is rebound.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.livings
                    viewModelLivings = viewModel.getLivings();
                }

                // This runs even when viewModelLivings is null, so the previous registration is
                // replaced when the view model changes or goes away.
                updateLiveDataRegistration(0, viewModelLivings);


                if (viewModelLivings != null) {
                    // read viewModel.livings.getValue()
                    viewModelLivingsValue = viewModelLivings.getValue();
                }

            // While the LiveData has no value, the result is false and the progress bar stays
            // visible.
            viewModelLivingsValueNotNull = viewModelLivingsValue != null;
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelLivingsValueNotNull) {
                        // These bits are set only in the local copy of the flags; mDirtyFlags is
                        // not touched.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the progress bar is hidden once the list has been loaded
                viewModelLivingsVisibility = viewModelLivingsValueNotNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.miscs
                    viewModelMiscs = viewModel.getMiscs();
                }

                updateLiveDataRegistration(1, viewModelMiscs);


                if (viewModelMiscs != null) {
                    // read viewModel.miscs.getValue()
                    viewModelMiscsValue = viewModelMiscs.getValue();
                }

            // This follows the livings branch: a null miscs value keeps its progress bar visible.
            viewModelMiscsValueNotNull = viewModelMiscsValue != null;
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelMiscsValueNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Any non-null value hides the bar, so an empty list still counts as loaded.
                viewModelMiscsVisibility = viewModelMiscsValueNotNull ? View.GONE : View.VISIBLE;
        }
    }
    // Views are written only under the same mask that recomputed their values, so the defaults of
    // 0 and null never overwrite a list that did not change.
    if ((dirtyFlags & 0xdL) != 0) {
        this.progressBarLiving.setVisibility(viewModelLivingsVisibility);
        // During loading the value is null, and that null goes to setMelmodItems.
        com.dalsario.allmelo.ui.BindigsKt.setMelmodItems(this.recyclerViewLiving, viewModelLivingsValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.progressBarMisc.setVisibility(viewModelMiscsVisibility);
        com.dalsario.allmelo.ui.BindigsKt.setMelmodItems(this.recyclerViewMisc, viewModelMiscsValue);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.livings
      flag 1 (0x2L): viewModel.miscs
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidateAll
      flag 4 (0x10L): viewModel.livings.getValue() == null
      flag 5 (0x20L): viewModel.livings.getValue() != null
      flag 6 (0x40L): viewModel.miscs.getValue() == null
      flag 7 (0x80L): viewModel.miscs.getValue() != null
    flag mapping end*/
}
