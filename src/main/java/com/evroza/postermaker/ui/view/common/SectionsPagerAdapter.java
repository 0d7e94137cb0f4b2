/*
 * Supplies one pager page for each TemplateCategory in the given list, in list order. Each page is
 * a TemplateListFragment built from that category's templates, and the same title logic is used
 * for both the fragment and the tab.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evroza.postermaker.data.model.TemplateCategory;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    List<TemplateCategory> templates;

    public SectionsPagerAdapter(Context context, FragmentManager fm,List<TemplateCategory> templates) {
        super(fm);
        mContext = context;
        this.templates = templates;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        TemplateCategory templateCategory = templates.get(position);
        return TemplateListFragment.newInstance(templateCategory.getTemplates(),templateCategory.getCategory(),getDisplayName(templateCategory),templateCategory.isContainsProAd());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getDisplayName(templates.get(position));
    }

    @Override
    public int getCount() {
        // The page count is read from the list held by reference at each call, so it reflects that
        // list's current size.
        return templates.size();
    }

    private String getDisplayName(TemplateCategory templateCategory){

        // The title comes from the display text when it is not empty. Otherwise it is the string
        // resource named by displayReference, and failing that the resource named by the category
        // id.
        return (StringUtils.isNotEmpty(templateCategory.getDisplay())) ? templateCategory.getDisplay() :
                (StringUtils.isNotEmpty(templateCategory.getDisplayReference())) ? getTitleFromId(templateCategory.getDisplayReference()) : getTitleFromId(templateCategory.getCategory());
    }

    private String getTitleFromId(String id){
        // Resolves a string resource by its name. getIdentifier returns 0 when no string of that
        // name exists, and the title then becomes an empty string.
        int stringResourceID = mContext.getResources().getIdentifier(id, "string", mContext.getPackageName());
        return (stringResourceID != 0) ? mContext.getText(stringResourceID).toString() : "";
    }
}
