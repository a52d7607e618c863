/*
 * Searches goods by keyword: the button and any editor action both run search, which trims the
 * keyword and asks the goods endpoint for page 1 with it as q. Each answer replaces the two-column
 * grid's adapter with a new GoodsListAdapter. One text view serves for both the no-match and the
 * error message.
 */
package com.dalneza.shoppingguide.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.adapter.GoodsListAdapter;
import com.dalneza.shoppingguide.presenter.fragment.GoodsListHelper;
import com.dalneza.shoppingguide.util.HttpUtil;
import com.dalneza.shoppingguide.util.SpaceItemDecoration;

import org.json.JSONObject;

import java.util.List;

/**
 * Goods search: a keyword, then the goods whose title holds it.
 */
public class GoodsSearchActivity extends Activity implements HttpUtil.Callback {

    private EditText keywordEdit;
    private TextView emptyText;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        keywordEdit = (EditText) findViewById(R.id.edit_search_keyword);
        emptyText = (TextView) findViewById(R.id.tv_search_empty);
        recycler = (RecyclerView) findViewById(R.id.recycler_search);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.addItemDecoration(new SpaceItemDecoration(10006, 8));
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                // Returning true consumes every editor action, so the keyboard's action key runs
                // the search instead of its default behaviour.
                return true;
            }
        });
    }

    private void search() {
        String keyword = keywordEdit.getText().toString().trim();
        // A keyword of only blanks trims to empty and only shows a toast; no request is sent.
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first page is requested, and nothing here loads more on scroll; the keyword is
        // URL-encoded so that spaces or & stay inside q.
        HttpUtil.get(HttpUtil.url(this, "goods?page=1&q=" + Uri.encode(keyword)), this);
    }

    @Override
    public void onSuccess(JSONObject json) {
        List<JSONObject> goods = GoodsListHelper.goodsOf(json);
        // A null listener makes item clicks do nothing, because the adapter checks for null.
        recycler.setAdapter(new GoodsListAdapter(this, goods, null));
        // The no-match text is set on every answer because an earlier failure may have left the
        // error text in the same view.
        emptyText.setText(R.string.search_no_match);
        emptyText.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Exception e) {
        emptyText.setText(R.string.error_reminder);
        emptyText.setVisibility(View.VISIBLE);
    }
}
