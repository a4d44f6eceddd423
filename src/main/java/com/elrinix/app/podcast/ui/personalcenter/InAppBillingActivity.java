/*
 * Lets the user buy a monthly remove-ads subscription through the Google Play in-app billing
 * service. onCreate hands serviceConnection to AdFreeStatus.bindBillingService; once the service
 * connects, queryMonthlyPrice asks Play for the details of remove_ads_monthly and shows its price.
 * onRemoveAds passes the service to AdFreeStatus.startSubscription, and onActivityResult reads the
 * returned purchase JSON, records the purchase state, sends the order through sendOrder and
 * disables the subscribe button. billingService is the shared state: it is set in
 * onServiceConnected and nulled on disconnect, and queryMonthlyPrice and onRemoveAds both read it.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.e.a.i;
import com.elrinix.app.podcast.R;
import unnamed.ApiClient;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.BaseActivity2;
import unnamed.TokenStorage;
import unnamed.Analytics;
import com.elrinix.app.podcast.utils.RxSchedulers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.c.b_2;
import rx.c.e;
import rx.e_2;

public class InAppBillingActivity extends BaseActivity2 {

    /**
     * Looked up with findViewById in onCreate; InAppBillingActivity_ViewBinding binds only the
     * return button.
     */
    Button subscribeButton;
    TextView priceText;
    AdFreeStatus billingHelper;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; onDestroy checks
     * it to decide whether to unbind.
     */
    IInAppBillingService billingService;
    /**
     * Holds the price string Play returns for remove_ads_monthly, already formatted with its
     * currency; it stays null if the query fails.
     */
    private String monthlyPrice;

    /**
     * Passed to AdFreeStatus.bindBillingService in onCreate and to unbindBillingService in
     * onDestroy.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            Log.i("tag", "service is connected");
            // Turns the raw binder into the AIDL interface; the price query starts only after this
            // because it calls billingService directly.
            billingService = IInAppBillingService.Stub.asInterface(service);

            queryMonthlyPrice();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            billingService = null;
        }

    };

    /**
     * Sends the purchase's order id and token through ApiClient.
     */
    private void sendOrder(String id, String purchaseToken) {
        addSubscription(ApiClient.getService().sendOrderId(id, purchaseToken)
                .a(RxSchedulers.applySchedulers())
                .a(
                        new b_2() {
                            public void onResult(CommonBean result) {
                                // Only a successful call removes the stored
                                // remove_ads_subs_order_id key; on error the key is left in place.
                                TokenStorage.removeKey(InAppBillingActivity.this, "remove_ads_subs_order_id");
                                i.c("result = %s", result);

                            }

                            @Override
                            public void call(Object o) {
                                onResult((CommonBean) o);
                            }

                        },
                        new b_2() {
                            public void onError(Throwable t) {
                                i.b("result = %s", t);
                            }

                            @Override
                            public void call(Object o) {
                                onError((Throwable) o);
                            }
                        }));
    }

    /**
     * Members see the subscribed label on a disabled button; everyone else sees the remove-ads
     * label on an enabled one.
     */
    private void updateSubscribeButton(boolean isMember) {
        if(isMember) {
            subscribeButton.setText(R.string.has_subscribed);
            subscribeButton.setEnabled(false);
        } else {
            subscribeButton.setText(R.string.remove_ads);
            subscribeButton.setEnabled(true);
        }
    }

    /**
     * Fetches product details for remove_ads_monthly and writes the price into priceText. The
     * string passed in is not used by the mapping function, which builds the request Bundle, calls
     * getSkuDetails and returns null if that call throws.
     */
    private void queryMonthlyPrice() {
        addSubscription(e_2.a("").a(
                new e<String, Bundle>() {

                    @Override
                    public Bundle a(String s) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add("remove_ads_monthly");

                        Bundle b = new Bundle();
                        b.putStringArrayList("ITEM_ID_LIST", list);

                        Bundle subs = null;
                        try {
                            // Billing API version 3 with item type subs; ITEM_ID_LIST names the
                            // products to query, here just one.
                            subs = billingService.getSkuDetails(3, getPackageName(),
                                    "subs", b);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return subs;
                    }
                })
                .a(RxSchedulers.applySchedulers())
                .a(new b_2() {
                    public void onResult(Bundle subs) {
                        // RESPONSE_CODE 0 is the billing API's success code; DETAILS_LIST then
                        // holds one JSON string per product.
                        int response = subs.getInt("RESPONSE_CODE");
                        if (response == 0) {
                            ArrayList<String> responseList = subs.getStringArrayList("DETAILS_LIST");
                            try {
                                for (String thisResponse : responseList) {

                                    JSONObject object = new JSONObject(thisResponse);
                                    String sku = object.getString("productId");
                                    String price = object.getString("price");

                                    // Only the entry whose productId is remove_ads_monthly updates
                                    // the label; a price of "$0.99" is shown as "$0.99/" followed
                                    // by the localized month string.
                                    if (sku.equals("remove_ads_monthly")) {
                                        monthlyPrice = price;
                                        priceText.setText(monthlyPrice + "/" + getString(R.string.month));
                                    }
                                }
                                i.c("monthly price = %s", monthlyPrice);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            i.c("error:");
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResult((Bundle) o);
                    }
                },
                        new b_2() {
                    public void onError(Throwable e) {
                        i.c("failed:%s", e);
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is handled here; results for other request codes are ignored.
        if (requestCode == 1001) {
            // RESPONSE_CODE falls back to 0 when the extra is absent; it is only logged, and
            // success is judged by resultCode.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            i.c("res code = %d", responseCode);

            // Only RESULT_OK is handled; a cancelled or failed purchase leaves the button and the
            // stored state unchanged.
            if (resultCode == RESULT_OK) {
                // Handle the successful purchase
                try {
                    // A missing key or malformed purchase JSON throws JSONException, so nothing is
                    // recorded, sent or changed on screen.
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    String orderId = jo.getString("orderId");
                    String purchaseToken = jo.getString("purchaseToken");
                    int purchaseState = jo.getInt("purchaseState");
                    i.c("product id = %s, order id = %s", sku, orderId);

                    // The first argument is 7 * 3600 * 24 = 604800, the number of seconds in seven
                    // days; the purchase state is stored as text under is_premium_member.
                    Analytics.getInstance().put(7 * 3600 * 24, "is_premium_member", String.valueOf(purchaseState));
                    AdFreeStatus.setPurchaseState(purchaseState);

                    // The button changes at once and does not wait for sendOrder to finish.
                    sendOrder(orderId, purchaseToken);
                    updateSubscribeButton(true);
                } catch (JSONException e) {
                    i.c("Failed to parse purchase data.");
                    e.printStackTrace();
                }

            }
        }
    }



    /**
     * Wired through InAppBillingActivity_ViewBinding; the return button closes the screen.
     */
    @OnClick(R.id.btn_return)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_billing);
        // ButterKnife.bind must follow setContentView so that btn_return exists in the view tree.
        ButterKnife.bind(this);

        initBaseViews();

        subscribeButton = (Button) findViewById(R.id.btn_subscribe);
        priceText = (TextView) findViewById(R.id.tv_price);
        billingHelper = new AdFreeStatus();
        // billingService stays null until serviceConnection's onServiceConnected runs, and the
        // price query starts from there.
        AdFreeStatus.bindBillingService(this, serviceConnection);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unbinding is skipped when billingService is null, including after onServiceDisconnected.
        if (billingService != null) {
            AdFreeStatus.unbindBillingService(this, serviceConnection);
        }
    }

    public void onRemoveAds(View view) {
        int response = AdFreeStatus.startSubscription(this, billingService,
                "remove_ads_monthly");
        // A negative result from startSubscription is shown as a load failure on the button; any
        // other value leaves the UI unchanged until onActivityResult.
        if (response < 0) {
            subscribeButton.setText(R.string.loading_failed);

        }
    }

}
