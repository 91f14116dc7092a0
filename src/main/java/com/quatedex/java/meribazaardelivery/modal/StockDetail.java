/*
 * One product of the stock list, filled by Gson from the JSON keys named on each field. A key
 * missing from the answer leaves its field null.
 */
package com.quatedex.java.meribazaardelivery.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product and the quantity in stock; values arrive as text.
 */
public class StockDetail {

    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * The price arrives as text, for example "50", so any arithmetic needs parsing first.
     */
    @SerializedName("product_amount")
    @Expose
    private String productAmount;
    /**
     * The stock quantity is also text, for example "12".
     */
    @SerializedName("total_product_qty")
    @Expose
    private String totalProductQty;
    @SerializedName("product_pic")
    @Expose
    private String productPic;

    public String getProductName() {
        return productName;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getTotalProductQty() {
        return totalProductQty;
    }

    public String getProductPic() {
        return productPic;
    }
}
