// Stand-in for a material-styled preference: hands on to android.preference.Preference, which also
// starts a nested <intent> on click.
package com.lb.material_preferences_library.custom_preferences;

import android.content.Context;
import android.util.AttributeSet;

public class Preference extends android.preference.Preference {

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
