/*
 * Home screen fragment that inflates the home layout and makes its llBotom view clickable. Each
 * tap builds a new DetailFragmetn and commits a transaction that replaces the fragment in the
 * fgMain container with it, using this fragment's manager.
 */
package com.ralrerel.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralrerel.MainActivity;
import com.ralrerel.R;

public class HomeFragments extends Fragment {
    Fragment mainFragment;
    LinearLayout llBotom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View am = inflater.inflate(R.layout.layout_home_main,container,false);

        llBotom = (LinearLayout) am.findViewById(R.id.llBotom);
        llBotom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh instance is made on every tap and overwrites the one held in
                // mainFragment.
                mainFragment = new DetailFragmetn();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fgMain, mainFragment);
                // commit runs the transaction later on the main thread, and nothing is added to
                // the back stack, so Back does not undo the swap.
                ft.commit();
                new MainActivity();
            }
        });
        return am;
    }
}
