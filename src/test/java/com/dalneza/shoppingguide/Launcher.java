package com.dalneza.shoppingguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalneza.shoppingguide.ui.activity.MainActivity;
import com.dataoke.shoppingguide.app35891.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric, its host here, against the server stand-in, and
 * prints the texts that the home screen shows once its first page has loaded. Not part of the test
 * run; start it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher extends AppTestSupport {

    @Test
    public void start() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        System.out.println("---- " + activity.getString(R.string.app_name) + " ----");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
