/*
 * Offers premium through the billing library's BillingProcessor. onCreate sets the theme before
 * super.onCreate, then creates the processor. The processor later calls onBillingInitialized,
 * which fills the three price labels from the store listings. Each button starts either a
 * subscription or a one-time purchase on that processor, and the outcome returns through
 * onActivityResult and onProductPurchased. The processor is released in onDestroy.
 */
package com.zalnezo.wallpapers.reels.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.databinding.ActivityPremiumBinding;
import com.zalnezo.wallpapers.reels.helper.SharedPref;

/**
 * The premium offers: the two subscriptions and the lifetime purchase, bought through the store's
 * billing client. Only a purchase the client reports turns premium on.
 */
public class PremiumActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    ActivityPremiumBinding binding;
    SharedPref sharedPref;
    BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it. When getYou is true but the device is below API 31, no theme is set here at all.
        sharedPref = new SharedPref(this);
        if (sharedPref.getYou()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                setTheme(com.google.android.material.R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        binding = ActivityPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The processor connects to the store on its own schedule, so the price lookups wait for
        // the onBillingInitialized callback rather than running here.
        billingProcessor = new BillingProcessor(this, Config.BASE_64, this);

        binding.close.setOnClickListener(v -> finish());
        // The two subscription ids go through subscribe. The lifetime product, premium_user, goes
        // through purchase as a one-time item.
        binding.premiumBtn.setOnClickListener(v -> billingProcessor.subscribe(this, Config.sub_1));
        binding.premiumBtn2.setOnClickListener(v -> billingProcessor.subscribe(this, Config.sub_2));
        binding.premiumBtn3.setOnClickListener(v -> billingProcessor.purchase(this, Config.premium_user));
    }

    @Override
    public void onBillingInitialized() {
        // The library returns null when it has no listing for an id. In that case the matching
        // label keeps the text it was given in the layout.
        SkuDetails sub1 = billingProcessor.getSubscriptionListingDetails(Config.sub_1);
        SkuDetails sub2 = billingProcessor.getSubscriptionListingDetails(Config.sub_2);
        SkuDetails lifetime = billingProcessor.getPurchaseListingDetails(Config.premium_user);
        if (sub1 != null) {
            binding.sub1Text.setText(sub1.priceText);
        }
        if (sub2 != null) {
            binding.sub2Text.setText(sub2.priceText);
        }
        if (lifetime != null) {
            binding.priceLifeTime.setText(lifetime.priceText);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        sharedPref.setSubs(false);
        Toast.makeText(this, R.string.premium, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // handleActivityResult returns true when the result belongs to a billing flow. Only
        // results it does not claim are passed on to the superclass.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so the processor's connection ends while the activity
        // is still valid.
        billingProcessor.release();
        super.onDestroy();
    }
}
