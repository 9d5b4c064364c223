// Stand-in for the maker's client: an order and its payment state.
package com.viewstreetvr.net.net.common.vo;

public class OrderVO {
    public enum PayStatus { PENDING, PAID, REFUNDED, CLOSED }

    private final String orderNo;
    private final PayStatus payStatus;

    public OrderVO(String orderNo, PayStatus payStatus) {
        this.orderNo = orderNo;
        this.payStatus = payStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatus getPayStatus() {
        return payStatus;
    }
}
