package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ir.oxin.gooshy_yab.R;

public final class GuideImageFragment extends android.support.v4.app.Fragment {

    private int imageResId;
    private int backgroundColor;

    public GuideImageFragment() {}

    public GuideImageFragment(int imageResId, int backgroundColor) {
        this.imageResId = imageResId;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.guid_fragment, container, false);
        ((ImageView) rootView.findViewById(R.id.imageView1)).setImageResource(imageResId);
        ((ImageView) rootView.findViewById(R.id.imageView1)).setBackgroundColor(backgroundColor);
        return rootView;
    }
}
