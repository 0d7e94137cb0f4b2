/*
 * Shows one template category as a titled horizontal strip of templates. Each factory method
 * stores a category key and the fromHome/fromPreview flags in the arguments. onCreate uses those
 * flags to pick one of three grouped-template maps from MyApplication and looks up the category by
 * key. onCreateView then picks the layout, item limit and source label from the same flags. It
 * routes "more" clicks either to a parent TemplatePreviewDialog or to the host activity. The host
 * must implement OnFragmentInteractionListener, which is held only between onAttach and onDetach.
 */
package com.evroza.postermaker.ui.view.Home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.common.TemplatePreviewDialog;
import com.evroza.postermaker.util.LocaleUtil;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HomeTemplateFragment extends Fragment {

    private static final String TAG = "HomeTemplateFragment";
    /**
     * Set in onAttach and cleared in onDetach, so click handlers may only use it while the
     * fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Stays null when there are no arguments, when the chosen map is null, or when the key is
     * absent. onCreateView then returns the bare inflated layout with nothing bound.
     */
    private TemplateCategory templateCategory;
    /**
     * Both flags are read from the arguments in onCreate. Together they choose the source map, the
     * layout, the strip's item limit, its source label and where clicks are routed.
     */
    private boolean fromHome, fromPreview;

    public HomeTemplateFragment() {
        // Required empty public constructor
    }

    /**
     * Neither flag is set, so the general grouped map is used, with a limit of 20 items and the
     * label "all".
     */
    public static HomeTemplateFragment newInstance(String key) {
        HomeTemplateFragment fragment = new HomeTemplateFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromHome", false);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selects the home map and the dedicated home layout, with a limit of 10 items and the label
     * "home".
     */
    public static HomeTemplateFragment newHomeInstance(String key) {
        HomeTemplateFragment fragment = new HomeTemplateFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromHome", true);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * fromHome is never put, so it reads back as false: the preview map, a limit of 5 and the
     * label "preview".
     */
    public static HomeTemplateFragment newPreviewInstance(String key) {
        HomeTemplateFragment fragment = new HomeTemplateFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromPreview", true);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * fromPreview is tested first in onCreate and onCreateView, so this gets the preview map and
     * the standard layout. fromHome still makes purchase data report screen "Home" and makes the
     * header "more" path map the "all" category to an empty string.
     */
    public static HomeTemplateFragment newHomePreviewInstance(String key) {
        HomeTemplateFragment fragment = new HomeTemplateFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromPreview", true);
        args.putBoolean("fromHome", true);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach instead of leaving mListener null for later click handlers.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication application = (MyApplication) getContext().getApplicationContext();
        LocaleUtil.updateResource(getContext(), application.getPreferenceManager());
        if (getArguments() != null) {
            String key = getArguments().getString("key");
            fromHome = getArguments().getBoolean("fromHome", false);
            Map<String, TemplateCategory> groupedTemplates;
            fromPreview = getArguments().getBoolean("fromPreview", false);
            // Preview takes priority over home, so the combined home-preview instance reads the
            // preview map.
            if (fromPreview) {
                groupedTemplates = application.getPreviewGroupedTemplates();
            } else if (fromHome) {
                groupedTemplates = application.getHomeGroupedTemplates();
            } else {
                groupedTemplates = application.getGroupedTemplates();
            }
            if (groupedTemplates != null && groupedTemplates.containsKey(key)) {
                templateCategory = groupedTemplates.get(key);
            } else {
                templateCategory = null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The home layout is used only for a plain home instance. Any preview instance gets the
        // standard layout.
        View view = inflater.inflate(fromHome && !fromPreview ? R.layout.fragment_home_template_fromhome : R.layout.fragment_home_template, container, false);
        if (templateCategory != null) {
            TextView categoryTitle = view.findViewById(R.id.categoryTitle);
            if (fromPreview) {
                categoryTitle.setTextSize(12);
            }
            // The display text wins when non-empty. Otherwise the category name is tried as a
            // string resource name. getIdentifier returns 0 when no such resource exists, and the
            // title is then left blank.
            if (StringUtils.isNotEmpty(templateCategory.getDisplay())) {
                categoryTitle.setText(templateCategory.getDisplay());
            } else {
                int resID = getContext().getResources().getIdentifier(templateCategory.getCategory(), "string", getContext().getPackageName());
                if (resID != 0) {
                    categoryTitle.setText(getContext().getText(resID));
                } else {
                    categoryTitle.setText("");
                }
            }
            // In preview the title and the header "more" link are hidden, though the click handler
            // below is still attached.
            if (fromPreview) {
                categoryTitle.setVisibility(View.GONE);
                view.findViewById(R.id.templateMore).setVisibility(View.GONE);
            }
            view.findViewById(R.id.templateMore).setOnClickListener(v -> {
                if (fromHome) {
                    if (fromPreview) {
                        if (getParentFragment() instanceof TemplatePreviewDialog) {
                            ((TemplatePreviewDialog) getParentFragment()).openCategory(new HomeMenuItem(templateCategory.getDisplay(), templateCategory.getCategory()));
                        }
                    } else {
                        // A category named "all" in any letter case is passed on as an empty
                        // string. Other categories pass through unchanged.
                        mListener.showSingleCategory(templateCategory.getCategory().equalsIgnoreCase("all") ? "" : templateCategory.getCategory(), templateCategory.getDisplay());
                    }
                } else if (fromPreview) {
                    if (getParentFragment() instanceof TemplatePreviewDialog) {
                        ((TemplatePreviewDialog) getParentFragment()).openCategory(new HomeMenuItem(templateCategory.getDisplay(), templateCategory.getCategory()));
                    }
                } else {
                    mListener.showSingleCategory(templateCategory.getCategory(), templateCategory.getDisplay());
                }
            });
            // The fourth argument is passed as 0 for every variant.
            TemplatesListAdapter adapter = new TemplatesListAdapter(templateCategory.getTemplates(), getContext(), fromPreview ? 5 : (fromHome ? 10 : 20), 0, fromPreview ? "preview" : (fromHome ? "home" : "all"), new TemplatesListAdapter.TemplateListListener() {
                @Override
                public void onItemSelected(int position, OnlineTemplate template) {
                    Log.d(TAG, "onItemSelected: ");

                    // Built before the ad call so the callback captures it. The screen name is
                    // "Home" whenever fromHome is set, even for the home preview.
                    PurchaseDataToSend purchaseDataToSend = new PurchaseDataToSend();
                    purchaseDataToSend.setScreenName(fromHome ? "Home" : "All Template List");
                    purchaseDataToSend.setFromSuggestions(fromPreview);
                    purchaseDataToSend.setPosition(position);
                    purchaseDataToSend.setSection(templateCategory.getCategory());


                    MyApplication application = (MyApplication) getContext().getApplicationContext();
                    application.getMyAdUtil().showAd(() -> {
                        // Guards against the ad callback running after the fragment has left its
                        // activity, when getParentFragment and getChildFragmentManager could not
                        // be used.
                        if (isAdded()) {
                            // When this strip sits inside a preview dialog, that dialog is reused
                            // by swapping its template and rebuilding its view, rather than
                            // stacking a new dialog.
                            if (getParentFragment() instanceof TemplatePreviewDialog) {
                                TemplatePreviewDialog fragment = (TemplatePreviewDialog) getParentFragment();
                                fragment.setTemplate(template);
                                fragment.initializeView();
                            } else {
                                Log.d(TAG, "onItemSelected: Before showing preview");
                                TemplatePreviewDialog.showDialog(getChildFragmentManager(), template, purchaseDataToSend, fromHome);
                            }
                        }
                    }, getActivity(), true);
                }

                @Override
                public void onMoreSelected() {
                    // Unlike the header link, a preview strip without a TemplatePreviewDialog
                    // parent falls back to mListener. That path also maps "all" to an empty
                    // string.
                    if (fromHome || fromPreview) {
                        if (fromPreview && getParentFragment() instanceof TemplatePreviewDialog) {
                            ((TemplatePreviewDialog) getParentFragment()).openCategory(new HomeMenuItem(templateCategory.getDisplay(), templateCategory.getCategory()));
                        } else {
                            mListener.showSingleCategory(templateCategory.getCategory().equalsIgnoreCase("all") ? "" : templateCategory.getCategory(), templateCategory.getDisplay());
                        }
                    } else {
                        mListener.showSingleCategory(templateCategory.getCategory(), templateCategory.getDisplay());
                    }
                }
            });
            RecyclerView templates = view.findViewById(R.id.templatesRecycler);
            templates.setAdapter(adapter);
            templates.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onTemplateSelected(OnlineTemplate template);

        void showSingleCategory(String category, String title);

        void showSingleCategory(String category, String title, boolean showAll);

        void installVideoModule(OnlineTemplate template);
    }
}
