// Stand-in for the maker's client: a product sold through the server (VIP term or tip amount).
package com.viewstreetvr.net.net.common.vo;

import java.math.BigDecimal;

public class ProductVO {
    private String sku;
    private String name;
    private String desc;
    private BigDecimal price;
    private transient boolean checked;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public boolean isChecked() {
        return checked;
    }

    public ProductVO setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }
}
