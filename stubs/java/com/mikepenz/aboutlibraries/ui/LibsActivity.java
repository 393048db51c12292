// Stand-in for the about-libraries screen: a toolbar, then a list of the header and one row for
// each library the app declares in its define_ strings.
package com.mikepenz.aboutlibraries.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mikepenz.aboutlibraries.R;
import com.mikepenz.aboutlibraries.c.b_2;
import com.mikepenz.aboutlibraries.g;
import com.mikepenz.aboutlibraries.ui.a.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LibsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g builder = (g) getIntent().getSerializableExtra(g.EXTRA);
        if (builder == null) {
            builder = new g();
        }

        PackageManager pm = getPackageManager();
        if (TextUtils.isEmpty(builder.k)) {
            builder.k = getApplicationInfo().loadLabel(pm).toString();
        }
        a_2 header = new a_2().a(builder).a(getApplicationInfo().loadIcon(pm));
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            header.a(info.versionName).a(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        if (builder.activityStyle != null) {
            toolbar.setBackgroundColor(builder.activityStyle.a);
            toolbar.setTitleTextColor(builder.activityStyle.b);
        }
        if (!TextUtils.isEmpty(builder.activityTitle)) {
            setTitle(builder.activityTitle);
            toolbar.setTitle(builder.activityTitle);
        }
        root.addView(toolbar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.about_libraries_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new LibsAdapter(header, libraries()));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    // one line per library: name, then author and licence; sorted by name
    private List<String> libraries() {
        List<String> rows = new ArrayList<>();
        for (String name : b_2.a(this)) {
            if (!name.startsWith("define_")) continue;
            for (String id : getString(getResources().getIdentifier(name, "string", getPackageName())).split(",")) {
                id = id.trim();
                rows.add(text(id, "libraryName") + "\n" + text(id, "author") + ", " + text(id, "licenseName"));
            }
        }
        Collections.sort(rows);
        return rows;
    }

    private String text(String id, String key) {
        int res = getResources().getIdentifier("library_" + id + "_" + key, "string", getPackageName());
        return res != 0 ? getString(res) : "";
    }
}
