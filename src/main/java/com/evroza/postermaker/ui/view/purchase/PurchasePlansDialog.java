/*
 * A full-screen dialog that lists subscription and one-time products from the application's
 * BillingManager and starts a purchase for the selected one. initDialog builds the list only when
 * the manager is ready and both product queries have succeeded. The adapter reports selections
 * back through onPurchaseSelected into selectedSkuDetail. The purchase button hands that product
 * and this dialog to triggerPurchase. The BillingManager callbacks then toast, track events with
 * templateName, and close the dialog on success, already-purchased or not-ready.
 */
package com.evroza.postermaker.ui.view.purchase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.ActivePurchasesWrapper;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.BillingManager;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class PurchasePlansDialog extends DialogFragment
        implements PurchaseItemsAdapter2.PurchaseItemsListener , BillingManager.CustomPurchaseListener {

    /**
     * Null until the adapter reports a product, and while it is null the purchase button does
     * nothing.
     */
    SkuDetails selectedSkuDetail;
    Context context;

    private void initDialog(View view) {

        CardView purchaseCard = view.findViewById(R.id.purchaseCard);
        purchaseCard.setVisibility(View.VISIBLE);
        // The dialog itself is passed as the purchase listener, so the result arrives in the
        // callbacks below.
        purchaseCard.setOnClickListener(v -> {
            if(selectedSkuDetail!=null) {
                ((MyApplication) getContext().getApplicationContext()).billingManager.triggerPurchase(getActivity(), selectedSkuDetail,this);
            }
        });

        RecyclerView purchasePlanRecycler = view.findViewById(R.id.purchasePlanRecycler);
        purchasePlanRecycler.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        purchasePlanRecycler.setLayoutManager(layoutManager);

        MyApplication myApplication = (MyApplication)getContext().getApplicationContext();
        BillingManager manager = myApplication.billingManager;
        purchaseCard.setVisibility(View.VISIBLE);
        // Boolean.TRUE.equals treats a null query flag as not successful. If any check fails, the
        // list stays empty while the purchase button remains visible.
        if(manager!=null && manager.isReady() && Boolean.TRUE.equals(manager.querySubscriptionSuccess) && Boolean.TRUE.equals(manager.queryInAppSuccess)) {
            List<SkuDetails> subscriptionProduct = manager.subscriptionProductDetails;
            List<SkuDetails> inAppProduct = manager.inAppProductDetails;
            ActivePurchasesWrapper activePurchasesWrapper = manager.activePurchasesWrapper;
            if(subscriptionProduct == null || inAppProduct == null){
                return;
            }

            // Subscriptions come first, then one-time products, which fixes the card order and the
            // positions the adapter highlights.
            List<SkuDetails> purchaseItems = new ArrayList<>();

            purchaseItems.addAll(subscriptionProduct);
            purchaseItems.addAll(inAppProduct);

            if (!purchaseItems.isEmpty()) {
                purchasePlanRecycler.setAdapter(new PurchaseItemsAdapter2(getContext(),purchaseItems, activePurchasesWrapper,this));
            }
        }

    }


    /**
     * Removing an existing fragment under the same tag avoids stacking two copies. show throws
     * IllegalStateException once the host's state is saved, and this is logged rather than
     * crashing. This overload sets no arguments, so templateName stays null.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_purchase_plans");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            PurchasePlansDialog myDialogFragment = new PurchasePlansDialog();
            myDialogFragment.show(fragmentManager, "fragment_purchase_plans");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void alreadyPurchased() {
        Toast.makeText(getContext(), getString(R.string.purchase_already_purchased), Toast.LENGTH_SHORT)
                .show();
        try {
            // dismiss can throw, for example after the host's state is saved. The exception is
            // logged so the callback does not crash.
            dismiss();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }
    @Override
    public void notReady() {
        Toast.makeText(getContext(), getString(R.string.purchase_error), Toast.LENGTH_SHORT)
                .show();
        try {
            dismiss();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen, no-title theme, and onResume also forces the window to full width.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            // Only present when the templateName overload of showDialog was used, and it defaults
            // to "" if the key is missing.
            templateName = getArguments().getString("templateName","");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new PreferenceManager(getContext());
        View view = inflater.inflate(R.layout.fragment_purchase_plans, container, false);
        initDialog(view);
        return view;
    }

    @Override
    public void onPurchaseError(int errorValue) {
        // The dialog stays open so the user can try again, and the error code is appended to the
        // message.
        Toast.makeText(getContext(), getString(R.string.purchase_error)+" "+errorValue, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onPurchaseUserCancelled() {

        AppUtil.trackEvent(getContext(), "PurchasedCancelled",templateName,"");

    }


    @Override
    public void onPurchased() {
        AppUtil.trackEvent(getContext(), "Purchased",templateName,"");
        Toast.makeText(getContext(), getString(R.string.purchase_success), Toast.LENGTH_SHORT).show();
        try {
            dismiss();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume, after the dialog window exists, so the width change can be applied to
        // it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    String templateName;

    /**
     * Uses a different tag from the other overload, so each one only replaces a dialog that it
     * showed itself.
     */
    public static void showDialog(FragmentManager fragmentManager, String templateName) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_purchase");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            PurchasePlansDialog myDialogFragment = new PurchasePlansDialog();
            Bundle bundle = new Bundle();
            bundle.putString("templateName",templateName);
            myDialogFragment.setArguments(bundle);
            myDialogFragment.show(fragmentManager, "fragment_purchase");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onPurchaseSelected(SkuDetails skuDetails) {
        selectedSkuDetail = skuDetails;
    }
}
