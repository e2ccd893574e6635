/*
 * Displays one food detection result as a tile: the constructor fills the title, category,
 * description and image, wires a link to more info, and, when nutrition data exists, fills a
 * collapsible nutrition table. setNutritionInfo routes each named nutrient by its string key to a
 * fixed view, and hands the fat and carbohydrate groups to setFoodFatInfo and setFoodCarbsInfo.
 * Click handlers report view-more and expand/collapse actions through Analytics under the category
 * "food_info". The view fields must already be bound when the super call returns.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ExpandableLinearLayout;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

/**
 * FoodInfoTile$$ViewInjector writes these fields directly from the same package, so they cannot be
 * made private without breaking it.
 */
public class FoodInfoTile extends TileView {

    @InjectView(R.id.titleView)
    TextView titleView;

    @InjectView(R.id.categoryView)
    TextView categoryView;

    @InjectView(R.id.descriptionView)
    TextView descriptionView;

    /**
     * Bound to R.id.imageView despite its name; the food image is loaded into this field.
     */
    @InjectView(R.id.imageView)
    ImageView foodImageView;

    @InjectView(R.id.viewMoreInfoView)
    TextView viewMoreInfoView;

    @InjectView(R.id.foodInfoLayout)
    LinearLayout foodInfoLayout;

    @InjectView(R.id.foodInfoArrow)
    ImageView foodInfoArrow;

    /**
     * Its expanded flag is the only toggle state; the arrow image is changed alongside it and
     * never read back.
     */
    @InjectView(R.id.nutritionInfoLayout)
    ExpandableLinearLayout nutritionInfoLayout;

    @InjectView(R.id.foodNameTextView)
    TextView foodNameTextView;

    @InjectView(R.id.amountPerLabel)
    TextView amountPerLabel;

    @InjectView(R.id.amountPerTextView)
    TextView amountPerTextView;

    @InjectView(R.id.totalFatTextView)
    TextView totalFatTextView;

    @InjectView(R.id.totalFatPercentage)
    TextView totalFatPercentage;

    @InjectView(R.id.saturatedFatTextView)
    TextView saturatedFatTextView;

    @InjectView(R.id.saturatedFatPercentage)
    TextView saturatedFatPercentage;

    @InjectView(R.id.polyunsaturatedFatTextView)
    TextView polyunsaturatedFatTextView;

    @InjectView(R.id.polyunsaturatedFatPercentage)
    TextView polyunsaturatedFatPercentage;

    @InjectView(R.id.monounsaturatedFatTextView)
    TextView monounsaturatedFatTextView;

    @InjectView(R.id.monounsaturatedFatPercentage)
    TextView monounsaturatedFatPercentage;

    @InjectView(R.id.transFatTextView)
    TextView transFatTextView;

    @InjectView(R.id.transFatPercentage)
    TextView transFatPercentage;

    @InjectView(R.id.totalCarbohydratesTextView)
    TextView totalCarbohydratesTextView;

    @InjectView(R.id.totalCarbohydratesPercentage)
    TextView totalCarbohydratesPercentage;

    @InjectView(R.id.dietaryFiberTextView)
    TextView dietaryFiberTextView;

    @InjectView(R.id.dietaryFiberPercentage)
    TextView dietaryFiberPercentage;

    @InjectView(R.id.sugarTextView)
    TextView sugarTextView;

    @InjectView(R.id.sugarPercentage)
    TextView sugarPercentage;

    @InjectView(R.id.caloriesTextView)
    TextView caloriesTextView;

    @InjectView(R.id.cholesterolTextView)
    TextView cholesterolTextView;

    @InjectView(R.id.cholesterolPercentage)
    TextView cholesterolPercentage;

    @InjectView(R.id.sodiumTextView)
    TextView sodiumTextView;

    @InjectView(R.id.sodiumPercentage)
    TextView sodiumPercentage;

    @InjectView(R.id.potassiumTextView)
    TextView potassiumTextView;

    @InjectView(R.id.potassiumPercentage)
    TextView potassiumPercentage;

    @InjectView(R.id.proteinTextView)
    TextView proteinTextView;

    @InjectView(R.id.proteinPercentage)
    TextView proteinPercentage;

    @InjectView(R.id.vitaminAPercentage)
    TextView vitaminAPercentage;

    @InjectView(R.id.vitaminCPercentage)
    TextView vitaminCPercentage;

    @InjectView(R.id.calciumPercentage)
    TextView calciumPercentage;

    @InjectView(R.id.ironPercentage)
    TextView ironPercentage;

    @InjectView(R.id.vitaminDPercentage)
    TextView vitaminDPercentage;

    @InjectView(R.id.vitaminB6Percentage)
    TextView vitaminB6Percentage;

    @InjectView(R.id.vitaminB12Percentage)
    TextView vitaminB12Percentage;

    @InjectView(R.id.magnesiumPercentage)
    TextView magnesiumPercentage;

    /**
     * All content is applied once here; after construction, only the toggle listener changes the
     * views. context is captured by the view-more listener to start the activity, and both
     * listeners capture analytics.
     */
    public FoodInfoTile(final Context context, final Analytics analytics, FoodResult mainResult,
            final DetectionCategory category) {
        // Must run first: the fields are read right after it, so they have to be bound by the time
        // it returns, or the first setText throws a NullPointerException.
        super(context, R.layout.food_info_tile);

        /* parse */
        titleView.setText(mainResult.getTitle());
        categoryView.setText(mainResult.getCategory());
        final String description = mainResult.getDescription();
        descriptionView.setText(description);
        // An empty description is removed with GONE so it takes no space; otherwise it is set
        // VISIBLE, even if the layout had hidden it.
        descriptionView.setVisibility(StringUtil.isEmpty(description) ? View.GONE : View.VISIBLE);

        /* food image */
        final String imageUrl = mainResult.getImageUrl();
        // Without a URL nothing is loaded and the image view keeps whatever the layout gives it;
        // with one, Picasso loads the image asynchronously into the view.
        if (!StringUtil.isEmpty(imageUrl)) {
            Picasso.with(getContext()).load(imageUrl).into(foodImageView);
        }

        /* view more info */
        final String url = mainResult.getUrl();
        if (!StringUtil.isEmpty(url)) {
            // ACTION_VIEW with the parsed URL lets the system choose an app to open it.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The listener is attached only when IntentLauncher.isIntentStartable accepts the
            // intent; otherwise viewMoreInfoView has no click handler at all.
            if (IntentLauncher.isIntentStartable(context, intent)) {
                viewMoreInfoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is sent before the activity starts, so it is recorded even if
                        // startActivity throws.
                        sendViewMoreAnalyticsEvent(analytics, category);
                        context.startActivity(intent);
                    }
                });
            }
        }

        /* nutrition info */
        FoodResult.NutritionInfo nutritionInfo = mainResult.getNutritionInfo();
        // With no nutrition data, the table and the arrow are both hidden and foodInfoLayout gets
        // no click listener, so tapping it does nothing.
        if (nutritionInfo == null || nutritionInfo.isEmpty()) {
            nutritionInfoLayout.setVisibility(View.GONE);
            foodInfoArrow.setVisibility(View.GONE);
        } else {
            setNutritionInfo(mainResult.getNutritionInfo());
            foodInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout's own expanded flag decides the direction, so each tap flips it.
                    // The arrow points up while expanded and down while collapsed, and the
                    // analytics action records which way it went.
                    if (!nutritionInfoLayout.isExpanded()) {
                        nutritionInfoLayout.expand();
                        foodInfoArrow.setImageResource(R.drawable.icn_linkedin_arrow_up);
                        sendExpandAnalyticsEvent(analytics, "expand");
                    } else {
                        nutritionInfoLayout.collapse();
                        foodInfoArrow.setImageResource(R.drawable.icn_linkedin_arrow_down);
                        sendExpandAnalyticsEvent(analytics, "collapse");
                    }
                }
            });
        }
    }

    /**
     * Fills the name and amount header, then walks the complex groups and the basic list, matching
     * each entry's name against fixed keys. Names are compared exactly, case included, so
     * "food_vitamin_d" matches nothing. Unmatched names, null entries and empty names are skipped,
     * and their rows keep the layout's default text. If a name occurs twice, the later entry's
     * text overwrites the earlier one.
     */
    private void setNutritionInfo(FoodResult.NutritionInfo nutritionInfo) {
        // title and general description
        if (StringUtil.isNotEmpty(nutritionInfo.getFoodName())) {
            // The name is lowercased before title-casing, with space, comma, period and semicolon
            // passed as word separators.
            String title = StringUtil.convertToTitleCase(nutritionInfo
                    .getFoodName().toLowerCase(), ' ', ',', '.', ';');
            foodNameTextView.setText(title);
        } else {
            foodNameTextView.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(nutritionInfo.getFoodAmountPer())) {
            amountPerTextView.setText(nutritionInfo.getFoodAmountPer());
        } else {
            // The label and the value are hidden together, so the label never shows without its
            // amount.
            amountPerLabel.setVisibility(View.GONE);
            amountPerTextView.setVisibility(View.GONE);
        }

        // complex nutrients
        for (FoodResult.ComplexNutrients complexNutrients : nutritionInfo.getComplexNutrientsList()) {
            // These checks must come before the switch, because switching on a null String throws
            // a NullPointerException.
            if (complexNutrients == null || StringUtil.isEmpty(complexNutrients.getName())) {
                continue;
            }
            // Only the fat and carbohydrate groups have views; any other group name falls through
            // the switch and is ignored.
            switch (complexNutrients.getName()) {
                case "food_fat":
                    setFoodFatInfo(complexNutrients);
                    break;
                case "food_carbohydrate":
                    setFoodCarbsInfo(complexNutrients);
                    break;
            }
        }

        // basic nutrients
        for (FoodResult.Nutrients nutrients : nutritionInfo.getBasicNutrients()) {
            if (nutrients != null && !StringUtil.isEmpty(nutrients.getName())) {
                switch (nutrients.getName()) {
                    // Calories shows only its quantity; any daily value on this entry is not
                    // displayed.
                    case "food_calories":
                        caloriesTextView.setText(nutrients.getQuantity());
                        break;
                    case "food_cholesterol":
                        cholesterolTextView.setText(nutrients.getQuantity());
                        cholesterolPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_sodium":
                        sodiumTextView.setText(nutrients.getQuantity());
                        sodiumPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_potassium":
                        potassiumTextView.setText(nutrients.getQuantity());
                        potassiumPercentage.setText(nutrients.getDailyValue());
                        break;
                    // Vitamins and minerals show only their daily value.
                    case "food_vitamin_a":
                        vitaminAPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_vitamin_c":
                        vitaminCPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_calcium":
                        calciumPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_iron":
                        ironPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_vitamin_D":
                        vitaminDPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_vitamin_B6":
                        vitaminB6Percentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_vitamin_B12":
                        vitaminB12Percentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_magnesium":
                        magnesiumPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_protein": // it's in basic nutrients array
                        proteinTextView.setText(nutrients.getQuantity());
                        proteinPercentage.setText(nutrients.getDailyValue());
                        break;
                }
            }
        }
    }

    /**
     * Writes the group total into the total-fat row when present, then routes each sub-entry by
     * name to its row. A missing total leaves that row as the layout has it, while the sub-rows
     * are still filled.
     */
    private void setFoodFatInfo(FoodResult.ComplexNutrients complexNutrients) {
        // basic information
        FoodResult.Nutrients total = complexNutrients.getTotal();
        if (total != null) {
            totalFatTextView.setText(total.getQuantity());
            totalFatPercentage.setText(total.getDailyValue());
        }

        for (FoodResult.Nutrients nutrients : complexNutrients.getNutrientsList()) {
            if (nutrients == null || StringUtil.isEmpty(nutrients.getName())) {
                continue;
            }
            switch (nutrients.getName()) {
                case "food_saturated_fat":
                    saturatedFatTextView.setText(nutrients.getQuantity());
                    saturatedFatPercentage.setText(nutrients.getDailyValue());
                    break;
                case "food_trans_fat":
                    transFatTextView.setText(nutrients.getQuantity());
                    transFatPercentage.setText(nutrients.getDailyValue());
                    break;
                case "food_monounsaturated_fat":
                    monounsaturatedFatTextView.setText(nutrients.getQuantity());
                    monounsaturatedFatPercentage.setText(nutrients.getDailyValue());
                    break;
                case "food_polyunsaturated_fat":
                    polyunsaturatedFatTextView.setText(nutrients.getQuantity());
                    polyunsaturatedFatPercentage.setText(nutrients.getDailyValue());
                    break;
            }
        }
    }

    /**
     * Same shape as setFoodFatInfo, for the carbohydrate group: the total goes to the
     * total-carbohydrates row, and only fiber and sugar sub-entries are shown.
     */
    private void setFoodCarbsInfo(FoodResult.ComplexNutrients complexNutrients) {
        FoodResult.Nutrients total = complexNutrients.getTotal();
        if (total != null) {
            totalCarbohydratesTextView.setText(total.getQuantity());
            totalCarbohydratesPercentage.setText(total.getDailyValue());
        }

        for (FoodResult.Nutrients nutrients : complexNutrients.getNutrientsList()) {
            if (nutrients != null && !StringUtil.isEmpty(nutrients.getName())) {
                switch (nutrients.getName()) {
                    case "food_dietary_fiber":
                        dietaryFiberTextView.setText(nutrients.getQuantity());
                        dietaryFiberPercentage.setText(nutrients.getDailyValue());
                        break;
                    case "food_sugar":
                        sugarTextView.setText(nutrients.getQuantity());
                        sugarPercentage.setText(nutrients.getDailyValue());
                        break;
                }
            }
        }
    }

    /**
     * Builds an event with category "food_info", the detection category's name as the action and
     * "click" as the label, then passes it to analytics. The anonymous class reads
     * category.getCategoryName() each time getAction is called, not when the event is built.
     */
    void sendViewMoreAnalyticsEvent(Analytics analytics, final DetectionCategory category) {
        AnalyticsEvent event = new AnalyticsEvent() {
            @Override
            public String getCategory() {
                return "food_info";
            }

            @Override
            public String getAction() {
                return category.getCategoryName();
            }

            @Override
            public String getLabel() {
                return "click";
            }
        };
        analytics.event(event);
    }

    /**
     * Same event shape as the view-more event, but the action is the given status, which the
     * toggle passes as "expand" or "collapse".
     */
    void sendExpandAnalyticsEvent(Analytics analytics, final String viewStatus) {
        AnalyticsEvent event = new AnalyticsEvent() {
            @Override
            public String getCategory() {
                return "food_info";
            }

            @Override
            public String getAction() {
                return viewStatus;
            }

            @Override
            public String getLabel() {
                return "click";
            }
        };
        analytics.event(event);
    }

    /**
     * Passing this as a FoodInfoTile makes overload resolution pick the most specific visit method
     * of the visitor that applies to this type.
     */
    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }
}
