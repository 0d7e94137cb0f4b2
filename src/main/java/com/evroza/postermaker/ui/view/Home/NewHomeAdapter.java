/*
 * Feeds the home screen list, where each row is one template category with a title, a horizontal
 * strip of templates and "more" controls. onBindViewHolder hands each row to the static
 * displayTemplates, which binds any TemplateListHolder with any category. Only the last row also
 * shows the search and all-templates controls. Template taps go to NewHomeListener.onShowPreview
 * and the strip's own "more" goes to onShowSingleCategory. The header links and bottom controls
 * open dialogs on the listener's fragment manager.
 */
package com.evroza.postermaker.ui.view.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.common.AllTemplateListDialog;
import com.evroza.postermaker.ui.view.common.SingleTemplateListDialog;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NewHomeAdapter extends RecyclerView.Adapter<NewHomeAdapter.TemplateListHolder> {

    /**
     * Must not be null, because getItemCount calls size on it without a check.
     */
    List<TemplateCategory> categoryData;
    Context context;
    NewHomeFragment.NewHomeListener listener;

    public NewHomeAdapter(List<TemplateCategory> categoryData, Context context, NewHomeFragment.NewHomeListener listener) {
        this.categoryData = categoryData;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TemplateListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_templates_section_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return categoryData.size();
    }

    /**
     * The whole bind is inside one try, so a failure part-way leaves the row partly bound and is
     * only logged.
     */
    public static void displayTemplates(Context context, TemplateListHolder categoryRow, final TemplateCategory templateCategory, boolean showMore, NewHomeFragment.NewHomeListener listener) {

        try {
            if (StringUtils.isNotEmpty(templateCategory.getDisplay())) {
                categoryRow.categoryTitle.setText(templateCategory.getDisplay());
            } else {
                // Falls back to a string resource named after the category. When getIdentifier
                // returns 0 the title is blanked, so a recycled row does not keep the old text.
                int resID = context.getResources().getIdentifier(templateCategory.getCategory(), "string", context.getPackageName());
                if (resID != 0) {
                    categoryRow.categoryTitle.setText(context.getText(resID));
                } else {
                    categoryRow.categoryTitle.setText("");
                }
            }

            // One listener serves both the header link and its button. A category named "all" in
            // any case becomes an empty category, and the raw category name is passed as the
            // second string.
            View.OnClickListener onClickListener = (v) ->
            {
                try {
                    SingleTemplateListDialog.showDialog(listener.getHomeFragmentManager(), templateCategory.getCategory().equalsIgnoreCase("all") ? "" : templateCategory.getCategory(), templateCategory.getCategory());
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            };
            categoryRow.templateMore.setOnClickListener(onClickListener);
            categoryRow.templateMoreButton.setOnClickListener(onClickListener);


            // Strips are capped at 10 items with the "home" label, matching the home variant of
            // the fragment.
            TemplatesListAdapter adapter = new TemplatesListAdapter(templateCategory.getTemplates(), context, 10, 0, "home", new TemplatesListAdapter.TemplateListListener() {
                @Override
                public void onItemSelected(int position, OnlineTemplate template) {
                    listener.onShowPreview(template, templateCategory.getCategory(), position);
                }

                @Override
                public void onMoreSelected() {
                    listener.onShowSingleCategory(templateCategory.getCategory());
                }
            });

            categoryRow.templatesRecycler.setAdapter(adapter);
            categoryRow.templatesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // A null or empty template list hides the title and header link, but the empty strip
            // still gets its adapter.
            if (templateCategory.getTemplates() != null && !templateCategory.getTemplates().isEmpty()) {
                if (categoryRow.categoryTitle != null) {
                    categoryRow.categoryTitle.setVisibility(View.VISIBLE);
                }
                if (categoryRow.templateMore != null) {
                    categoryRow.templateMore.setVisibility(View.VISIBLE);
                }
            } else {
                if (categoryRow.categoryTitle != null) {
                    categoryRow.categoryTitle.setVisibility(View.GONE);
                }
                if (categoryRow.templateMore != null) {
                    categoryRow.templateMore.setVisibility(View.GONE);
                }
            }

            // Both branches are needed because holders are recycled: without the else, a holder
            // last used for the final row would keep showing search and "all templates".
            if (showMore) {
                categoryRow.bottomMore.setVisibility(View.VISIBLE);
                categoryRow.search.setVisibility(View.VISIBLE);
                // Each control is wired on both its container view and its inner button, so a tap
                // on either opens the same screen.
                categoryRow.search.setOnClickListener(v -> listener.onShowTagList());
                categoryRow.searchButton.setOnClickListener(v -> listener.onShowTagList());
                categoryRow.bottomMore.setOnClickListener(v -> AllTemplateListDialog.showDialog(listener.getHomeFragmentManager()));
                categoryRow.bottomMoreButton.setOnClickListener(v -> AllTemplateListDialog.showDialog(listener.getHomeFragmentManager()));
            } else {
                categoryRow.bottomMore.setVisibility(View.GONE);
                categoryRow.search.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onBindViewHolder(TemplateListHolder holder, int position) {
        try {
            // Reads the holder's current absolute position rather than the parameter. The range
            // check skips binding for -1 (no position) or a position past the list.
            int pos = holder.getAbsoluteAdapterPosition();
            if (categoryData != null && !categoryData.isEmpty()) {
                if (pos > -1 && pos < categoryData.size()) {
                    // For example, with 4 categories only the row at position 3 gets showMore
                    // true.
                    boolean showMore = pos == categoryData.size() - 1;
                    displayTemplates(context, holder, categoryData.get(pos), showMore, listener);
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Views are looked up once per holder. Only categoryTitle and templateMore are null-checked in
     * displayTemplates; the others are assumed present in home_templates_section_item.
     */
    public static class TemplateListHolder extends RecyclerView.ViewHolder {

        public TextView categoryTitle;
        public RecyclerView templatesRecycler;
        public View bottomMore, bottomMoreButton, search, searchButton, templateMore, templateMoreButton;

        public TemplateListHolder(View view) {
            super(view);
            categoryTitle = view.findViewById(R.id.categoryTitle);
            templateMore = view.findViewById(R.id.templateMore);
            templateMoreButton = view.findViewById(R.id.templateMoreButton);
            templatesRecycler = view.findViewById(R.id.templatesRecycler);
            bottomMore = view.findViewById(R.id.bottomMore);
            bottomMoreButton = view.findViewById(R.id.bottomMoreButton);
            search = view.findViewById(R.id.search);
            searchButton = view.findViewById(R.id.searchButton);
        }
    }
}
