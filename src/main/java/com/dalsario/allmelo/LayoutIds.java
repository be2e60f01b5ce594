/*
 * Holds a static table from view tag strings to layout ids, which DataBinderMapperImpl.getLayoutId
 * reads. The table is filled once in a static block, partly with direct put calls and partly
 * through MapHelper.putPairs. The class is abstract and has only static members, so it is used
 * without an instance.
 */
package com.dalsario.allmelo;

import java.util.HashMap;

import unnamed.MapHelper;

public abstract class LayoutIds {
  /**
   * This is a raw HashMap, so readers must cast values to Integer. The capacity 35 equals the
   * count of tag and id pairs named in the static block: 11 direct puts plus 6 putPairs calls of 4
   * pairs each.
   */
  public static final HashMap layoutIdsByTag = new HashMap<String, Integer>(35);

  static {
    // Each tag is the folder name, a slash, the layout name and the suffix _0, and it must match
    // the string getDataBinder compares against.
    layoutIdsByTag.put("layout/activity_billing_0", R.layout.activity_billing);
    layoutIdsByTag.put("layout/activity_editor_0", R.layout.activity_editor);
    // Both activity_editor tags map to one id, as do the two dialog_color_picker tags, so the
    // table has more tags than distinct ids.
    layoutIdsByTag.put("layout-land/activity_editor_0", R.layout.activity_editor);
    layoutIdsByTag.put("layout/activity_intro_0", R.layout.activity_intro);
    layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
    layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
    layoutIdsByTag.put("layout/dialog_color_picker_0", R.layout.dialog_color_picker);
    layoutIdsByTag.put("layout-land/dialog_color_picker_0", R.layout.dialog_color_picker);
    // In each putPairs call the arguments run id, map, tag, then three more id and tag pairs, so
    // the first id comes before the map and its tag comes after it.
    MapHelper.putPairs(R.layout.dialog_melmod_list, layoutIdsByTag,
        "layout/dialog_melmod_list_0",
        R.layout.dialog_offers, "layout/dialog_offers_0",
        R.layout.dialog_progress, "layout/dialog_progress_0",
        R.layout.fragment_addon, "layout/fragment_addon_0"
    );
    MapHelper.putPairs(R.layout.fragment_collider, layoutIdsByTag,
        "layout/fragment_collider_0",
        R.layout.fragment_editor, "layout/fragment_editor_0",
        R.layout.fragment_help, "layout/fragment_help_0",
        R.layout.fragment_info, "layout/fragment_info_0"
    );
    MapHelper.putPairs(R.layout.fragment_settings, layoutIdsByTag,
        "layout/fragment_settings_0",
        R.layout.fragment_tab, "layout/fragment_tab_0",
        R.layout.fragment_tab_colliders, "layout/fragment_tab_colliders_0",
        R.layout.fragment_tab_human_settings, "layout/fragment_tab_human_settings_0"
    );
    MapHelper.putPairs(R.layout.fragment_tab_item_settings, layoutIdsByTag,
        "layout/fragment_tab_item_settings_0",
        R.layout.fragment_tab_properties, "layout/fragment_tab_properties_0",
        R.layout.fragment_tab_texture, "layout/fragment_tab_texture_0",
        R.layout.fragment_tabs, "layout/fragment_tabs_0"
    );
    MapHelper.putPairs(R.layout.fragment_works, layoutIdsByTag,
        "layout/fragment_works_0",
        R.layout.item_ad_mob, "layout/item_ad_mob_0",
        R.layout.item_addon, "layout/item_addon_0",
        R.layout.item_collider, "layout/item_collider_0"
    );
    MapHelper.putPairs(R.layout.item_mel_file, layoutIdsByTag,
        "layout/item_mel_file_0",
        R.layout.item_mel_preview, "layout/item_mel_preview_0",
        R.layout.item_mel_work, "layout/item_mel_work_0",
        R.layout.item_point, "layout/item_point_0"
    );
    // The last three tags are put directly, like the first eight. A tag left out of every call
    // makes getLayoutId return 0 for it.
    layoutIdsByTag.put("layout/item_tab_0", R.layout.item_tab);
    layoutIdsByTag.put("layout/item_yandex_native_0", R.layout.item_yandex_native);
    layoutIdsByTag.put("layout/model_tutorial_0", R.layout.model_tutorial);
  }
}
