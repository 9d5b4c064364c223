// Stand-in for the maker's client: asks for an order's payment state.
package com.viewstreetvr.net.net.common.dto;

import com.viewstreetvr.net.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    public OrderStatusDto(String orderNo) {
    }
}
