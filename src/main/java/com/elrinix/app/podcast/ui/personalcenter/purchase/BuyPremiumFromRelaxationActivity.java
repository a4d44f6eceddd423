package com.elrinix.app.podcast.ui.personalcenter.purchase;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.JvmClassMappingKt;

import unnamed.ActivityViewModelLambda;
import unnamed.BuyPremiumActivityAction;
import unnamed.MultiInvokeFunction;
import unnamed.SubscriptionViewModel;

/**
 * Premium membership offered from the relaxation player: the subscription plans (MultiInvokeFunction
 * kind 3 draws PurchaseScreens' root view) on a SubscriptionViewModel that PremiumViewModelFactory
 * builds with the promotion shown (BuyPremiumActivityAction kind 0); closing finishes with the exit
 * transition (kind 1). The view model follows this screen's lifecycle. Billing answers as unpaid.
 */
public class BuyPremiumFromRelaxationActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAG = 0;

    public final Lazy<SubscriptionViewModel> viewModelLazy = new ViewModelLazy<>(
            JvmClassMappingKt.getKotlinClass(SubscriptionViewModel.class), new ActivityViewModelLambda(this, 0),
            new BuyPremiumActivityAction(this, 0), new ActivityViewModelLambda(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(viewModelLazy.getValue());
        ComponentActivityKt.setContent(this, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(-275951291, true, new MultiInvokeFunction(this, 3)));
    }
}
