/*
 * Binds each view field of a FoodInfoTile to the view with the matching resource id, found through
 * a ButterKnife Finder, and can later clear those fields again. inject looks the ids up one at a
 * time, stops with an IllegalStateException at the first id it cannot find, and casts each view to
 * the type the field declares. reset sets every field that inject assigns back to null.
 * FoodInfoTile reads these fields as soon as its super constructor returns, so any use of them
 * depends on inject having completed for that tile.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ExpandableLinearLayout;

/**
 * Holds no state of its own; both methods are static and act only on the target passed in, so one
 * class serves every FoodInfoTile instance.
 */
public class FoodInfoTile$$ViewInjector {
    /**
     * Resolves each required view from source in a fixed order and writes it into the target's
     * field before moving to the next one. Because each assignment happens as it goes, a missing
     * view partway through leaves the earlier fields set and the later ones untouched when the
     * exception escapes. The target is only written to here, never read.
     */
    public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodinfo.FoodInfoTile target, Object source) {
        // One local is reused for every lookup; each result is checked and assigned before the
        // next findById call overwrites it.
        View view;
        // The resource id, not the field name, decides which view is found; the field name only
        // appears in the error message.
        view = finder.findById(source, R.id.titleView);
        // A null result means the source held no view with that id; instead of leaving the field
        // null to fail later in the tile, injection stops here with a message naming the field.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361826' for field 'titleView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast is checked only at runtime: if the view under this id is not a TextView, a
        // ClassCastException is thrown rather than the IllegalStateException above.
        target.titleView = (TextView) view;
        view = finder.findById(source, R.id.categoryView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361915' for field 'categoryView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.categoryView = (TextView) view;
        // descriptionView is required even though the tile may hide it with View.GONE; hiding does
        // not remove it from the layout, so the lookup still finds it.
        view = finder.findById(source, R.id.descriptionView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361830' for field 'descriptionView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.descriptionView = (TextView) view;
        // The id is R.id.imageView but the field is foodImageView, and the message names the
        // field, so renaming either side means updating this lookup and its message together.
        view = finder.findById(source, R.id.imageView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361825' for field 'foodImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.foodImageView = (ImageView) view;
        // Bound even when the result has no URL; the tile then just leaves it without a click
        // listener.
        view = finder.findById(source, R.id.viewMoreInfoView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361831' for field 'viewMoreInfoView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.viewMoreInfoView = (TextView) view;
        // The tile attaches its expand and collapse click listener to this layout, but only when
        // nutrition data is present.
        view = finder.findById(source, R.id.foodInfoLayout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361914' for field 'foodInfoLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.foodInfoLayout = (LinearLayout) view;
        view = finder.findById(source, R.id.foodInfoArrow);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361916' for field 'foodInfoArrow' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Cast to ImageView because the tile swaps its drawable with setImageResource on each
        // toggle.
        target.foodInfoArrow = (ImageView) view;
        view = finder.findById(source, R.id.nutritionInfoLayout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362045' for field 'nutritionInfoLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Cast to the project's ExpandableLinearLayout because the tile calls isExpanded, expand
        // and collapse on it; a plain LinearLayout under this id would fail the cast.
        target.nutritionInfoLayout = (ExpandableLinearLayout) view;
        // Sits inside the nutrition section; the tile hides it when the nutrition info has no food
        // name.
        view = finder.findById(source, R.id.foodNameTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362047' for field 'foodNameTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.foodNameTextView = (TextView) view;
        // The label and the amount are bound separately because the tile hides both of them when
        // no amount is given.
        view = finder.findById(source, R.id.amountPerLabel);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362048' for field 'amountPerLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.amountPerLabel = (TextView) view;
        view = finder.findById(source, R.id.amountPerTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362049' for field 'amountPerTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.amountPerTextView = (TextView) view;
        // From here the nutrient rows mostly come in pairs, a quantity TextView followed by a
        // percentage TextView. Each is looked up and checked on its own, so a layout that lacks
        // only the percentage of a row still stops injection.
        view = finder.findById(source, R.id.totalFatTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362054' for field 'totalFatTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.totalFatTextView = (TextView) view;
        view = finder.findById(source, R.id.totalFatPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362055' for field 'totalFatPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.totalFatPercentage = (TextView) view;
        view = finder.findById(source, R.id.saturatedFatTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362057' for field 'saturatedFatTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.saturatedFatTextView = (TextView) view;
        view = finder.findById(source, R.id.saturatedFatPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362058' for field 'saturatedFatPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.saturatedFatPercentage = (TextView) view;
        // Polyunsaturated is bound before monounsaturated here; when a view is missing, the order
        // only affects which one is reported first.
        view = finder.findById(source, R.id.polyunsaturatedFatTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362060' for field 'polyunsaturatedFatTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.polyunsaturatedFatTextView = (TextView) view;
        view = finder.findById(source, R.id.polyunsaturatedFatPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362061' for field 'polyunsaturatedFatPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.polyunsaturatedFatPercentage = (TextView) view;
        view = finder.findById(source, R.id.monounsaturatedFatTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362063' for field 'monounsaturatedFatTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.monounsaturatedFatTextView = (TextView) view;
        view = finder.findById(source, R.id.monounsaturatedFatPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362064' for field 'monounsaturatedFatPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.monounsaturatedFatPercentage = (TextView) view;
        view = finder.findById(source, R.id.transFatTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362066' for field 'transFatTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.transFatTextView = (TextView) view;
        view = finder.findById(source, R.id.transFatPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362067' for field 'transFatPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.transFatPercentage = (TextView) view;
        // The carbohydrate total and its fiber and sugar rows follow the same
        // quantity-then-percentage pattern as the fat rows.
        view = finder.findById(source, R.id.totalCarbohydratesTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362078' for field 'totalCarbohydratesTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.totalCarbohydratesTextView = (TextView) view;
        view = finder.findById(source, R.id.totalCarbohydratesPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362079' for field 'totalCarbohydratesPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.totalCarbohydratesPercentage = (TextView) view;
        view = finder.findById(source, R.id.dietaryFiberTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362081' for field 'dietaryFiberTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dietaryFiberTextView = (TextView) view;
        view = finder.findById(source, R.id.dietaryFiberPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362082' for field 'dietaryFiberPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dietaryFiberPercentage = (TextView) view;
        view = finder.findById(source, R.id.sugarTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362084' for field 'sugarTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.sugarTextView = (TextView) view;
        view = finder.findById(source, R.id.sugarPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362085' for field 'sugarPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.sugarPercentage = (TextView) view;
        // Calories has only a quantity view and no percentage counterpart, so a single lookup
        // covers it.
        view = finder.findById(source, R.id.caloriesTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362051' for field 'caloriesTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.caloriesTextView = (TextView) view;
        // Cholesterol, sodium, potassium and protein are separate pairs; the tile fills them from
        // the basic nutrient list, not from a complex group.
        view = finder.findById(source, R.id.cholesterolTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362069' for field 'cholesterolTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cholesterolTextView = (TextView) view;
        view = finder.findById(source, R.id.cholesterolPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362070' for field 'cholesterolPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cholesterolPercentage = (TextView) view;
        view = finder.findById(source, R.id.sodiumTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362072' for field 'sodiumTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.sodiumTextView = (TextView) view;
        view = finder.findById(source, R.id.sodiumPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362073' for field 'sodiumPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.sodiumPercentage = (TextView) view;
        view = finder.findById(source, R.id.potassiumTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362075' for field 'potassiumTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.potassiumTextView = (TextView) view;
        view = finder.findById(source, R.id.potassiumPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362076' for field 'potassiumPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.potassiumPercentage = (TextView) view;
        view = finder.findById(source, R.id.proteinTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362087' for field 'proteinTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.proteinTextView = (TextView) view;
        view = finder.findById(source, R.id.proteinPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362088' for field 'proteinPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.proteinPercentage = (TextView) view;
        // Vitamins and minerals from here to the end have only a percentage view; no quantity
        // field exists for them.
        view = finder.findById(source, R.id.vitaminAPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362090' for field 'vitaminAPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.vitaminAPercentage = (TextView) view;
        view = finder.findById(source, R.id.vitaminCPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362092' for field 'vitaminCPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.vitaminCPercentage = (TextView) view;
        view = finder.findById(source, R.id.calciumPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362094' for field 'calciumPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.calciumPercentage = (TextView) view;
        view = finder.findById(source, R.id.ironPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362096' for field 'ironPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.ironPercentage = (TextView) view;
        view = finder.findById(source, R.id.vitaminDPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362098' for field 'vitaminDPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.vitaminDPercentage = (TextView) view;
        view = finder.findById(source, R.id.vitaminB6Percentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362100' for field 'vitaminB6Percentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.vitaminB6Percentage = (TextView) view;
        view = finder.findById(source, R.id.vitaminB12Percentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362102' for field 'vitaminB12Percentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.vitaminB12Percentage = (TextView) view;
        // Last lookup; once it passes, every field that reset clears has been assigned.
        view = finder.findById(source, R.id.magnesiumPercentage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362104' for field 'magnesiumPercentage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.magnesiumPercentage = (TextView) view;
    }

    /**
     * Sets every field that inject assigns back to null, in the same order, so the tile drops its
     * references to the views. It does no lookups, so missing views do not matter here. A field
     * added to inject must also be added here, or it will keep its view after reset.
     */
    public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodinfo.FoodInfoTile target) {
        // After this, tile code that reaches these fields, including its click listeners, would
        // see null.
        target.titleView = null;
        target.categoryView = null;
        target.descriptionView = null;
        target.foodImageView = null;
        target.viewMoreInfoView = null;
        target.foodInfoLayout = null;
        target.foodInfoArrow = null;
        target.nutritionInfoLayout = null;
        target.foodNameTextView = null;
        target.amountPerLabel = null;
        target.amountPerTextView = null;
        target.totalFatTextView = null;
        target.totalFatPercentage = null;
        target.saturatedFatTextView = null;
        target.saturatedFatPercentage = null;
        target.polyunsaturatedFatTextView = null;
        target.polyunsaturatedFatPercentage = null;
        target.monounsaturatedFatTextView = null;
        target.monounsaturatedFatPercentage = null;
        target.transFatTextView = null;
        target.transFatPercentage = null;
        target.totalCarbohydratesTextView = null;
        target.totalCarbohydratesPercentage = null;
        target.dietaryFiberTextView = null;
        target.dietaryFiberPercentage = null;
        target.sugarTextView = null;
        target.sugarPercentage = null;
        target.caloriesTextView = null;
        target.cholesterolTextView = null;
        target.cholesterolPercentage = null;
        target.sodiumTextView = null;
        target.sodiumPercentage = null;
        target.potassiumTextView = null;
        target.potassiumPercentage = null;
        target.proteinTextView = null;
        target.proteinPercentage = null;
        target.vitaminAPercentage = null;
        target.vitaminCPercentage = null;
        target.calciumPercentage = null;
        target.ironPercentage = null;
        target.vitaminDPercentage = null;
        target.vitaminB6Percentage = null;
        target.vitaminB12Percentage = null;
        // Only these view fields are touched; no other state of the target changes.
        target.magnesiumPercentage = null;
    }
}
