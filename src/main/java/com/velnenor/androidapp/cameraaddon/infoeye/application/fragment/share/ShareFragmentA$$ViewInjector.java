/*
 * Binds the shareHeroBadge view found in source to ShareFragmentA's mShareView, failing fast if
 * the layout lacks it, while reset clears that reference again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroView;

public class ShareFragmentA$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ShareFragmentA target, Object source) {
        View view;
        view = finder.findById(source, R.id.shareHeroBadge);
        // The field is required, so a missing view throws instead of leaving mShareView null.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362177' for field 'mShareView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mShareView = (HeroView) view;

    }

    public static void reset(ShareFragmentA target) {
        target.mShareView = null;
    }
}
