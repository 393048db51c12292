// Stand-in for the Material Design Iconic font's icon names: only the icons the app names, drawn
// by com.mikepenz.iconics.e.
package com.mikepenz.material_design_iconic_typeface_library;

public enum a_2 {
    gmi_settings,
    gmi_share
}
