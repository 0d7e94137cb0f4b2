package com.evroza.postermaker.ui.view.purchase;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One PurchaseSlideFragment per slide of the remote "pro_slides" list (the
 * context is not needed). The list passed in is kept, not copied.
 */
public class PurchasePagerAdapter extends FragmentPagerAdapter {

    List<PurchaseSlideData> slides;

    public PurchasePagerAdapter(Context context, FragmentManager fm, List<PurchaseSlideData> slides) {
        super(fm);
        this.slides = slides;
    }

    @Override
    public Fragment getItem(int position) {
        return PurchaseSlideFragment.newInstance(slides.get(position));
    }

    @Override
    public int getCount() {
        return slides == null ? 0 : slides.size();
    }
}
