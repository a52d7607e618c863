/*
 * Backs the personal page. It shows the size of Glide's disk cache and the installed version name,
 * clears that cache, shares a text with the about page link, asks the server for the newest
 * version, and opens web pages for the page's entries. Its onSuccess and onFailure answer
 * checkUpdate, the only request it sends. openPage and openShopPage turn an entry code into an
 * index into parallel name and URL arrays, so those arrays must keep the same order as the codes.
 */
package com.dalneza.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.dalneza.shoppingguide.ui.activity.WebPageActivity;
import com.dalneza.shoppingguide.ui.fragment.views.SimpleItemViews;
import com.dalneza.shoppingguide.util.HttpUtil;

import org.json.JSONObject;

import java.io.File;

/**
 * The personal page: cache size and version, cache clearing, sharing, the update check and the
 * pages behind its entries.
 */
public class PersonalPresenterImpl implements PersonalPresenter, HttpUtil.Callback {

    /**
     * Path names under page/, in the same order as the personal_page_name titles; openPage reads
     * both at code minus 20005, so 20005 to 20008 are the only valid codes.
     */
    private static final String[] PAGES = {"foot", "suggestion", "service", "about"};

    private final SimpleItemViews views;

    public PersonalPresenterImpl(SimpleItemViews views) {
        this.views = views;
    }

    /**
     * A file counts its own length; a directory counts the recursive sum of its children instead.
     * A cache folder holding files of 100 and 250 bytes gives 350. A folder that does not exist
     * gives 0, because listFiles returns null and length returns 0.
     */
    private static long sizeOf(File file) {
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private PackageInfo packageInfo() {
        Activity activity = views.getActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the running app's own package is not expected to fail, so the checked
            // exception is rethrown unchecked rather than handled.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void refreshInfo() {
        Activity activity = views.getActivity();
        long size = sizeOf(new File(activity.getCacheDir(), "glide_image_cache"));
        views.getTitleText().setText(Formatter.formatFileSize(activity, size));
        views.getSubtitleText().setText(packageInfo().versionName);
    }

    @Override
    public void clearCache() {
        // The application context is captured so that the cache task holds no reference to the
        // activity.
        final Context context = views.getActivity().getApplicationContext();
        HttpUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Glide requires clearDiskCache to run off the main thread; the second runnable
                // re-reads the cache size through refreshInfo.
                Glide.get(context).clearDiskCache();
            }
        }, new Runnable() {
            @Override
            public void run() {
                refreshInfo();
            }
        });
    }

    @Override
    public void shareApp() {
        Activity activity = views.getActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                activity.getString(R.string.app_name), HttpUtil.url(activity, "page/about")));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
    }

    @Override
    public void checkUpdate() {
        HttpUtil.get(HttpUtil.url(views.getActivity(), "version"), this);
    }

    @Override
    public void onSuccess(JSONObject json) {
        final Activity activity = views.getActivity();
        // A server version code equal to or lower than the installed one counts as up to date.
        // Against an installed 12, a server value of 12 shows the newest toast and 13 opens the
        // dialog; a missing versionCode reads as 0.
        if (json.optInt("versionCode") <= packageInfo().versionCode) {
            Toast.makeText(activity, R.string.update_newest, Toast.LENGTH_SHORT).show();
            return;
        }
        final String url = json.optString("url");
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_title, json.optString("versionName")))
                .setMessage(url)
                .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download link is handed to the system as a view intent rather than
                        // fetched by the app.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(views.getActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openPage(int code) {
        Activity activity = views.getActivity();
        int index = code - 20005;
        WebPageActivity.open(activity, activity.getResources().getStringArray(R.array.personal_page_name)[index],
                HttpUtil.url(activity, "page/" + PAGES[index]));
    }

    @Override
    public void openShopPage(int code) {
        Activity activity = views.getActivity();
        // Code 30001 maps to index 0, so shop codes start at 30001, and the shop_page_name and
        // shop_page_url arrays must line up entry by entry.
        int index = code - 30001;
        WebPageActivity.open(activity, activity.getResources().getStringArray(R.array.shop_page_name)[index],
                activity.getResources().getStringArray(R.array.shop_page_url)[index]);
    }
}
