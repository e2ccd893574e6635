/*
 * Binds RecipesTile.recipesLayout to the LinearLayout with id recipesLayout in a source, and nulls
 * it again on reset.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.recipes;

import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class RecipesTile$$ViewInjector {
  /**
   * Throws IllegalStateException when the id is missing, so after a successful inject the field is
   * never null.
   */
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.recipes.RecipesTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.recipesLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362152' for field 'recipesLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recipesLayout = (android.widget.LinearLayout) view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.recipes.RecipesTile target) {
    target.recipesLayout = null;
  }
}
