package com.elrinix.app.podcast.model;

import com.android.billingclient.api.Purchase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * A consumed in-app purchase of golden beans, kept in the "PurchaseData" table until the
 * recharge has reached the server: the product and the token the server checks it with.
 */
@Table(name = "PurchaseData")
public class PurchaseData {
    @Id
    private int id;
    @Column(column = "order_id")
    private String orderId;
    @Column(column = "product_id")
    private String productId;
    @Column(column = "purchase_token")
    private String purchaseToken;
    @Column(column = "purchase_time")
    private long purchaseTime;

    public PurchaseData() {
    }

    public PurchaseData(Purchase purchase) {
        this.orderId = purchase.getOrderId();
        List<String> products = purchase.getProducts();
        this.productId = products.isEmpty() ? null : products.get(0);
        this.purchaseToken = purchase.getPurchaseToken();
        this.purchaseTime = purchase.getPurchaseTime();
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "PurchaseData{" +
                "id=" + id +
                ", orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                ", purchaseTime=" + purchaseTime +
                '}';
    }
}
