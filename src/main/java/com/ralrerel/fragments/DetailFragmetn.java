/*
 * Shows the detail layout; HomeFragments puts a new instance of it into the fgMain container on
 * each tap of its bottom view.
 */
package com.ralrerel.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrerel.R;

public class DetailFragmetn extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_detail_fragment,container,false);
        return view;
    }
}
