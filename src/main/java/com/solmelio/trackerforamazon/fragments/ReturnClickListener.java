/*
 * Handles the domain list's button: starts MainActivity from the fragment's activity, applies the
 * pop animations, then finishes that activity so back does not return to the list.
 */
package com.solmelio.trackerforamazon.fragments;

import android.content.Intent;
import android.view.View;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.activities.MainActivity;

// Opens the main activity and finishes the current one
class ReturnClickListener implements View.OnClickListener {

    final DomainListFragment fragment;

    ReturnClickListener(DomainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
        // Must follow startActivity to apply to that transition.
        fragment.getActivity().overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
        fragment.getActivity().finish();
    }
}
