/*
 * Finds the activity that the manifest marks as the launcher entry by resolving an ACTION_MAIN,
 * CATEGORY_LAUNCHER intent limited to this package. It builds that activity with Robolectric
 * through its full start-up, then prints the activity's title and every row that the chapter
 * list's adapter holds.
 */
package com.quatalor.mathsformulas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app the way a launcher does and prints its first screen. The README's
 * start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void start() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Gives null if no activity in this package declares the launcher filter, and the next
        // line then throws.
        final ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        final Class<? extends Activity> activityClass = Class.forName(
                launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so onCreate has
        // filled the list before it is read.
        final Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

        System.out.println(activity.getTitle());
        final ListAdapter rows = ((ListView) activity.findViewById(R.id.chapter_list)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println(rows.getItem(i));
        }
    }
}
