// Stand-in for an intro slide: a support Fragment showing a title, an image and a description on a
// background colour, laid out in code.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class e extends Fragment {

    public static e a(CharSequence title, CharSequence description, int drawableRes, int bgColor) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("drawable", drawableRes);
        args.putInt("bg_color", bgColor);
        e slide = new e();
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(args.getInt("bg_color"));

        TextView title = new TextView(getActivity());
        title.setText(args.getCharSequence("title"));
        title.setTextSize(24);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);

        ImageView image = new ImageView(getActivity());
        image.setImageResource(args.getInt("drawable"));

        TextView description = new TextView(getActivity());
        description.setText(args.getCharSequence("description"));
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER);

        layout.addView(title);
        layout.addView(image);
        layout.addView(description);
        return layout;
    }
}
