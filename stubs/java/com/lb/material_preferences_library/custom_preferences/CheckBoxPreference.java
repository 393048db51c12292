// Stand-in for a material-styled checkbox preference: a() is the checked state, persisted under its
// key through android.preference.Preference and shown in a CheckBox widget.
package com.lb.material_preferences_library.custom_preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

public class CheckBoxPreference extends Preference {

    private boolean checked;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean a() {
        return checked;
    }

    @Override
    protected void onClick() {
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            checked = newValue;
            persistBoolean(checked);
            notifyChanged();
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        checked = restorePersistedValue ? getPersistedBoolean(checked) : (Boolean) defaultValue;
        persistBoolean(checked);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        ViewGroup widgetFrame = (ViewGroup) view.findViewById(android.R.id.widget_frame);
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setId(android.R.id.checkbox);
        // The row takes the click, not the box.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        widgetFrame.addView(checkBox);
        widgetFrame.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ((CheckBox) view.findViewById(android.R.id.checkbox)).setChecked(checked);
    }
}
