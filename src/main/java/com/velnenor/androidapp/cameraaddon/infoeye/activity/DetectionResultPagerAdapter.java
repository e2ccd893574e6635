/*
 * Feeds a fragment pager and a progressive page indicator from detection results, keeping at most
 * one result for each concrete result class. addResult stores or replaces a result and notifies
 * the pager. A position is an index into the map's values in iteration order, so getItem,
 * getResult and getPageIndicatorView all read the same ordering. Fragments and icons are chosen by
 * passing the shared FragmentProvider or IconProvider to the result's accept and then reading that
 * provider's get. The class also supplies the spinner view, the entry animation and the fade
 * transition for the indicator interface.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ProgressivePageIndicatorAdapter;
import com.velnenor.common.util.CollectionUtil;

import java.util.Map;

public class DetectionResultPagerAdapter extends FragmentPagerAdapter implements ProgressivePageIndicatorAdapter {
    /**
     * Durations are in milliseconds, as the Android animation setters expect.
     */
    private static final long TRANSLATION_DURATION = 600;
    private static final long FADE_DURATION = 700;

    private final FragmentProvider fragmentProvider;
    private final IconProvider iconProvider;
    private final Context context;
    /**
     * Optional; icon clicks are ignored while it is null.
     */
    private OnIconClickListener onIconClickListener;

    public interface OnIconClickListener {
        void onIconClicked(int position);
    }

    /**
     * Keyed by result class, so a second result of the same class replaces the first instead of
     * adding a page.
     */
    private Map<Class<? extends DetectionResult>, DetectionResult> results = CollectionUtil.newLinkedMap();

    public DetectionResultPagerAdapter(Context context, FragmentManager fm, FragmentProvider fragmentProvider, IconProvider iconProvider) {
        super(fm);
        this.context = context;
        this.fragmentProvider = fragmentProvider;
        this.iconProvider = iconProvider;
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    public void addResult(DetectionResult result) {
        // Replacing a result of an existing class leaves getCount unchanged.
        results.put(result.getClass(), result);
        notifyDataSetChanged();
    }

    /**
     * Counts keys in iteration order until the result's class matches. For example, with results
     * of classes A and B stored, a B result gives 1. A class that is not stored also returns 0,
     * the same as the first page.
     */
    public int getPositionForResult(DetectionResult result) {
        int i = 0;
        for (Class<? extends DetectionResult> resultClass : results.keySet()) {
            if (resultClass.equals(result.getClass())) {
                return i;
            }
            i++;
        }
        return 0;
    }

    public DetectionResult getResult(int i) {
        // Copies the values into an array on each call; an index outside 0 to getCount() - 1
        // throws ArrayIndexOutOfBoundsException.
        return (DetectionResult) results.values().toArray()[i];
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Fragment getItem(final int position) {
        DetectionResult detectionResult = (DetectionResult) results.values().toArray()[position];
        // The provider is shared across positions, so get must follow this accept directly, before
        // any other result visits it.
        detectionResult.accept(fragmentProvider);
        return fragmentProvider.get();
    }



    @Override
    public View getPageIndicatorView(final int position) {
        DetectionResult detectionResult = (DetectionResult) results.values().toArray()[position];
        detectionResult.accept(iconProvider);

        // Converts 10 dp to pixels, rounded to the nearest pixel. At density 2.0 this gives (int)
        // (20 + 0.5) = 20 px; at 1.33 it gives (int) (13.3 + 0.5) = 13 px.
        float scale = context.getResources().getDisplayMetrics().density;
        int rightMarginPx = (int) (10 * scale + 0.5f);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, rightMarginPx, 0);

        ImageView imageView = new ImageView(context);
        imageView.setPadding(0, 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        // The icon is set as the background, so with wrap_content params it is drawn at its own
        // resource size.
        imageView.setBackgroundResource(iconProvider.get());
        // position is captured as final, so the listener reports the index this icon was built
        // for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClickListener != null) {
                    onIconClickListener.onIconClicked(position);
                }
            }
        });
        return imageView;
    }

    @Override
    public View getProgressView() {
        // One full turn around the view's centre every 1000 ms, at constant speed, repeated
        // without end.
        RotateAnimation animation = new RotateAnimation(0, 359,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setStartOffset(0);
        animation.setFillAfter(false);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflating without a parent drops the layout attributes of the layout's root; the view
        // takes its params from the container it is later added to.
        View view = layoutInflater.inflate(R.layout.progress_view, null);
        view.findViewById(R.id.loadingView).startAnimation(animation);
        return view;
    }

    @Override
    public LayoutAnimationController getLayoutAnimation() {
        // Slides each child in from 15% of its own width to the left while it fades in; the fade
        // runs 100 ms longer than the slide.
        Animation translation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -.15f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f);

        translation.setDuration(TRANSLATION_DURATION);
        translation.setInterpolator(new LinearInterpolator());

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(FADE_DURATION);
        alpha.setInterpolator(new AccelerateInterpolator());

        // false lets each animation keep its own interpolator instead of sharing one.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translation);
        set.addAnimation(alpha);

        // A delay factor of 1 starts each child one animation duration after the one before it.
        return new LayoutAnimationController(set, 1);
    }

    @Override
    public LayoutTransition getTransitionAnimation() {
        // The target is null here; LayoutTransition sets each animator's target to the child being
        // added or removed.
        ObjectAnimator appearAnimation = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f).setDuration(FADE_DURATION);
        appearAnimation.setInterpolator(new LinearInterpolator());

        ObjectAnimator disappearAnimation = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f).setDuration(FADE_DURATION);
        disappearAnimation.setInterpolator(new LinearInterpolator());

        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(LayoutTransition.APPEARING, FADE_DURATION);
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearAnimation);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimation);

        return layoutTransition;
    }


}
