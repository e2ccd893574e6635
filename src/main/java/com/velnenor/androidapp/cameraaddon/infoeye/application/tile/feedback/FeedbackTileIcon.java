/*
 * A single selectable icon in the feedback tile's object list, showing a drawable and a text
 * label. Both are applied on attach, after the label is broken to fit the icon size.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TextUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

public class FeedbackTileIcon extends TileView {

    private String mLabelString;

    private int mIconResourceId;

    @InjectView(R.id.feedbackIcon)
    ImageView mIcon;

    @InjectView(R.id.feedbackIconLabel)
    TextView mLabel;

    public FeedbackTileIcon(final Context context, final String labelString,
            final int iconResourceId) {
        super(context, R.layout.feedback_icon);
        mLabelString = labelString;
        mIconResourceId = iconResourceId;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        float maxWidth = getContext().getResources().getDimension(R.dimen.feedbackIconSize);
        // The line-broken result is stored back over the original label. Any later attach
        // therefore breaks the already-broken text again.
        mLabelString = TextUtil.breakText(mLabel.getPaint(), mLabelString, maxWidth);
        mLabel.setText(mLabelString);
        mIcon.setImageResource(mIconResourceId);
    }

    /**
     * Left empty, so visitors passed through a tile hierarchy skip icons.
     */
    @Override
    public void accept(final TileVisitor visitor) {
    }
}
