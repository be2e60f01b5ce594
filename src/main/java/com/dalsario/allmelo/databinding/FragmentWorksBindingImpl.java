/*
 * Binds a WorksViewModel to the works screen: an empty-state text, a progress bar and a recycler
 * list, plus a banner container and two ad views that are only located by id. setViewModel and the
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads isLoading and works, observes both LiveData objects,
 * and updates only the views whose inputs changed. The empty text shows only when the list is
 * empty and loading is false. The constructor calls invalidateAll, so the first pass updates
 * everything.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.playground.decoder.PreviewData;
import com.dalsario.allmelo.ui.BindigsKt;
import com.dalsario.allmelo.ui.fragments.works.WorksViewModel;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.List;

public class FragmentWorksBindingImpl extends FragmentWorksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are placed by id into slots 4 to 6 of the bindings array;
        // slots 0 to 3 hold the tagged root, text, recycler and progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 4);
        sViewsWithIds.put(R.id.google_banner, 5);
        sViewsWithIds.put(R.id.yandex_banner, 6);
    }
    @NonNull
    public final AppCompatTextView mboundView1;

    public FragmentWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: four tagged views plus the three id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 is isLoading and slot 1 is works, the
        // same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            ,(FrameLayout) bindings[4]
            ,(AdView) bindings[5]
            ,(ProgressBar) bindings[3]
            ,(RecyclerView) bindings[2]
            ,(BannerAdView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressFirst.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings refreshes every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 alone passes every mask tested in
                // executeBindings (0xf, 0xd, 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change was recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id for the viewModel variable, matching notifyPropertyChanged(9); other ids
        // return false to signal this binding has no such variable.
        if (9 == variableId) {
            setViewModel((WorksViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorksViewModel ViewModel) {
        // The field is stored before the flag is set so the rebind sees the new model; 0x4 passes
        // all three masks, so a model swap re-reads both LiveData values and updates every view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWorks((LiveData<List<PreviewData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks isLoading dirty;
        // anything else returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorks(LiveData<List<PreviewData>> ViewModelWorks, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsLoadingGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;
        LiveData<List<PreviewData>> viewModelWorks = null;
        WorksViewModel viewModel = mViewModel;
        List<PreviewData> viewModelWorksGetValue = null;
        int viewModelWorksGetValueSize = 0;
        int progressFirstVisibility = 0;
        int mboundView1Visibility = 0;
        boolean hideEmptyText = true;
        boolean isMoreZeroViewModelWorksValueGetValueSizeBoolean = false;
        boolean viewModelIsLoadingGetValueBoolean = false;

        // 0xf is isLoading, works, viewModel or invalidate-all, so any recorded change enters this
        // block.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is isLoading, viewModel or invalidate-all; a works-only change (0x2) skips
                // reading isLoading here.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        // Passing null stops observing the old LiveData; a non-null value is
                        // observed so its updates come back through onFieldChange slot 0.
                        updateLiveDataRegistration(0, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.getValue()
                            viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                        }


                        // read safeUnbox(viewModel.isLoading.getValue())
                        viewModelIsLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsLoadingGetValueBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read (safeUnbox(viewModel.isLoading.getValue())) ? (View.VISIBLE) : (View.INVISIBLE)
                    progressFirstVisibility = ((viewModelIsLoadingGetValueBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
                }


                    // works is read on every pass that reaches here, including isLoading-only
                    // changes, because the empty-text decision needs the list size.
                    if (viewModel != null) {
                        // read viewModel.works
                        viewModelWorks = viewModel.getWorks();
                    }
                    updateLiveDataRegistration(1, viewModelWorks);


                    if (viewModelWorks != null) {
                        // read viewModel.works.getValue()
                        viewModelWorksGetValue = viewModelWorks.getValue();
                    }


                    // A null model, null LiveData or null value all leave the size at 0, so the
                    // list counts as empty.
                    if (viewModelWorksGetValue != null) {
                        // read viewModel.works.getValue().size()
                        viewModelWorksGetValueSize = viewModelWorksGetValue.size();
                    }


                    // read viewModel.works.getValue().size() > 0
                    isMoreZeroViewModelWorksValueGetValueSizeBoolean = viewModelWorksGetValueSize > 0;
                // Bit 0x10 marks an empty list and triggers the block below, which reads isLoading
                // even when only works changed; for example, works becoming empty gives flags 0x2,
                // the 0xd block is skipped, and loading is read at the next step.
                if((dirtyFlags & 0xfL) != 0) {
                    if(isMoreZeroViewModelWorksValueGetValueSizeBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // Needed because the empty-text result depends on loading only when the list is empty, and
        // loading may not have been read above.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingGetValueBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // read (viewModel.works.getValue().size() > 0) || (safeUnbox(viewModel.isLoading.getValue()))
                if (!isMoreZeroViewModelWorksValueGetValueSizeBoolean) {
                    hideEmptyText = viewModelIsLoadingGetValueBoolean;
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(hideEmptyText) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // INVISIBLE rather than GONE keeps the text's space in the layout.
            mboundView1Visibility = ((hideEmptyText) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // Loading true makes the progress bar VISIBLE; false or null makes it INVISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressFirst.setVisibility(progressFirstVisibility);
        }
        // 0xe is works, viewModel or invalidate-all; an isLoading-only change leaves the list
        // alone. The list value passed may be null.
        if ((dirtyFlags & 0xeL) != 0) {

            BindigsKt.setWorkItems(this.recyclerView, viewModelWorksGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.works
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
