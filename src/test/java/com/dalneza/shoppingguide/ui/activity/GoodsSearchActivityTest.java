/*
 * Drives the search flow under Robolectric: a click on the today page's search bar must start
 * GoodsSearchActivity, and the test builds that activity from the same intent to check three
 * outcomes, a blank keyword, a keyword with matches and one with none.
 */
package com.dalneza.shoppingguide.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalneza.shoppingguide.AppTestSupport;
import com.dataoke.shoppingguide.app35891.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest extends AppTestSupport {

    /** The today page's search bar opens the search, which refuses an empty keyword, lists matches and says when none match. */
    @Test
    public void searchFromTheTodayPage() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.linear_title_today_search).performClick();
        // getNextStartedActivity pops the intent Robolectric recorded for the click, so building
        // the search activity from it keeps any extras the main screen added.
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), i.getComponent().getClassName());
        GoodsSearchActivity a = Robolectric.buildActivity(GoodsSearchActivity.class, i).setup().get();
        EditText edit = a.findViewById(R.id.edit_search_keyword);
        RecyclerView list = a.findViewById(R.id.recycler_search);
        TextView empty = a.findViewById(R.id.tv_search_empty);
        // A keyword of only a space must give the empty-keyword toast, so the activity has to
        // treat whitespace as no keyword rather than search for it.
        edit.setText(" ");
        a.findViewById(R.id.btn_search).performClick();
        assertEquals(a.getString(R.string.search_empty_keyword), ShadowToast.getTextOfLatestToast());
        edit.setText("tea");
        a.findViewById(R.id.btn_search).performClick();
        // Results arrive asynchronously, so waitFor, inherited from AppTestSupport, polls until
        // rows are laid out before the count is read; the expected 3 comes from the goods data the
        // test server serves.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Green tea 250g"));
        edit.setText("zebra");
        // The keyboard's search action on the field must run the same search as the button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(empty::isShown);
        assertEquals(a.getString(R.string.search_no_match), empty.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
