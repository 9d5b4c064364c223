// Stand-in for the maker's client: an order and its payment state.
package com.viewstreetvr.net.net.common.vo;

public class OrderVO {
    public enum PayStatus { PENDING, PAID, REFUNDED, CLOSED }

    private final PayStatus payStatus;

    public OrderVO(PayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public PayStatus getPayStatus() {
        return payStatus;
    }
}
