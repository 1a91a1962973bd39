/*
 * Supplies the walk tab's content by inflating fragment_walk once and returning that same view on
 * later calls.
 */
package com.belnono.ui.run;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnono.R;
import com.belnono.ui.BaseFragment;

public class WalkFragment extends BaseFragment {
    View view= null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old one first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
           view = inflater.inflate(R.layout.fragment_walk, container, false);
            init(view);
        }
        return view;
    }

    private void init(View view) {

    }

}
