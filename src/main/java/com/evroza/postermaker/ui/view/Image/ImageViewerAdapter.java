/*
 * PagerAdapter that inflates one full-screen ImageView page per item and loads it with Glide. The
 * source list depends on the mode: the string list in favorites or online mode, otherwise each
 * FileVO's image Uri. getCount and instantiateItem pick the list with the same flag test, so the
 * count and the loaded items always come from the same list. The inflated page view is itself the
 * key object, so isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.evroza.postermaker.ui.view.Image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileVO;

import java.util.List;

import com.bumptech.glide.Glide;

public class ImageViewerAdapter extends PagerAdapter {
    Context context;
    List<String> fileStringList;
    List<FileVO> fileVOList;
    boolean isFavorites, isOnline;
    PageViewerInterface pageViewerInterface;
    private LayoutInflater inflater;


    /**
     * String-list mode: pageViewerInterface stays null here, and getCount reads fileStringList
     * only when one of the flags is true.
     */
    public ImageViewerAdapter(Context context, List<String> fileStringList, boolean isFavorites, boolean isOnline) {
        this.context = context;
        this.fileStringList = fileStringList;
        this.isFavorites = isFavorites;
        this.isOnline = isOnline;
    }

    /**
     * Both flags stay false, so fileVOList is used; a context that does not implement
     * PageViewerInterface throws ClassCastException here.
     */
    public ImageViewerAdapter(Context context, List<FileVO> fileVOList) {
        this.context = context;
        this.fileVOList = fileVOList;
        pageViewerInterface = (PageViewerInterface) context;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Must test the same flags as instantiateItem; otherwise positions would index a list of a
        // different size.
        return (isFavorites || isOnline) ? fileStringList.size() : fileVOList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); //Creating the Layout Inflater instance to get the Layout of page from the layout folder
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container, false); //Getting the layout inflated in the reference view
        ImageView imageView = (ImageView) viewLayout.findViewById(R.id.imgDisplay); //getting the imageview for displaying the image

        // Loading the image
        Object source = (isFavorites || isOnline) ? fileStringList.get(position) : fileVOList.get(position).getImageUri();

        // Glide accepts the source as either a String path or URL or a Uri, so both modes share
        // this call.
        Glide.with(context).
                load(source).
                into(imageView);
        // The page must be added to the container before it is returned, because the returned view
        // is the key ViewPager later passes to destroyItem.
        container.addView(viewLayout);
        return viewLayout;
    }

    public interface PageViewerInterface {
        void hideFavorites();
    }
}
