/*
 * Shows a grid of price buttons built from a ProductVO list. Each bind attaches a click handler
 * that reports the product and its price, as a float, to two optional listeners. The last item is
 * laid out but invisible and not clickable. Each item is colored by the product's checked flag,
 * which this adapter only reads, so the caller sets it and rebinds. getProducts exposes the same
 * list the adapter binds from.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;
import com.viewstreetvr.net.net.common.vo.ProductVO;

import java.util.List;

public class DashangAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductVO> products;
    private boolean clicked;

    public interface OnProductClickListener {
        void onItemClick(ProductVO productVO);
    }

    /**
     * Receives the clicked product's price as a float.
     */
    public interface OnMoneyChangeListener {
        void onChangMoney(float count);
    }


    private OnProductClickListener productClickListener;

    public DashangAdapter2 setProductClickListener(OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
        return this;
    }

    private OnMoneyChangeListener moneyChangeListener;

    public DashangAdapter2 setMoneyChangeListener(OnMoneyChangeListener moneyChangeListener) {
        this.moneyChangeListener = moneyChangeListener;
        return this;
    }

    public List<ProductVO> getProducts() {
        return products;
    }

    public DashangAdapter2(Context context, List<ProductVO> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ProductVO productVO = products.get(position);

        // The handler is replaced on every bind and captures this position's product, so a reused
        // holder always reports its current item.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked = false;
                if (productClickListener != null)
                    productClickListener.onItemClick(productVO);
                if (moneyChangeListener != null)
                    moneyChangeListener.onChangMoney(Float.valueOf(productVO.getPrice().toString()));
            }
        });

        // 最后一项不显示且不可点击
        viewHolder.itemLayout.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // This must come after setOnClickListener, because setting a listener makes the view
        // clickable again.
        viewHolder.itemLayout.setClickable(!(position == getItemCount() - 1));


        bindItemState(viewHolder, productVO, position);
    }

    /**
     * A checked product shows both texts in red (#CC0000); an unchecked one shows them in white,
     * and the item's selected state follows the same flag.
     */
    private void bindItemState(ViewHolder holder, ProductVO productVO, int position) {
        holder.itemLayout.setSelected(productVO.isChecked());
        holder.yuanView.setTextColor(productVO.isChecked() ? Color.parseColor("#CC0000") : context.getResources().getColor(R.color.white));
        holder.moneyView.setTextColor(productVO.isChecked() ? Color.parseColor("#CC0000") : context.getResources().getColor(R.color.white));
        // The last item is hidden, so its money text is not filled.
        if (position != getItemCount() - 1) {
            String s = String.valueOf(productVO.getPrice());
            // Keeps only the whole part of the price, for example 12.50 becomes 12. The price text
            // must contain a '.', since indexOf would return -1 and substring would throw.
            holder.moneyView.setText(s.substring(0, s.indexOf(".")));
        }
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView moneyView;
        private RelativeLayout itemLayout;
        private TextView yuanView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(R.id.tvDashang);
            itemLayout = itemView.findViewById(R.id.itemView);
            yuanView = itemView.findViewById(R.id.tvYuan);
        }
    }
}
