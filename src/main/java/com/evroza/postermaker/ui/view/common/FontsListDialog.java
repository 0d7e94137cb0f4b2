/*
 * Shows the server's font packages full-screen in a single-column list and decides what a tap
 * does. A pro package tapped by a non-premium user opens the purchase dialog. The "offline"
 * package sets a preference and notifies the activity right away, and any other package is
 * downloaded through FontDownloadDialog. Both dialogs go into this fragment's child manager, so
 * they are removed along with it.
 */
package com.evroza.postermaker.ui.view.common;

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
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.FontPackage;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.List;

public class FontsListDialog extends DialogFragment implements FontsItemAdapter.FontItemListener {
    
	Context context;

    private RecyclerView stickerRecycler;

    public static void showDialog(FragmentManager childFragmentManager) {
        try {
            Fragment frag = childFragmentManager
                    .findFragmentByTag("fragment_fonts");
            if (frag != null) {
                childFragmentManager.beginTransaction().remove(frag)
                        .commit();
            }
            FontsListDialog stickerChooseDialog = new FontsListDialog();
            stickerChooseDialog.show(childFragmentManager,
                    "fragment_fonts");
        } catch(IllegalStateException ex){
            Log.e("IllegalStateException", "Exception", ex);
        }

    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    
    	try {
	    	android.app.Dialog dialog = getDialog();
	       	WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
	       	// Sets the enter and exit animation on the window's attributes; any failure, such as a
	       	// missing dialog, is logged instead of crashing.
	       	attr.windowAnimations = R.style.DialogAnimation;
        } catch(Exception e) {
            AppUtil.logException(e);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is in onCreate; the
        // theme gives a full-screen window with no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final PreferenceManager preferenceManager = new PreferenceManager(getContext());

        View view = inflater.inflate(R.layout.fragment_text_effect_list_dialog, container, false);
        stickerRecycler = (RecyclerView) view.findViewById(R.id.stickerPackageRecycler);
        AppServerDataHandler dataHandler = AppServerDataHandler.getInstance(getContext());
        // The adapter keeps this list, and this dialog receives each tap through onFontSelected.
        List<FontPackage> fonts = dataHandler.getFontData();
        stickerRecycler.setAdapter(new FontsItemAdapter(getContext(), fonts, this));
        stickerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        final MyApplication globs = (MyApplication) getContext().getApplicationContext();
        view.findViewById(R.id.backButton).setOnClickListener((view1) -> dismiss());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onFontSelected(int position, FontPackage fp) {
        MyApplication app = (MyApplication) getContext().getApplicationContext();
        PreferenceManager pm = app.getPreferenceManager();
        // The literal comes first, so a null pro flag counts as free instead of throwing.
        if ("Y".equalsIgnoreCase(fp.getPro())   && !pm.isPremium()) {
            PurchaseDataToSend purdata = new PurchaseDataToSend();
            purdata.setTemplateName(fp.getPackageName());
            // Marks the purchase as a font purchase and keeps the tapped position with it.
            purdata.setPurchaseType("FONT");
            purdata.setScreenName("FONT");
            purdata.setPosition(position);
            PurchaseDialogWithSlide.showDialog(getContext(),
                    getChildFragmentManager(), "default", purdata);
        } else if (fp.getPackageName().equalsIgnoreCase("offline")) {
            // The offline package needs no download: the flag is stored, and the activity is
            // notified at once if it implements FontDownloadListener.
            pm.setBooleanValue("offlinefont",true);
            FontDownloadDialog.FontDownloadListener templateDownloadListener = null;
            if (getActivity() instanceof FontDownloadDialog.FontDownloadListener) {
                templateDownloadListener = (FontDownloadDialog.FontDownloadListener) getActivity();
            }
            if (templateDownloadListener != null) {
                templateDownloadListener.onFontDownloaded();
            }
        } else {
            // The download dialog's parent is this dialog, which doesn't implement
            // FontDownloadListener, so its callback falls back to the hosting activity.
            FontDownloadDialog.showDialog(getChildFragmentManager(), fp);
        }
    }
}
