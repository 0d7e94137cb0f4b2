/*
 * Shows one slide of the purchase screen: a title, body text, image and background colour from a
 * PurchaseSlideData. The data travels as a Serializable fragment argument, so it is restored when
 * the fragment is recreated. newInstance stores it, onCreate reads it back, and onCreateView then
 * fills the views.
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

public class PurchaseSlideFragment extends Fragment {

    private static final String SLIDE_NUMBER_KEY = "slideData";
    private PurchaseSlideData data;

    /**
     * The required way to create the fragment, since onCreateView reads data and data is set only
     * from these arguments.
     */
    public static PurchaseSlideFragment newInstance(PurchaseSlideData data) {
        PurchaseSlideFragment fragment = new PurchaseSlideFragment();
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
        View view = inflater.inflate(R.layout.fragment_purchase_slide, container, false);
        TextView slideTextView = view.findViewById(R.id.slideTextTitle);
        TextView slideTextContent = view.findViewById(R.id.slideTextContent);
        ImageView imageView = view.findViewById(R.id.purchaseSlideImage);
        // Falls back to white when no colour is given. parseColor throws IllegalArgumentException
        // on a string it cannot parse.
        view.setBackgroundColor(Color.parseColor(data.getBgColor()!=null?data.getBgColor():"#FFFFFF"));
        // When a reference is set, getTitleFromId receives it along with the plain title as a
        // fallback. Otherwise the plain title is shown directly.
        slideTextView.setText(data.getTitleReference()!=null? AppUtil.getTitleFromId(getContext(),data.getTitleReference(),data.getTitle()):data.getTitle());
        slideTextContent.setText(data.getContentReference()!=null?AppUtil.getTitleFromId(getContext(),data.getContentReference(),data.getContent()):data.getContent());

        // The placeholder drawable stays visible until Glide finishes loading the image URL.
        Glide.with(getContext()).load(data.getImageUrl()).apply(RequestOptions.placeholderOf(R.drawable.placeholder)).into(imageView);

        return view;
    }

}
