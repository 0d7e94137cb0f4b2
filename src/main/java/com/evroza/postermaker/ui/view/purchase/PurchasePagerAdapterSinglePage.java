package com.evroza.postermaker.ui.view.purchase;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One PurchaseSlideFragmentSinglePage per slide of the remote "pro_slides" list (the
 * context is not needed). The list passed in is kept, not copied.
 */
public class PurchasePagerAdapterSinglePage extends FragmentPagerAdapter {

    List<PurchaseSlideData> slides;

    public PurchasePagerAdapterSinglePage(Context context, FragmentManager fm, List<PurchaseSlideData> slides) {
        super(fm);
        this.slides = slides;
    }

    @Override
    public Fragment getItem(int position) {
        return PurchaseSlideFragmentSinglePage.newInstance(slides.get(position));
    }

    @Override
    public int getCount() {
        return slides == null ? 0 : slides.size();
    }
}
