/*
 * Full-screen dialog that lists the items of one background package and enforces premium access
 * when an item is picked. showDialog stores the package in the fragment arguments, onCreate reads
 * it back, and onCreateView copies its items into a BgItemAdapter shown as a two-column grid. The
 * hosting activity must implement BgItemListener; a picked free item, or any item for a premium
 * user, goes to it as a URL. Premium items for non-premium users open the purchase dialog instead.
 */
package com.evroza.postermaker.ui.view.common.background;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.stickers.OnlineStickerItem;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BgItemsListDialog extends DialogFragment implements BgItemAdapter.BgItemListener {
    /**
     * Bundle key that showDialog writes and onCreate reads; both must use the same key.
     */
    public static final String PACKAGE_DATA_KEY = "packagedata";
    Context context;
    OnlineStickers onlineStickers;
    /**
     * Set from the host activity in onAttach and used by onBgSelected to report a picked
     * background.
     */
    private BgItemListener stickerItemListener;

    public interface BgItemListener {
        void onBgSelected(String url);

        void onBgUploadSelected();
    }

    /**
     * Any dialog already shown under the same tag is removed first, so at most one of these is
     * open. Showing after the host's state has been saved throws IllegalStateException, which is
     * logged and swallowed, so no dialog appears.
     */
    public static void showDialog(FragmentManager fragmentManager, Context appContext, OnlineStickers onlineStickers) {
        try {
            String tag = "fragment_bg_item";
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) fragmentManager.beginTransaction().remove(fragment).commit();
            BgItemsListDialog dialog = new BgItemsListDialog();
            Bundle arg = new Bundle();
            arg.putSerializable(PACKAGE_DATA_KEY, onlineStickers);
            dialog.setArguments(arg);
            dialog.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            stickerItemListener = (BgItemListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement StickerItemListener");
        }


    }

    @Override
    public void onBgSelected(int position, OnlineStickerItem backStickerItem) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        if (StringUtils.equals(backStickerItem.getPremium(), "Y") && !preferenceManager.isPremium()) {
            PurchaseDataToSend purchaseData = new PurchaseDataToSend();
            // By this point the adapter's click handler has already stripped the asset-path prefix
            // from this URL.
            purchaseData.setTemplateName(backStickerItem.getStickerUrl());
            purchaseData.setPurchaseType("BG");
            purchaseData.setScreenName("BG ITEMS");
            purchaseData.setPosition(position);
            purchaseData.setSection(onlineStickers.getPackageName());
            PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "image", purchaseData);
        } else {
            stickerItemListener.onBgSelected(backStickerItem.getStickerUrl());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The arguments are only set by showDialog, so creating this fragment any other way leaves
        // them null and fails here.
        onlineStickers = (OnlineStickers) getArguments().getSerializable(PACKAGE_DATA_KEY);





    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
// Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_sticker_item_list_dialog, container, false);

        // The adapter gets its own list, which is empty when the package or its items are missing,
        // so getItemCount never sees null.
        List<OnlineStickerItem> backStickerItems = new ArrayList<>();
        if (onlineStickers != null && onlineStickers.getItems() != null && !onlineStickers.getItems().isEmpty()) {
            backStickerItems.addAll(onlineStickers.getItems());
        }

        RecyclerView subAdapter = (RecyclerView) view.findViewById(R.id.stickerPackageRecycler);
        BgItemAdapter bgPackageAdapter = new BgItemAdapter(getContext(), getActivity(), backStickerItems, this);
        subAdapter.setAdapter(bgPackageAdapter);
        subAdapter.setLayoutManager(new GridLayoutManager(getContext(), 2));
        view.findViewById(R.id.backButton).setOnClickListener(v -> {
            dismiss();
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The window exists only once the dialog has been created, so the full width is applied in
        // onResume rather than in onCreate.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

    }
}
