// Stand-in for the Material Design Iconic font's icon names: only the icons the app asks
// com.mikepenz.iconics.e for, which draws none.
package com.mikepenz.material_design_iconic_typeface_library;

public enum a_2 {
    gmi_settings,
    gmi_share
}
