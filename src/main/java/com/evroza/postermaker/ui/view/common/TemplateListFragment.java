/*
 * Shows one category's templates in a two-column staggered grid and routes a tap to a purchase
 * dialog, the host activity or the download dialog. The list arrives in the arguments wrapped in a
 * Serializable AllTemplates. onCreate copies it, prepends a marker item for the all category and
 * inserts ad items at configured positions. onCreateView then hands the result to the adapter. The
 * host activity must implement TemplateListListener, which is checked in onAttach.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.templates.AllTemplates;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Home.TemplatesListAdapter;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TemplateListFragment extends Fragment {

    private static final String TEMPLATE_LIST = "templateList";
    private static final String CATEGORY_KEY = "categoryKey";
    private static final String DISPLAY_KEY = "displayKey";
    private static final String HAS_PRO_AD_KEY = "hasProAdKey";
    /**
     * Display list holding the category's templates plus any inserted marker and ad items, so
     * adapter positions can differ from positions in the passed list.
     */
    private List<OnlineTemplate> templateList;
    private String category;
    private String displayName;
    private boolean hasProAd;


    private TemplateListListener templateListListener;

    public TemplateListFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps the list in AllTemplates so it can travel in the Bundle as one Serializable value.
     */
    public static TemplateListFragment newInstance(List<OnlineTemplate> templateList, String category, String displayName, boolean hasProAds) {
        TemplateListFragment fragment = new TemplateListFragment();
        Bundle args = new Bundle();
        AllTemplates templates = new AllTemplates();
        templates.setOnlineTemplates(templateList);
        args.putSerializable(TEMPLATE_LIST, templates);
        args.putString(CATEGORY_KEY, category);
        args.putString(DISPLAY_KEY, displayName);
        args.putBoolean(HAS_PRO_AD_KEY, hasProAds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fails at attach time with a clear message when the host lacks the listener, since taps later
     * call it without a check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            templateListListener = (TemplateListListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TemplateListListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            AllTemplates templates = (AllTemplates) getArguments().getSerializable(TEMPLATE_LIST);
            // A copy, as entries are inserted below: the arguments' list (the category's own)
            // stays as it was when the fragment is created again.
            templateList = new ArrayList<>(templates.getOnlineTemplates());
            category = getArguments().getString(CATEGORY_KEY);
            hasProAd = getArguments().getBoolean(HAS_PRO_AD_KEY, false);
            // The all category gets a placeholder at position 0 whose template URL is the word
            // all; its other fields are left unset.
            if(category.equalsIgnoreCase("all")){
                OnlineTemplate onlineTemplate = new OnlineTemplate();
                onlineTemplate.setTemplateUrl("all");
                templateList.add(0, onlineTemplate);
            }
            displayName = getArguments().getString(DISPLAY_KEY);
            if (hasProAd) {
                MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
                List<AdConfig> adConfigList = myApplication.getAdConfigs() != null ? myApplication.getAdConfigs() : new ArrayList<>();
                // Each interval of a matching templates-placement ad config inserts an ad item at
                // that index, in order, so earlier inserts shift later ones. For example, with 4
                // items and intervals 2 and 5, an ad goes to index 2 (size becomes 5), then 5 is
                // not beyond the size, so a second ad is appended at the end; an interval of 7
                // would be skipped.
                for (AdConfig adConfig : adConfigList) {
                    if ("templates".equalsIgnoreCase(adConfig.getPlacement())) {
                        if (category != null && category.equalsIgnoreCase(adConfig.getCategory()) && adConfig.getInterval() != null) {
                            for (Integer current : adConfig.getInterval()) {
                                if (current != null && current <= templateList.size()) {
                                    OnlineTemplate onlineTemplate = new OnlineTemplate();
                                    onlineTemplate.setAdConfig(adConfig);
                                    templateList.add(current, onlineTemplate);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template_list, container, false);
        TemplatesListAdapter templatesListAdapter = new TemplatesListAdapter(templateList, getContext(), -1, 1, "",
                new TemplatesListAdapter.TemplateListListener() {
                    @Override
                    public void onItemSelected(int position, OnlineTemplate template) {
                        // Ignored once the fragment has no context, since the dialogs below need
                        // one.
                        if(getContext() == null){
                            return;
                        }
                        // Checked in order: premium templates open the purchase dialog for the
                        // template's file name; ad items without a target open it with the ad's
                        // name; items with id 0 go to the activity; anything else starts the
                        // download dialog by id.
                        if (AppUtil.isPremiumTemplate(getContext(), template)) {
                            PurchaseDialogWithSlide.showDialog(getContext(),
                                    getChildFragmentManager(), "default",
                                    AppUtil.getTemplateLastPart(template.getTemplateUrl()));
                        } else if (template.getAdConfig() != null && template.getAdConfig().getTarget() == null) {
                            PurchaseDialogWithSlide.showDialog(getContext(),
                                    getChildFragmentManager(), "default",
                                    template.getAdConfig().getAdName());
                        } else
                            if (template.getTemplateId() == 0) {
                                templateListListener.onTemplateSelected(template);
                            } else
                                TemplateDownloadDialog.showDialog(getChildFragmentManager(), template.getTemplateId());
                    }

                    @Override
                    public void onMoreSelected() {
                    }
                });
        RecyclerView templateListRecycler = (RecyclerView) view.findViewById(R.id.templateListRecycler);
        templateListRecycler.setAdapter(templatesListAdapter);
        templateListRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        return view;
    }

    /**
     * Static accessor for the listener field, for other code in this package.
     */
    static TemplateListListener getTemplateListListener(TemplateListFragment templateListFragment) {
        return templateListFragment.templateListListener;
    }

    /**
     * Implemented by the host activity, which receives templates that need no download.
     */
    public interface TemplateListListener {
        void onTemplateSelected(OnlineTemplate template);
    }
}
