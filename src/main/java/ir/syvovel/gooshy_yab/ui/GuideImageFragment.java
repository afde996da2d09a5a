/*
 * One page of the guide, showing a single image on a solid background colour; both values come
 * from the fragment arguments, which are read when the view is created.
 */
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

    /**
     * Empty constructor used when the system recreates the fragment; the page's image and colour
     * then come from the arguments it saved.
     */
    public GuideImageFragment() {}

    /**
     * The image and colour go in the arguments, so a page that the system recreates keeps them.
     */
    public GuideImageFragment(int imageResId, int backgroundColor) {
        Bundle arguments = new Bundle();
        arguments.putInt("imageResId", imageResId);
        arguments.putInt("backgroundColor", backgroundColor);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read here rather than kept from the constructor, so a recreated page shows the same
        // image; getArguments() is null when only the empty constructor ran, and this line then
        // throws.
        imageResId = getArguments().getInt("imageResId");
        backgroundColor = getArguments().getInt("backgroundColor");
        View rootView = inflater.inflate(R.layout.guid_fragment, container, false);
        ((ImageView) rootView.findViewById(R.id.imageView1)).setImageResource(imageResId);
        ((ImageView) rootView.findViewById(R.id.imageView1)).setBackgroundColor(backgroundColor);
        return rootView;
    }
}
