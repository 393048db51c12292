// Stand-in for an intro slider activity: hands on to a support ViewPager over a FragmentPagerAdapter,
// with skip and next/done buttons, all laid out in code.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends AppCompatActivity {

    // Generated once, so fragments restored after a recreate find the same pager.
    private static final int PAGER_ID = View.generateViewId();

    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private Button skipButton;
    private Button nextButton;

    public abstract void b(Bundle savedInstanceState);

    public abstract void k();

    public abstract void l();

    public abstract void m();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> k());
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> next());

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(skipButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(nextButton, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);

        b(savedInstanceState);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                nextButton.setText(position == slides.size() - 1 ? "Done" : "Next");
                l();
            }
        });
        nextButton.setText(slides.size() <= 1 ? "Done" : "Next");
    }

    private void next() {
        if (pager.getCurrentItem() < slides.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            m();
        }
    }

    public void b(Fragment slide) {
        slides.add(slide);
    }

    public void b(boolean showSkip) {
        skipButton.setVisibility(showSkip ? View.VISIBLE : View.INVISIBLE);
    }

    public void a(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
    }
}
