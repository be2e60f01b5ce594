/*
 * Turns an inflated view plus its layout id into the matching typed binding object. A static
 * SparseIntArray gives each of 33 layout ids a dense code from 1 to 33. getDataBinder switches on
 * that code, then checks the view's tag string to choose between the portrait and landscape
 * binding classes where a layout has both. getLayoutId goes the other way, from a tag to a layout
 * id, through LayoutIds.layoutIdsByTag. convertBrIdToString resolves binding variable ids through
 * BrIdNames, and collectDependencies hands the framework the androidx base adapters mapper as the
 * one extra mapper.
 */
package com.dalsario.allmelo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.databinding.ActivityBillingBindingImpl;
import com.dalsario.allmelo.databinding.ActivityEditorBindingImpl;
import com.dalsario.allmelo.databinding.ActivityEditorBindingLandImpl;
import com.dalsario.allmelo.databinding.ActivityIntroBindingImpl;
import com.dalsario.allmelo.databinding.ActivityMainBindingImpl;
import com.dalsario.allmelo.databinding.ActivitySplashBindingImpl;
import com.dalsario.allmelo.databinding.DialogColorPickerBindingImpl;
import com.dalsario.allmelo.databinding.DialogColorPickerBindingLandImpl;
import com.dalsario.allmelo.databinding.DialogMelmodListBindingImpl;
import com.dalsario.allmelo.databinding.DialogOffersBindingImpl;
import com.dalsario.allmelo.databinding.DialogProgressBindingImpl;
import com.dalsario.allmelo.databinding.FragmentAddonBindingImpl;
import com.dalsario.allmelo.databinding.FragmentColliderBindingImpl;
import com.dalsario.allmelo.databinding.FragmentEditorBindingImpl;
import com.dalsario.allmelo.databinding.FragmentHelpBindingImpl;
import com.dalsario.allmelo.databinding.FragmentInfoBindingImpl;
import com.dalsario.allmelo.databinding.FragmentSettingsBindingImpl;
import com.dalsario.allmelo.databinding.FragmentTabBindingImpl;
import com.dalsario.allmelo.databinding.FragmentTabCollidersBindingImpl;
import com.dalsario.allmelo.databinding.FragmentTabHumanSettingsBindingImpl;
import com.dalsario.allmelo.databinding.FragmentTabItemSettingsBindingImpl;
import com.dalsario.allmelo.databinding.FragmentTabPropertiesBindingImpl;
import com.dalsario.allmelo.databinding.FragmentTabTextureBindingImpl;
import com.dalsario.allmelo.databinding.FragmentTabsBindingImpl;
import com.dalsario.allmelo.databinding.FragmentWorksBindingImpl;
import com.dalsario.allmelo.databinding.ItemAdMobBindingImpl;
import com.dalsario.allmelo.databinding.ItemAddonBindingImpl;
import com.dalsario.allmelo.databinding.ItemColliderBindingImpl;
import com.dalsario.allmelo.databinding.ItemMelFileBindingImpl;
import com.dalsario.allmelo.databinding.ItemMelPreviewBindingImpl;
import com.dalsario.allmelo.databinding.ItemMelWorkBindingImpl;
import com.dalsario.allmelo.databinding.ItemPointBindingImpl;
import com.dalsario.allmelo.databinding.ItemTabBindingImpl;
import com.dalsario.allmelo.databinding.ItemYandexNativeBindingImpl;
import com.dalsario.allmelo.databinding.ModelTutorialBindingImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrIdNames;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the values callers pass as layoutId, and values are local codes 1 to 33 in the order
   * of the static block. SparseIntArray.get returns 0 for a missing key and no code is 0, so a
   * result of 0 means the layout is not handled here. The capacity 33 matches the 33 entries put
   * below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(33);

  static {
    // create list of unique constants for corresponding layouts and elements
    layoutCodes.put(R.layout.activity_billing, 1);
    // activity_editor and dialog_color_picker (code 6) each have a portrait and a landscape
    // variant under one layout id, so one code covers both and the switch tells them apart by tag.
    layoutCodes.put(R.layout.activity_editor, 2);
    layoutCodes.put(R.layout.activity_intro, 3);
    layoutCodes.put(R.layout.activity_main, 4);
    layoutCodes.put(R.layout.activity_splash, 5);
    layoutCodes.put(R.layout.dialog_color_picker, 6);
    layoutCodes.put(R.layout.dialog_melmod_list, 7);
    layoutCodes.put(R.layout.dialog_offers, 8);
    layoutCodes.put(R.layout.dialog_progress, 9);
    layoutCodes.put(R.layout.fragment_addon, 10);
    layoutCodes.put(R.layout.fragment_collider, 11);
    layoutCodes.put(R.layout.fragment_editor, 12);
    layoutCodes.put(R.layout.fragment_help, 13);
    layoutCodes.put(R.layout.fragment_info, 14);
    layoutCodes.put(R.layout.fragment_settings, 15);
    layoutCodes.put(R.layout.fragment_tab, 16);
    layoutCodes.put(R.layout.fragment_tab_colliders, 17);
    layoutCodes.put(R.layout.fragment_tab_human_settings, 18);
    layoutCodes.put(R.layout.fragment_tab_item_settings, 19);
    layoutCodes.put(R.layout.fragment_tab_properties, 20);
    layoutCodes.put(R.layout.fragment_tab_texture, 21);
    layoutCodes.put(R.layout.fragment_tabs, 22);
    layoutCodes.put(R.layout.fragment_works, 23);
    layoutCodes.put(R.layout.item_ad_mob, 24);
    layoutCodes.put(R.layout.item_addon, 25);
    layoutCodes.put(R.layout.item_collider, 26);
    layoutCodes.put(R.layout.item_mel_file, 27);
    layoutCodes.put(R.layout.item_mel_preview, 28);
    layoutCodes.put(R.layout.item_mel_work, 29);
    layoutCodes.put(R.layout.item_point, 30);
    layoutCodes.put(R.layout.item_tab, 31);
    layoutCodes.put(R.layout.item_yandex_native, 32);
    // Codes must stay unique and match the case labels in getDataBinder one to one. A new layout
    // needs a put here, a case there, and its tags in LayoutIds.
    layoutCodes.put(R.layout.model_tutorial, 33);
  }

  /**
   * Lists the other mappers the framework should consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper instance is created on every call and is the only element
    // returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a binding variable id, the same kind of int as the constants in BR, to its name.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    // Passes the id unchanged to BrIdNames.names.get and returns the result, with no check or
    // fallback here.
    return BrIdNames.names.get(localizedId);
  }

  /**
   * Builds the binding for a single root view, choosing the class by layout id first and by tag
   * second.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Maps the layout id to its local code, and a layout not in layoutCodes yields 0. Example:
    // R.layout.activity_editor gives 2.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only codes 1 to 33 reach the switch. A code of 0 skips to the null return at the end, so an
    // unknown layout yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is compared as a string of the form folder/name_0, and the folder part separates
      // the layout and layout-land variants.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to any binding class, so it fails at once
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact strings for its layout. When none match, it
      // throws IllegalArgumentException naming the tag it received, and no case falls through to
      // another.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the constant string, so the tag needs no cast, and a tag that is
          // not a String just fails to match.
          if ("layout/activity_billing_0".equals(tag)) {
            return new ActivityBillingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
        }
        case  2: {
          // Both tags for activity_editor share code 2 but build different classes. With tag
          // "layout-land/activity_editor_0" the first test fails and the second returns
          // ActivityEditorBindingLandImpl.
          if ("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_editor_0".equals(tag)) {
            return new ActivityEditorBindingLandImpl(bindingComponent, view);
          }
          // Reached for any other tag, for example one whose folder or numeric suffix differs from
          // the two accepted strings.
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  4: {
          // With layoutId R.layout.activity_main the code is 4, and only "layout/activity_main_0"
          // yields ActivityMainBindingImpl. A tag "layout-land/activity_main_0" would throw here,
          // because this layout has no landscape entry.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  6: {
          // The portrait tag is checked first, but the two strings never both match, so the order
          // of the two tests does not change the result.
          if ("layout/dialog_color_picker_0".equals(tag)) {
            return new DialogColorPickerBindingImpl(bindingComponent, view);
          }
          if ("layout-land/dialog_color_picker_0".equals(tag)) {
            // The landscape dialog variant gets its own binding class, built from the same
            // component and view as the portrait one.
            return new DialogColorPickerBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_picker is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_melmod_list_0".equals(tag)) {
            return new DialogMelmodListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_melmod_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_offers_0".equals(tag)) {
            return new DialogOffersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offers is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        // From here to code 23 each layout has exactly one accepted tag, so each case is one test
        // followed by a throw.
        case  10: {
          if ("layout/fragment_addon_0".equals(tag)) {
            return new FragmentAddonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_addon is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_collider_0".equals(tag)) {
            return new FragmentColliderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collider is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_editor_0".equals(tag)) {
            return new FragmentEditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_tab_colliders_0".equals(tag)) {
            return new FragmentTabCollidersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_colliders is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_tab_human_settings_0".equals(tag)) {
            return new FragmentTabHumanSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_human_settings is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_tab_item_settings_0".equals(tag)) {
            return new FragmentTabItemSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_item_settings is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_tab_properties_0".equals(tag)) {
            return new FragmentTabPropertiesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_properties is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_tab_texture_0".equals(tag)) {
            return new FragmentTabTextureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_texture is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_tabs_0".equals(tag)) {
            return new FragmentTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_works_0".equals(tag)) {
            return new FragmentWorksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_works is invalid. Received: " + tag);
        }
        case  24: {
          // List item layouts follow the same single-tag rule as the screens above, so a view
          // tagged for another item layout throws instead of being reused.
          if ("layout/item_ad_mob_0".equals(tag)) {
            return new ItemAdMobBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_mob is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_addon_0".equals(tag)) {
            return new ItemAddonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_addon is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_collider_0".equals(tag)) {
            return new ItemColliderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collider is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_mel_file_0".equals(tag)) {
            return new ItemMelFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mel_file is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_mel_preview_0".equals(tag)) {
            return new ItemMelPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mel_preview is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_mel_work_0".equals(tag)) {
            return new ItemMelWorkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mel_work is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_point_0".equals(tag)) {
            return new ItemPointBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_point is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_tab_0".equals(tag)) {
            return new ItemTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_yandex_native_0".equals(tag)) {
            return new ItemYandexNativeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_yandex_native is invalid. Received: " + tag);
        }
        // This is the last code, and the case labels run from 1 to 33 without gaps, matching
        // layoutCodes.
        case  33: {
          if ("layout/model_tutorial_0".equals(tag)) {
            return new ModelTutorialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_tutorial is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutCodes has no entry for layoutId, because every case from 1 to 33
    // either returns or throws.
    return null;
  }

  /**
   * Looks up the layout id for a view tag, the reverse of the tag test in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be looked up, so it is answered with 0, the same value used for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // layoutIdsByTag is a raw HashMap, so the value comes back as Object and is cast to Integer.
    // Several tags can share one id, for example both activity_editor tags give
    // R.layout.activity_editor.
    Integer tmpVal = (Integer) LayoutIds.layoutIdsByTag.get(tag);
    // A missing tag yields 0 instead of being unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant of getDataBinder, taking an array of views in place of one root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The tag check runs only for a non-empty array and a layout known to layoutCodes. A null or
    // empty array, or an unknown layout id, goes straight to the null return.
    if(views != null && views.length != 0 && layoutCodes.get(layoutId) > 0) {
      // Only the first view's tag is read, and the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, so this overload never builds a binding.
    return null;
  }
}
