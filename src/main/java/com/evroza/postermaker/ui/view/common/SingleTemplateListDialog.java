/*
 * Shows a full-screen dialog listing the stored templates of one category in a two-column
 * staggered grid. showDialog packs the category and title into the fragment arguments, and
 * onCreate reads them back to build a TemplateCategory through getTemplateCategory. onCreateView
 * then feeds that category's templates to the adapter and its display name to the heading. Tapping
 * a template opens TemplatePreviewDialog in this dialog's child fragment manager, with the
 * category as its section. The host activity has to implement TemplateListListener, and both
 * static helpers find the dialog by the same tag.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Home.TemplatesListAdapter;
import com.evroza.postermaker.util.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SingleTemplateListDialog extends DialogFragment {

    private static final String TEMPLATE_CATEGORY_KEY = "templateCategory";
    private static final String TITLE_KEY = "title";
    /**
     * Built in onCreate from the arguments and read in onCreateView without a null check, so the
     * dialog needs the arguments that showDialog sets.
     */
    private TemplateCategory templateCategory;

    private TemplateListListener templateListListener;

    RecyclerView templatesRecycler;
    TemplatesListAdapter templatesListAdapter;

    public interface TemplateListListener{
        void onTemplateSelected(OnlineTemplate template);
        void showTemplates();
    }

    /**
     * Any earlier dialog under the shared tag is removed before a new one is shown. An
     * IllegalStateException from these transactions is logged rather than thrown, such as one
     * raised once the manager has saved its state.
     */
    public static void showDialog(FragmentManager fragmentManager, String category, String title) {

        try {

            Fragment prev = fragmentManager.findFragmentByTag(
                    "fragment_single_template_list");
            if (prev != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(prev);
                ft.commit();
            }
            SingleTemplateListDialog fragment = new SingleTemplateListDialog();
            Bundle bundle = new Bundle();
            bundle.putString(TEMPLATE_CATEGORY_KEY,category);
            bundle.putString(TITLE_KEY,title);
            fragment.setArguments(bundle);
            fragment.show(fragmentManager, "fragment_single_template_list");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * Dismisses the dialog under the shared tag if one is present. Any failure is ignored,
     * including a ClassCastException when a fragment of another type holds that tag.
     */
    public static void closeSingleTemplateListDialog(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_single_template_list");
            if (prev != null)
                ((DialogFragment) prev).dismiss();
        } catch (Exception ignored) {}
    }

    /**
     * The stored templates grouped under the one category ("" means all), as AllTemplateListDialog
     * groups them. A title other than the category key is shown instead of its display name.
     */
    private TemplateCategory getTemplateCategory(String category, String title) {
        TemplateCategory templateCategory = new TemplateCategory();
        // An empty or null category becomes "all". A title is used only when it differs from the
        // key ignoring case: category "sale" with title "SALE" sets no display, while title "Big
        // Sale" does.
        templateCategory.setCategory(StringUtils.isEmpty(category) ? "all" : category);
        if (StringUtils.isNotEmpty(title) && !title.equalsIgnoreCase(category))
            templateCategory.setDisplay(title);
        List<OnlineTemplate> templates = AppServerDataHandler.getInstance(getContext()).getTemplateDataDirect();
        // Grouping gets a fresh copy of the stored list, or an empty list when the handler returns
        // null, so null never reaches it.
        AppUtil.groupTemplates(getContext(), templates != null ? new ArrayList<>(templates) : new ArrayList<>(),
                Arrays.asList(templateCategory), -1);
        return templateCategory;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at once with a ClassCastException naming the activity when the host does not
            // implement TemplateListListener.
            templateListListener = (TemplateListListener) activity;
        } catch (ClassCastException castException) {
            throw new ClassCastException(activity.toString() + " must implement TemplateListListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, and the theme makes the dialog cover the whole screen with no
        // title bar.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if(getArguments()!=null){
            templateCategory = getTemplateCategory(getArguments().getString(TEMPLATE_CATEGORY_KEY), getArguments().getString(TITLE_KEY));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragment = inflater.inflate(R.layout.fragment_template_list, container, false);

        templatesListAdapter = new TemplatesListAdapter(templateCategory.getTemplates(), getContext(),
                -1, 1, "single", new TemplatesListAdapter.TemplateListListener() {
            @Override
            public void onItemSelected(int position, OnlineTemplate template) {
                // Ignores taps that arrive after the dialog has been detached.
                if(getContext()==null)
                    return;
                // Records the screen, the tapped position and the category key as the section. For
                // example, a tap at position 3 with no category passed gives section "all" and
                // position 3.
                PurchaseDataToSend purchaseData = new PurchaseDataToSend();
                purchaseData.setScreenName("Single Category");
                purchaseData.setPosition(position);
                purchaseData.setSection(templateCategory.getCategory());
                // The preview goes into the child fragment manager, so it is nested inside this
                // dialog.
                TemplatePreviewDialog.showDialog(getChildFragmentManager(),template,purchaseData,
                        false);
            }

            @Override
            public void onMoreSelected() {

            }
        });

        templatesRecycler = fragment.findViewById(R.id.templateListRecycler);
        templatesRecycler.setAdapter(templatesListAdapter);
        templatesRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        TextView titleText = fragment.findViewById(R.id.title);
        // The heading shows the category's display, which holds the passed title unless that title
        // was empty or matched the key.
        titleText.setText(templateCategory.getDisplay());

        fragment.findViewById(R.id.backButton).setOnClickListener(view -> {
            try {
                // Any exception from dismiss is swallowed, so pressing back cannot crash the
                // screen.
                SingleTemplateListDialog.this.dismiss();
            }catch (Exception ignored){
            }
        });

        return fragment;
    }
}
