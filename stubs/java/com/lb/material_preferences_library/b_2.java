// Stand-in for a material-styled preference screen: hands on to android.preference.PreferenceActivity,
// loading the preferences XML that a() names.
package com.lb.material_preferences_library;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public abstract class b_2 extends PreferenceActivity {

    protected abstract int a();

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(a());
    }
}
