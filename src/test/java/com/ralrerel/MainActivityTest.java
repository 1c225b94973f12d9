package com.ralrerel;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWithSpinnersFilledAndResultsHidden() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spSearchType)).getCount());
        assertEquals(35, ((Spinner) activity.findViewById(R.id.spStateList)).getCount());
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spStateListDistName)).getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.llListRoot).getVisibility());
    }
}
