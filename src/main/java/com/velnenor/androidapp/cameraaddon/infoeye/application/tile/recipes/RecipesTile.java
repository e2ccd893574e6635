/*
 * Builds a tile that lists recipes, with one inflated row per recipe, all assembled in the
 * constructor. Each row shows an image, title, half-star rating, review count and total time from
 * a CorticaResult.Recipe, and hides the review or time views when there is nothing to show.
 * Clicking a row opens the recipe URL and then reports an analytics event that carries the
 * recipe's position in the list.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.recipes;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * This tile shows recipes.
 */
public class RecipesTile extends TileView {

    /**
     * The constructor uses this right after super returns, so it must already be bound by then.
     */
    @InjectView(R.id.recipesLayout)
    LinearLayout recipesLayout;

    /**
     * @param context the context.
     * @param recipes a list of recipes to show in the tile.
     */
    public RecipesTile(Context context, List<CorticaResult.Recipe> recipes, Analytics analytics,
                       ElapsedTimer elapsedTimer) {
        super(context, R.layout.recipes_tile);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        Resources resources = getResources();

        for (final CorticaResult.Recipe recipe : recipes) {
            View recipeRowView = layoutInflater.inflate(R.layout.recipe_info_row, null);
            CorticaResult.Recipe.Images images = recipe.getImages();
            ImageView recipeImageView = (ImageView) recipeRowView.findViewById(R.id.recipeImageView);
            // The image loads only when a medium image with a non-empty URL exists; otherwise the
            // ImageView keeps its layout default. skipMemoryCache makes Picasso neither read this
            // image from its memory cache nor store it there.
            if (images != null && images.getMedium() != null && StringUtil.isNotEmpty(images.getMedium().getImageUrl())) {
                Picasso.with(getContext()).load(images.getMedium().getImageUrl()).skipMemoryCache().into(recipeImageView);
            }

            TextView nameTextView = (TextView) recipeRowView.findViewById(R.id.nameTextView);
            nameTextView.setText(recipe.getTitle().trim());

            RatingBar recipeRatingBar = (RatingBar) recipeRowView.findViewById(R.id.recipeRatingBar);
            recipeRatingBar.setNumStars(5);
            recipeRatingBar.setMax(5);
            // setStepSize resets the max to stars divided by step, which is 10 here, so ratings
            // snap to halves: an average of 3.7 becomes progress round(7.4) = 7 and is drawn as
            // 3.5 stars.
            recipeRatingBar.setStepSize(0.5f);
            recipeRatingBar.setRating(recipe.getRatingAverage());

            TextView reviewsNumberTextView = (TextView) recipeRowView.findViewById(R.id.reviewsNumView);

            // A count of zero or less hides the label with INVISIBLE, which keeps its space so the
            // row layout does not shift.
            if (recipe.getRatingCount() > 0) {
                reviewsNumberTextView.setText(resources.getString(R.string.labelReviews, recipe.getRatingCount()));
            } else {
                reviewsNumberTextView.setVisibility(INVISIBLE);
            }

            TextView recipeTimeDurationTextView = (TextView) recipeRowView.findViewById(R.id.recipeTimeDurationTextView);
            int totalTime = 0;
            try {
                // A null or non-numeric value makes parseInt throw NumberFormatException, which
                // leaves totalTime at 0. For example, "45" shows 45 minutes, but "45 min" hides
                // both time views.
                totalTime = Integer.parseInt(recipe.getTotalTime());
            } catch (NumberFormatException e) {
            }
            if (totalTime > 0) {
                recipeTimeDurationTextView.setText(resources.getString(R.string.recipeNumMinutes, totalTime));
            } else {
                recipeTimeDurationTextView.setVisibility(INVISIBLE);
                recipeRowView.findViewById(R.id.recipeTimeDurationLabel).setVisibility(INVISIBLE);
            }

            // Every row's listener shares the single elapsedTimer passed to the constructor.
            recipeRowView.setOnClickListener(new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View v) {
                    IntentLauncher.launchActionView(context, recipe.getRecipeUrl());
                    analytics.event(new AnalyticsEvent() {

                        @Override
                        public String getCategory() {
                            return "recipes";
                        }

                        @Override
                        public String getAction() {
                            // Computed each time getAction is called. indexOf uses equals, so the
                            // third recipe reports "2", but two equal recipes both report the
                            // first one's index.
                            int index = recipes.indexOf(recipe);
                            return String.valueOf(index);
                        }

                        @Override
                        public String getLabel() {
                            return "click";
                        }

                    });
                }
            });
            recipesLayout.addView(recipeRowView);
        }
    }

    @Override
    public void accept(TileVisitor tileVisitor) {
        // Lets a TileVisitor handle this tile through its RecipesTile overload.
        tileVisitor.visit(this);
    }
}
