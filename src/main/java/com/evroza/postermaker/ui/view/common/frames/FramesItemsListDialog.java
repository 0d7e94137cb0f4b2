/*
 * Full-screen dialog that lists the items of one frame package in a four-column grid. showDialog
 * replaces any dialog already under its tag and stores the package and popup type in the
 * arguments. onCreate reads them back, and onAttach requires the host activity to implement
 * FramesItemListener. Taps from FramesItemAdapter arrive at onFrameSelected. A premium item for a
 * non-premium user opens the purchase dialog. Otherwise an interstitial may be shown first, and
 * then the sticker URL and popup type go to the activity.
 */
package com.evroza.postermaker.ui.view.common.frames;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.stickers.OnlineStickerItem;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FramesItemsListDialog extends DialogFragment implements FramesItemAdapter.FramesItemListener {

    /**
     * Bundle key for the serialized package; onCreate reads it with the same key.
     */
    public static final String PACKAGE_DATA_KEY = "packagedata";
    Context context;
    OnlineStickers onlineStickers;
    private FramesItemListener stickerItemListener;
    private boolean showInterAd;
    private boolean forceShowInterAd;

    String popupType;

    /**
     * A fragment already under "fragment_frame_item" is removed first, so only one instance stays
     * registered under that tag.
     */
    public static void showDialog(FragmentManager fragmentManager, Context context, OnlineStickers stickersPackage, String popupType) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_frame_item");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }

            FramesItemsListDialog dialog = new FramesItemsListDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(PACKAGE_DATA_KEY, stickersPackage);
            bundle.putString(FramesPackageListDialog.POPUP_TYPE_KEY, popupType);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "fragment_frame_item");
        } catch (IllegalStateException e) {
            // Thrown when fragment transactions are committed after the state is saved; it is
            // logged and no dialog appears.
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The activity is the final receiver of selections, so a host that does not implement
            // the interface fails at attach time.
            stickerItemListener = (FramesItemListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement StickerItemListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme; onResume also forces the window width to match the parent.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Expects the arguments that showDialog sets; getArguments is not checked for null here.
        this.onlineStickers = (OnlineStickers) getArguments().getSerializable(PACKAGE_DATA_KEY);
        this.popupType = getArguments().getString(FramesPackageListDialog.POPUP_TYPE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            View view = inflater.inflate(R.layout.fragment_sticker_item_list_dialog, container, false);
            List<OnlineStickerItem> list = new ArrayList<>();

            // A null package or an empty or null item list gives an empty grid. The items are
            // copied into a new list, but they are the same objects, so the adapter's URL rewrite
            // shows up in onlineStickers too.
            if (onlineStickers != null && onlineStickers.getItems() != null && !onlineStickers.getItems().isEmpty()) {
                list.addAll(onlineStickers.getItems());
            }

            RecyclerView recyclerView = view.findViewById(R.id.stickerPackageRecycler);
            FramesItemAdapter adapter = new FramesItemAdapter(getContext(), getActivity(), list, this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            view.findViewById(R.id.backButton).setOnClickListener(v -> dismiss());
            // Remote flags are read each time the view is created and used later by
            // onFrameSelected.
            showInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_frame_item");
            forceShowInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_webview_force_show");
            return view;
        } catch (Exception e) {
            AppUtil.logException(e);
            return null;
        }
    }

    @Override
    public void onFrameSelected(int position, OnlineStickerItem item) {
        try {
            MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
            PreferenceManager preferenceManager = myApplication.getPreferenceManager();
            if (StringUtils.equals(item.getPremium(), "Y") && !preferenceManager.isPremium()) {
                PurchaseDataToSend sendData = new PurchaseDataToSend();
                // The template name is the sticker URL after the adapter has stripped the asset
                // path.
                sendData.setTemplateName(item.getStickerUrl());
                sendData.setPurchaseType("FRAME");
                sendData.setScreenName("FRAME ITEMS");
                sendData.setPosition(position);
                // Section is the package name of the package this dialog was opened for.
                sendData.setSection(onlineStickers.getPackageName());
                PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "frame", sendData);
            } else if (showInterAd && !preferenceManager.isPremium()) {
                // Delivery is passed as the callback to showAd, so the activity gets the frame
                // only when showAd runs it; forceShowInterAd is forwarded as is.
                myApplication.getMyAdUtil().showAd(() -> {
                    try {
                        // The callback has its own try because it may run after the outer try
                        // block has finished.
                        stickerItemListener.onFrameSelected(item.getStickerUrl(), popupType);
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }, getActivity(), forceShowInterAd);
            } else {
                stickerItemListener.onFrameSelected(item.getStickerUrl(), popupType);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the window to the full screen width each time the dialog resumes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Implemented by the host activity. Both this dialog and FramesPackageListDialog deliver
     * selections to it, and onFrameRemove is called only by the package dialog.
     */
    public interface FramesItemListener {
        void onFrameSelected(String itemName, String popupType);

        void onFrameRemove(String popupType);
    }
}
