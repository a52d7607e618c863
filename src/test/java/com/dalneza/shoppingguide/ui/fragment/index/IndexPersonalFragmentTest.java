/*
 * Tests the personal page, page 5 of MainActivity's pager, through its views: the image cache size
 * and clearing it, the version and the update check, and the entries that open web pages or share.
 * open builds a fresh activity and switches the pager to that page for each test. The server and
 * PORT fields used here come from AppTestSupport.
 */
package com.dalneza.shoppingguide.ui.fragment.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.dalneza.shoppingguide.AppTestSupport;
import com.dalneza.shoppingguide.server.StubServer;
import com.dalneza.shoppingguide.ui.activity.MainActivity;
import com.dalneza.shoppingguide.ui.activity.WebPageActivity;
import com.dataoke.shoppingguide.app35891.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest extends AppTestSupport {

    private MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewpager_main)).setCurrentItem(5);
        return a;
    }

    /** Shows the image cache size and version; clearing empties the cache and shows the new size. */
    @Test
    public void cacheSizeVersionAndClear() throws Exception {
        // Restarting the server on a folder named none makes every data file read fail, including
        // the image, so image loads cannot add files to the cache being measured.
        server.stop();
        server = StubServer.start(PORT, new File("none"));
        // Nulls Glide's static instance and its disk cache wrapper by reflection, so the next use
        // builds them afresh and sees the file written below rather than state from an earlier
        // test.
        for (Field f : new Field[]{Glide.class.getDeclaredField("glide"), DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        // One 5000-byte file in glide_image_cache under the app cache dir gives a known size to
        // compare against.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "glide_image_cache");
        cache.mkdirs();
        Files.write(new File(cache, "img").toPath(), new byte[5000]);
        MainActivity a = open();
        TextView size = a.findViewById(R.id.tv_personal_cache_size);
        // Formatter.formatFileSize gives the same locale text for 5000 bytes that the page is
        // expected to show.
        assertEquals(Formatter.formatFileSize(a, 5000), size.getText().toString());
        assertEquals("1.0.0", ((TextView) a.findViewById(R.id.tv_personal_version_name)).getText().toString());
        a.findViewById(R.id.linear_personal_clear_cache).performClick();
        // After clearing, the label must show the formatted size of 0 bytes and the folder must be
        // empty.
        waitFor(() -> size.getText().toString().equals(Formatter.formatFileSize(a, 0)));
        assertEquals(0, cache.list().length);
    }

    /** The update check offers a newer version, else says this one is the newest. */
    @Test
    public void updateCheckAnswers() throws Exception {
        MainActivity a = open();
        a.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the installed build older than the server's, the dialog title is expected to name
        // the newer version, 1.1.0.
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1.0"));
        PackageInfo info = a.getPackageManager().getPackageInfo(a.getPackageName(), 0);
        // Raising the installed versionCode to 2 and reinstalling the package info makes the next
        // check find no newer version, so the server's code is expected to be no higher than 2.
        info.versionCode = 2;
        shadowOf(a.getPackageManager()).installPackage(info);
        a.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> ShadowToast.showedToast(a.getString(R.string.update_newest)));
        // assertSame shows the second check opened no new dialog.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Page and shop entries open their URLs in the web page; share sends name and link. */
    @Test
    public void entriesOpenTheirTargets() {
        MainActivity a = open();
        String[] shop = a.getResources().getStringArray(R.array.shop_page_url);
        int[] ids = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us, R.id.linear_to_mycar, R.id.linear_to_myorder,
                R.id.linear_to_logistics, R.id.linear_to_after_sale};
        // The first four entries are expected to open pages under the base URL, the last four the
        // shop URLs from resources, in the same order as ids.
        String[] urls = {"page/foot", "page/suggestion", "page/service", "page/about", shop[0], shop[1], shop[2], shop[3]};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // Each click's intent is popped here, so every pass of the loop reads only its own.
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getStringExtra("url").endsWith(urls[i]));
        }
        a.findViewById(R.id.linear_personal_share).performClick();
        // The share click is expected to start a chooser that carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity(), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(a.getString(R.string.app_name)) && text.contains(a.getString(R.string.base_url) + "page/about"));
    }
}
