/*
 * Sends a purchase's order id and token to the server in the background through WorkManager.
 * enqueuePurchaseSend packs both into the request's input data and queues it to run once a network
 * is connected. doWork reads them back, calls the API synchronously and, when the server reports
 * no error, removes the two stored order keys.
 */
package com.elrinix.app.podcast.bgservice;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elrinix.app.podcast.model.json.CommonBean;

import java.io.IOException;

import unnamed.ApiClient;
import unnamed.Logger4;
import unnamed.TokenStorage;

@SuppressWarnings("ALL")
public class PurchaseSenderService extends Worker {

    public String orderId;
    public String purchaseToken;

    public PurchaseSenderService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The unique name with APPEND chains each new request after any pending one, so sends run one
     * at a time in order.
     */
    public static void enqueuePurchaseSend(Context context, String id, String token){
        Constraints constraints = new Constraints.Builder()
                .setRequiresCharging(false)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder()
                .putString("order_id",id)
                .putString("purchase_token",token)
                .build();

        OneTimeWorkRequest purchaseWork = new OneTimeWorkRequest.Builder(PurchaseSenderService.class)
                .setInputData(data)
                .setConstraints(constraints)
                .build();

        WorkManager
                .getInstance(context)
                .enqueueUniqueWork("purchase_order_task", ExistingWorkPolicy.APPEND,purchaseWork);
    }

    @NonNull
    @Override
    public final Result doWork() {
        // These keys must match those written in enqueuePurchaseSend.
        orderId = getInputData().getString("order_id");
        purchaseToken = getInputData().getString("purchase_token");
        Logger4.info("one time work is executed:order id = %s", orderId);
        boolean paymentResult = false;
        try {
            retrofit2.Response<CommonBean> response = ApiClient.getApi().sendOrderIdAsync(orderId, purchaseToken).execute();
            CommonBean entity = response.body();
            // Retrofit gives a null body for a non-2xx response, so that case and an error field
            // both leave the stored keys in place.
            if (entity != null && entity.getError() == null) {
                paymentResult = true;
                TokenStorage.removeKey(getApplicationContext(), "remove_ads_subs_order_id");
                TokenStorage.removeKey(getApplicationContext(), "remove_ads_subs_order_data");
                Logger4.info("upload order id success");
            }
        } catch (IOException e) {
            Logger4.error("error: %s", e);
        }
        // The only return is success, so WorkManager never retries and a failed send does not
        // cancel work appended after it; the outcome is in the output boolean "result".
        return Result.success(new Data.Builder().putBoolean("result", paymentResult).build());
    }
}
