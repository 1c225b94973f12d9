package com.ralrerel;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, under Robolectric: the manifest's launcher intent, then the
 * activity that it names. Prints the main screen's choices and ends. Not part of the test run:
 * mvn test -Dtest=MainScreenLauncher -Dpincode.endpoint=...
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLauncher {
    @Test
    public void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ralrerel");
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        print(activity, "Search types", R.id.spSearchType);
        print(activity, "States", R.id.spStateList);
        print(activity, "Districts", R.id.spStateListDistName);
    }

    static void print(Activity activity, String title, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        StringBuilder items = new StringBuilder(title + ":");
        for (int i = 0; i < spinner.getCount(); i++) {
            items.append(i == 0 ? " " : ", ").append(spinner.getItemAtPosition(i));
        }
        System.out.println(items);
    }
}
