/*
 * Builds the settings screen: onCreate applies the saved locale, inflates the layout and wires
 * each row to its action (language picker, support dialog, purchase dialog, subscription
 * management page, ad privacy form). onResume re-reads the stored premium state each time the
 * screen returns, so the support and premium rows follow purchases made elsewhere. The activity
 * also acts as the PurchaseDialog listener, turning a chosen product id into the purchase plans
 * dialog.
 */
package com.evroza.postermaker.ui.view.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.ui.view.common.LanguageChangeActivity;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.ui.view.purchase.PurchasePlansDialog;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.NewRatingNegativeDialog;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.Set;

public class SettingsActivity extends AppCompatActivity implements PurchaseDialog.PurchaseDialogListener {

    @Override
    public void onBuySelected(String productId) {
        // Opens the plans dialog for the product id that the purchase dialog reported.
        PurchasePlansDialog.showDialog(getSupportFragmentManager(), productId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup steps share one try block, so an exception is logged and the rows after it
        // stay unwired instead of crashing the activity.
        try {
            super.onCreate(savedInstanceState);
            // Runs before setContentView, so whatever resource update it makes is already in place
            // when the layout inflates.
            LocaleUtil.updateResource(this);
            setContentView(R.layout.activity_settings);

            MyApplication application = (MyApplication) getApplicationContext();

            Set<String> allowedLanguages = application.allowedLanguages;

            // The language row appears only with two or more allowed languages; a null set or a
            // single language hides it, since there is nothing to switch to.
            if (allowedLanguages == null || allowedLanguages.size() <= 1) {
                findViewById(R.id.languageSetting).setVisibility(View.GONE);
            } else {
                findViewById(R.id.languageSetting).setVisibility(View.VISIBLE);
            }

            findViewById(R.id.languageSetting).setOnClickListener(v -> {
                LanguageChangeActivity.startLanguageChangeActivity(this);
            });

            findViewById(R.id.supportContainer).setOnClickListener(v -> {
                NewRatingNegativeDialog.showDialogSupport(getSupportFragmentManager(), this);
            });

            // Tags sent with purchases started from this screen; the object is built once and
            // captured by the premium row's listener, so every tap shares it.
            PurchaseDataToSend purchaseDataToSend = new PurchaseDataToSend();
            purchaseDataToSend.setTemplateName("Settings");

            purchaseDataToSend.setPurchaseType("DIRECT");
            purchaseDataToSend.setScreenName("SETTING");
            purchaseDataToSend.setSection("Setting");

            findViewById(R.id.premiumSetting).setOnClickListener(v -> PurchaseDialogWithSlide.showDialog(this,getSupportFragmentManager(), "default", purchaseDataToSend));

            findViewById(R.id.manageSubscriptionContainer).setOnClickListener(v -> {
                AppUtil.externalUrl("http://play.google.com/store/account/subscriptions", this);
            });

            View consentContainer = findViewById(R.id.consentContainer);

            // The privacy row shows only when the ad helper says a privacy options entry point is
            // required; the dismiss callback ignores any FormError.
            if (application.getMyAdUtil().isPrivacyOptionRequired()) {
                consentContainer.setVisibility(View.VISIBLE);
                consentContainer.setOnClickListener((id) -> {
                    application.getMyAdUtil().showPrivacyOptionsForm(this, new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(FormError formError) {
                        // Form has dismissed.
                        }
                    });
                });
            } else {
                consentContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read in onResume rather than onCreate, so a purchase made in a dialog or another screen
        // changes row visibility on return.
        PreferenceManager preferenceManager = new PreferenceManager(this);
        // Support shows for premium users and for anyone who has started a purchase flow, since
        // BillingManager.triggerPurchase sets triedPremium before launching it.
        findViewById(R.id.supportContainer).setVisibility((preferenceManager.isPremium() || preferenceManager.triedPremium()) ? View.VISIBLE : View.GONE);
        // The premium row hides for premium users or when the remote flag enable_pro is false; for
        // example, a free user with enable_pro true sees it.
        findViewById(R.id.premiumSetting).setVisibility((preferenceManager.isPremium() || !AppUtil.getRemoteBooleanValue(this, "enable_pro")) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPurchaseDialogClosed() {}

    @Override
    public void afterPurchased() {

    }
}
