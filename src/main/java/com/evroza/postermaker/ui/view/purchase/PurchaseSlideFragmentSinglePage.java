/*
 * Shows one purchase slide in the single-page layout: a title, body text, image and background
 * colour taken from a PurchaseSlideData. The data is passed as a Serializable fragment argument,
 * so it is restored when the fragment is recreated. newInstance stores it, onCreate reads it back,
 * and onCreateView fills the inflated views.
 */
package com.evroza.postermaker.ui.view.purchase;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class PurchaseSlideFragmentSinglePage extends Fragment {

    private static final String SLIDE_NUMBER_KEY = "slideData";
    private PurchaseSlideData data;

    /**
     * The required way to create the fragment, since onCreateView reads data and data is set only
     * from these arguments.
     */
    public static PurchaseSlideFragmentSinglePage newInstance(PurchaseSlideData data) {
        PurchaseSlideFragmentSinglePage fragment = new PurchaseSlideFragmentSinglePage();
        Bundle args = new Bundle();
        args.putSerializable(SLIDE_NUMBER_KEY,data);
        fragment.setArguments(args);
        return fragment;
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = (PurchaseSlideData) getArguments().getSerializable(SLIDE_NUMBER_KEY);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_slide_single_page, container, false);
        TextView slideTextView = view.findViewById(R.id.slideTextTitle);
        TextView slideTextContent = view.findViewById(R.id.slideTextContent);
        ImageView imageView = view.findViewById(R.id.purchaseSlideImage);
        // Uses white when no background colour is given. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        view.setBackgroundColor(Color.parseColor(data.getBgColor()!=null?data.getBgColor():"#FFFFFF"));
        // A non-null reference is passed to getTitleFromId with the plain text as its fallback.
        // Without a reference, the plain text is shown as is.
        slideTextView.setText(data.getTitleReference()!=null? AppUtil.getTitleFromId(getContext(),data.getTitleReference(),data.getTitle()):data.getTitle());
        slideTextContent.setText(data.getContentReference()!=null?AppUtil.getTitleFromId(getContext(),data.getContentReference(),data.getContent()):data.getContent());

        // Shows the placeholder drawable until Glide has loaded the slide image.
        Glide.with(getContext()).load(data.getImageUrl()).apply(RequestOptions.placeholderOf(R.drawable.placeholder)).into(imageView);

        return view;
    }

}
