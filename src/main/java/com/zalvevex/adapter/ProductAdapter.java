/*
 * Lists VIP products with name, description and price, and keeps one selected product, marked on
 * its row through the selected state. A tap clears the checked flag on the previous selection,
 * sets it on the tapped product and redraws every row, so only the tapped row is highlighted.
 * Products are copied into an owned list. setProducts leaves the selection field as it was.
 */
package com.zalvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.R;
import com.viewstreetvr.net.net.common.vo.ProductVO;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP products to choose from; a tap selects one product.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private final Context context;
    private final List<ProductVO> products = new ArrayList<>();
    /**
     * Compared by reference in onBindViewHolder, so it highlights a row only if it is one of the
     * objects in products; an equal copy will not match.
     */
    private ProductVO selectedProduct;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<ProductVO> list) {
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedProduct(ProductVO product) {
        selectedProduct = product;
        notifyDataSetChanged();
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductVO product = products.get(position);
        holder.nameView.setText(product.getName());
        holder.descView.setText(product.getDesc());
        // Whatever getPrice returns is appended as text after the yuan sign.
        holder.priceView.setText("¥" + product.getPrice());
        holder.itemView.setSelected(product == selectedProduct);
        holder.itemView.setOnClickListener(v -> {
            if (selectedProduct != null) {
                selectedProduct.setChecked(false);
            }
            // setChecked returns the ProductVO that becomes the new selection. setSelectedProduct
            // then calls notifyDataSetChanged, which rebinds every row so the old highlight is
            // removed.
            setSelectedProduct(product.setChecked(true));
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descView;
        final TextView priceView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvProductName);
            descView = itemView.findViewById(R.id.tvProductDesc);
            priceView = itemView.findViewById(R.id.tvProductPrice);
        }
    }
}
