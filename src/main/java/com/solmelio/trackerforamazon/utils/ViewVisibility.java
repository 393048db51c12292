/*
 * Shows or hides views, using GONE when hidden so they take no layout space. The Boolean flag is
 * unboxed, so a null value throws a NullPointerException.
 */
package com.solmelio.trackerforamazon.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

public class ViewVisibility {

    public static void setRecyclerVisible(RecyclerView recyclerView, Boolean visible) {
        if(visible) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The text and the list always change together, so one is never shown without the other.
     */
    public static void setTextAndRecyclerVisible(TextView textView, RecyclerView recyclerView, Boolean visible) {
        if(visible) {
            textView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public static void setProgressVisible(ProgressWheel progressWheel, Boolean visible) {
        if(visible) {
            progressWheel.setVisibility(View.VISIBLE);
        } else {
            progressWheel.setVisibility(View.GONE);
        }
    }
}
