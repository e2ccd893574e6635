/*
 * Shows one category card. onCreateView inflates the category layout and keeps its background,
 * icon, description and title views in fields. onActivityCreated later fills those views from
 * resource ids passed in the argument bundle under the key constants below. The fragment lifecycle
 * runs onCreateView before onActivityCreated, so the fields are already set when they are used.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Fragment that represents one category of TC.
 * 
 */
public class TCPreviewFragment extends Fragment {

    /**
     * These are argument keys. All of them except CATEGORY_TAG hold Android resource ids, which
     * are read with getInt.
     */
    public static final String CATEGORY_TAG = "categoryTag";
    public static final String BACKGROUND_IMAGE_ID = "backgroundImageId";
    public static final String ICON_IMAGE_ID = "iconImageId";
    public static final String DESCRIPTION_ID = "descriptionId";
    public static final String TITLE_STRING_ID = "titleStringId";

    RelativeLayout background;
    ImageView categoryIcon;
    TextView categoryDescription;
    TextView categoryTitle;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        int backgroundId = arguments.getInt(BACKGROUND_IMAGE_ID);
        int iconId = arguments.getInt(ICON_IMAGE_ID);
        int titleId = arguments.getInt(TITLE_STRING_ID);
        int descriptionId = arguments.getInt(DESCRIPTION_ID);

        // A missing description id reads as 0. In that case none of the four values is applied,
        // and the layout keeps its own defaults.
        if (descriptionId != 0) {
            background.setBackgroundResource(backgroundId);
            categoryIcon.setBackgroundResource(iconId);
            categoryDescription.setText(getActivity().getString(descriptionId));
            categoryTitle.setText(getActivity().getString(titleId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tc_category_info_fragment, container, false);
        background = (RelativeLayout) rootView.findViewById(R.id.tcCategoryRootLayout);
        categoryIcon = (ImageView) rootView.findViewById(R.id.tcCategoryIcon);
        categoryDescription = (TextView) rootView.findViewById(R.id.tcCategoryDescription);
        categoryTitle = (TextView) rootView.findViewById(R.id.tcCategoryTitle);

        return rootView;
    }

    /**
     * @return the category tag.
     */
    public String getCategoryTag() {
        // Returns an empty string when no tag was stored in the arguments.
        return getArguments().getString(CATEGORY_TAG, "");
    }
}
