/*
 * Binds goods JSON objects to item_goods rows. Each row shows a picture loaded through Glide, the
 * title, the price and original price through the goods_price string, and the sales count. The
 * list handed to the constructor is kept by reference and grows through addData, which the goods
 * list helper calls for each further page. The listener may be null; when set, it gets the row's
 * adapter position on click.
 */
package com.dalneza.shoppingguide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.util.picload.ImageUrl;

import org.json.JSONObject;

import java.util.List;

/**
 * Goods of every goods list: picture, title, price, original price and sales.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    private final Context context;
    private final List<JSONObject> goods;
    private final OnItemClickListener listener;

    public GoodsListAdapter(Context context, List<JSONObject> goods, OnItemClickListener listener) {
        this.context = context;
        this.goods = goods;
        this.listener = listener;
    }

    /**
     * Appends to the same list the constructor received and announces only the new range, so rows
     * already shown are not rebound. With 20 rows and 10 more, rows 20 to 29 are inserted.
     */
    public void addData(List<JSONObject> more) {
        int start = goods.size();
        goods.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        JSONObject item = goods.get(position);
        // Glide is tied to the application context, so the load follows no activity's lifecycle.
        // Missing fields come through optString as empty strings and through optInt as 0.
        Glide.with(context.getApplicationContext()).load(ImageUrl.normalizeUrl(item.optString("pic"), 300)).into(holder.pic);
        holder.title.setText(item.optString("title"));
        holder.price.setText(context.getString(R.string.goods_price, item.optString("price")));
        holder.originPrice.setText(context.getString(R.string.goods_price, item.optString("origin_price")));
        // The strike-through flag is ORed in on each bind, so a recycled holder keeps it and
        // setting it again changes nothing.
        holder.originPrice.setPaintFlags(holder.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.sales.setText(context.getString(R.string.goods_sales, item.optInt("sales")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than taken from the bind, so it
                    // stays right after rows are inserted before this one.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView originPrice;
        final TextView sales;

        ViewHolder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.img_goods_pic);
            title = (TextView) view.findViewById(R.id.tv_goods_title);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
            originPrice = (TextView) view.findViewById(R.id.tv_goods_origin_price);
            sales = (TextView) view.findViewById(R.id.tv_goods_sales);
        }
    }
}
