package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The product list as the server sends it.
 */
public class Stock {

    @SerializedName("data")
    @Expose
    private List<StockDetail> stockDetailList = null;

    public List<StockDetail> getStockDetailList() {
        return stockDetailList;
    }
}
