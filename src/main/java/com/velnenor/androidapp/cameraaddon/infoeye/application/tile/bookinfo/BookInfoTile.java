/*
 * Displays one book lookup result as a tile: title, authors, cover image, star rating, HTML
 * description, and publisher, year and ISBN rows, plus a link that opens a store page for the
 * book. The constructor only stores its inputs. The views are filled when the tile is attached to
 * a window, which also records the current orientation and adds the given shopping view to its
 * container. setBookResult fills the views and wires the link, then setupExpandCollapse decides
 * whether the tile starts collapsed with a toggle. The expanded or collapsed state is not kept in
 * a flag; it is read back from the description's max line count, which ties expandCollapse,
 * setVisibilities and the orientation field together.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FoldSlideAnimation;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URLEncoder;

public class BookInfoTile extends TileView {

    /**
     * The result is fixed at construction and read again by the click listeners and by canExpand,
     * so all of them see the same data.
     */
    private final BookResult bookResult;

    /**
     * These fields are package-private so that BookInfoTile$$ViewInjector can assign them from the
     * same package. Like any object field, each is null until that assignment runs.
     */
    @InjectView(R.id.bookInfoTitle) TextView titleView;
    @InjectView(R.id.bookInfoAuthor) TextView authorView;
    @InjectView(R.id.bookInfoDescription) TextView descriptionView;
    @InjectView(R.id.bookDescriptionLabel) TextView descriptionLabel;
    @InjectView(R.id.bookInfoThumbnail) ImageView thumbnailView;
    @InjectView(R.id.bookRatingBar) RatingBar bookRatingBar;
    @InjectView(R.id.bookInfoYear) TextView bookInfoYear;
    @InjectView(R.id.bookInfoPublisher) TextView bookInfoPublisher;
    @InjectView(R.id.bookInfoISBN) TextView bookInfoIsbn;
    @InjectView(R.id.moreBookInfo) TextView bookViewMore;
    @InjectView(R.id.bookYearLabel) TextView yearLabel;
    @InjectView(R.id.bookPublisherLabel) TextView publisherLabel;
    @InjectView(R.id.bookISBNLabel) TextView isbnLabel;
    @InjectView(R.id.bookRatingLabel) TextView ratingLabel;
    @InjectView(R.id.bookExpandCollapseArrow) ImageView bookExpandCollapseArrow;
    @InjectView(R.id.bookAdditionals) View bookAdditionals;

    /**
     * The two collapsed values must differ from EXPANDED_DESCRIPTION_LINES, because expandCollapse
     * tells the states apart by comparing the current max lines against the collapsed value.
     */
    private static final int COLLAPSED_DESCRIPTION_LINES_PORTRAIT = 10;
    private static final int COLLAPSED_DESCRIPTION_LINES_LANDSCAPE = 5;
    private static final int EXPANDED_DESCRIPTION_LINES = 100;
    private final View shoppingView;
    private final ApplicationSettings applicationSettings;
    private final ElapsedTimer elapsedTimer;
    /**
     * The orientation the collapsed limit was last applied for. It is set on attach and on a
     * configuration change, and read by setVisibilities and expandCollapse.
     */
    private int orientation;

    /**
     * Does no view work, because the views are filled only in onAttachedToWindow.
     */
    BookInfoTile(final Context context, final ElapsedTimer elapsedTimer,
            final View shoppingView, final ApplicationSettings applicationSettings,
            final BookResult bookResult) {
        super(context, R.layout.book_info);
        this.shoppingView = shoppingView;
        this.applicationSettings = applicationSettings;
        this.bookResult = bookResult;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The orientation must be recorded before setBookResult, which ends in
        // setupExpandCollapse, and that picks the collapsed line count from this field.
        orientation = getContext().getResources().getConfiguration().orientation;
        setBookResult(bookResult);
        final LinearLayout shoppingInfoContainer =
                (LinearLayout)findViewById(R.id.shoppingInfoContainer);
        // The shopping view is added once, on the first attach, so each tile needs its own view
        // instance.
        if (shoppingView.getParent() == null) {
            // On a later re-attach the view already has a parent, so this check keeps addView from
            // being called on an attached child, which Android rejects with an
            // IllegalStateException.
            shoppingInfoContainer.addView(shoppingView);
        }
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // on an orientation change, re-apply the collapsed layout for the new orientation
        if (newConfig.orientation != this.orientation) {
            // Updated before setupExpandCollapse so the collapsed line count matches the new
            // orientation. canExpand reads the orientation itself, so a 480-character description
            // passes the length test only in landscape, where the limit is 450 rather than 500.
            this.orientation = newConfig.orientation;
            setupExpandCollapse();
        }
    }

    /**
     * Fills each view from the result and hides optional rows whose value is empty.
     * TextUtils.isEmpty treats null and an empty string alike, so absent values never reach
     * setText.
     */
    void setBookResult(final BookResult bookResult) {
        if (!TextUtils.isEmpty(bookResult.getTitle())) {
            titleView.setText(bookResult.getTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        final String thumbnailUrl = bookResult.getThumbnailUrl();
        Logger.debug("Thumbnail URL: " + thumbnailUrl);
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            Logger.debug("Thumbnail URL not empty, attempting to load with Picasso...");
            // Picasso loads the image in the background and sets it on the ImageView when it
            // arrives, and skipMemoryCache bypasses its in-memory cache for this request. With no
            // URL, the thumbnail keeps whatever the layout gives it.
            Picasso.with(getContext()).load(thumbnailUrl).skipMemoryCache().into(thumbnailView);
        }
        if (!TextUtils.isEmpty(bookResult.getAuthors())) {
            authorView.setText(bookResult.getAuthors());
            authorView.setVisibility(View.VISIBLE);
        } else {
            authorView.setVisibility(View.GONE);
        }

        // The bar shows five stars in half-star steps. A rating string of "3.7" is parsed to 3.7f
        // and displayed to the nearest half star, 3.5.
        bookRatingBar.setMax(5);
        bookRatingBar.setNumStars(5);
        bookRatingBar.setStepSize(0.5f);
        final String avgRatings = bookResult.getRating();
        if (!TextUtils.isEmpty(avgRatings)) {
            bookRatingBar.setRating(Float.parseFloat(avgRatings));
            bookRatingBar.setVisibility(View.VISIBLE);
            ratingLabel.setVisibility(View.VISIBLE);
        } else {
            bookRatingBar.setVisibility(View.GONE);
            ratingLabel.setVisibility(View.GONE);
        }

        final String description = bookResult.getDescription();

        if (!TextUtils.isEmpty(description)) {
            // Html.fromHtml turns the description's tags into styling rather than showing them as
            // literal text.
            descriptionView.setText(Html.fromHtml(description));
        }

        if (!TextUtils.isEmpty(bookResult.getPublisher())) {
            bookInfoPublisher.setText(bookResult.getPublisher());
        }
        if (!TextUtils.isEmpty(bookResult.getPublishDate())) {
            bookInfoYear.setText(bookResult.getPublishDate());
        }
        if (!TextUtils.isEmpty(bookResult.getIsbn())) {
            // getIsbn is preferred, and getIsbn13 is used only when it is empty.
            bookInfoIsbn.setText(bookResult.getIsbn());
        } else if (!TextUtils.isEmpty(bookResult.getIsbn13())) {
            bookInfoIsbn.setText(bookResult.getIsbn13());
        }

        // With no description, canExpand returns false and setVisibilities never runs, so these
        // three blocks are the only place the detail rows are shown.
        if (TextUtils.isEmpty(description) && !TextUtils.isEmpty(bookResult.getPublisher())) {
            bookInfoPublisher.setVisibility(View.VISIBLE);
            publisherLabel.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(description) && !TextUtils.isEmpty(bookResult.getPublishDate())) {
            bookInfoYear.setVisibility(View.VISIBLE);
            yearLabel.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(description)
                && (!TextUtils.isEmpty(bookResult.getIsbn())
                || !TextUtils.isEmpty(bookResult.getIsbn13()))) {
            bookInfoIsbn.setVisibility(View.VISIBLE);
            isbnLabel.setVisibility(View.VISIBLE);
        }

        // The link is rebuilt on each click from the domain that the current app language maps to,
        // so a language change takes effect without rebinding.
        bookViewMore.setOnClickListener(new TimedClickListener(elapsedTimer) {

            @Override
            public void clicked(final View v) {
                final String amazonDomain = applicationSettings.getAppLanguage().getAmazonDomain();
                // Falls back step by step: getStoreAsin, then getIsbn, each as a product path,
                // then a title search, else the site's root. For example, a title "War & Peace"
                // with neither key set becomes a search with field-title=War+%26+Peace.
                String amazonBaseUrl = "http://www.amazon." + amazonDomain;
                if (!TextUtils.isEmpty(bookResult.getStoreAsin())) {
                    amazonBaseUrl = amazonBaseUrl + "/dp/" + bookResult.getStoreAsin();
                } else if (!TextUtils.isEmpty(bookResult.getIsbn())) {
                    amazonBaseUrl = amazonBaseUrl + "/dp/" + bookResult.getIsbn();
                } else if (!TextUtils.isEmpty(bookResult.getTitle())) {
                    try {
                        amazonBaseUrl =
                                amazonBaseUrl + "/gp/search/?search-alias=stripbooks&field-title="
                                        + URLEncoder.encode(bookResult.getTitle(), "utf-8");
                    } catch (final IOException e) {
                        // URLEncoder.encode throws UnsupportedEncodingException, a subclass of
                        // IOException, only for an unknown charset name. In that case the URL
                        // stays as the bare domain with no path.
                        Logger.debug("Error" + e);
                    }
                } else {
                    amazonBaseUrl = amazonBaseUrl + "/";
                }

                Logger.debug("Amazon URL: " + amazonBaseUrl);
                IntentLauncher.launchActionView(BookInfoTile.this.getContext(), amazonBaseUrl);
            }
        });

        // Runs last so the expand state is applied after every view has its content and
        // content-based visibility.
        setupExpandCollapse();
    }

    /**
     * Acts only when canExpand is true. It then forces the collapsed state and registers one
     * toggle listener on both the arrow and the whole tile. When the tile is not expandable
     * nothing changes here, so the visibilities set by setBookResult stand.
     */
    private void setupExpandCollapse() {
        final boolean expandable = canExpand();

        if (expandable) {
            // we can expand: start collapsed and set listener
            setVisibilities(false);
            requestLayout();

            final View.OnClickListener expandCollapseListener = new TimedClickListener(
                    elapsedTimer) {
                @Override
                public void clicked(final View view) {
                    expandCollapse();
                }
            };

            // show the arrow as collapsed version
            bookExpandCollapseArrow.setImageDrawable(getResources()
                    .getDrawable(R.drawable.icn_linkedin_arrow_down));
            bookExpandCollapseArrow.setVisibility(View.VISIBLE);
            // listen the clicks both in the hit area and on the arrow itself.
            bookExpandCollapseArrow.setClickable(true);
            bookExpandCollapseArrow.setOnClickListener(expandCollapseListener);
            setOnClickListener(expandCollapseListener);
        }
    }

    /**
     * Requires a description, plus either text longer than the orientation's limit (over 500
     * characters in portrait, over 450 in landscape) or at least one of publisher, publish date or
     * an ISBN. A 300-character description with a publisher is expandable in portrait; the same
     * text alone is not. The orientation is read from the current configuration, not from the
     * field.
     */
    private boolean canExpand() {
        final int orientation = getContext().getResources().getConfiguration().orientation;
        boolean expandable = false;
        if (!TextUtils.isEmpty(bookResult.getDescription())) {
            if ((orientation == Configuration.ORIENTATION_PORTRAIT
                    && bookResult.getDescription().length() > 500)
                    || (orientation == Configuration.ORIENTATION_LANDSCAPE
                    && bookResult.getDescription().length() > 450)) {
                expandable = true;
            } else if (!TextUtils.isEmpty(bookResult.getPublisher())
                    || !TextUtils.isEmpty(bookResult.getPublishDate())
                    || !TextUtils.isEmpty(bookResult.getIsbn13())
                    || !TextUtils.isEmpty(bookResult.getIsbn())) {
                // the extra details are hidden while collapsed
                expandable = true;
            }
        }
        return expandable;
    }

    /**
     * Applies one state to all toggled rows. The description is visible in both states and only
     * its line limit changes, while the publisher, year and ISBN rows show only when expanded and
     * their value is set. The arrow points up when expanded and down when collapsed.
     */
    private void setVisibilities(final boolean expanded) {
        if (!TextUtils.isEmpty(bookResult.getDescription())) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionLabel.setVisibility(View.VISIBLE);
            descriptionView.setMaxLines(
                    expanded ? EXPANDED_DESCRIPTION_LINES
                            : getCollapsedDescriptionLines(orientation));
        } else {
            descriptionView.setVisibility(View.GONE);
            descriptionLabel.setVisibility(View.GONE);
        }
        if (expanded && !TextUtils.isEmpty(bookResult.getPublisher())) {
            bookInfoPublisher.setVisibility(View.VISIBLE);
            publisherLabel.setVisibility(View.VISIBLE);
        } else {
            bookInfoPublisher.setVisibility(View.GONE);
            publisherLabel.setVisibility(View.GONE);
        }
        if (expanded && !TextUtils.isEmpty(bookResult.getPublishDate())) {
            bookInfoYear.setVisibility(View.VISIBLE);
            yearLabel.setVisibility(View.VISIBLE);
        } else {
            bookInfoYear.setVisibility(View.GONE);
            yearLabel.setVisibility(View.GONE);
        }
        // Either ISBN field makes the ISBN row visible; which number the row shows was already
        // settled by setBookResult.
        if (expanded && !TextUtils.isEmpty(bookResult.getIsbn13())) {
            bookInfoIsbn.setVisibility(View.VISIBLE);
            isbnLabel.setVisibility(View.VISIBLE);
        } else if (expanded && !TextUtils.isEmpty(bookResult.getIsbn())) {
            bookInfoIsbn.setVisibility(View.VISIBLE);
            isbnLabel.setVisibility(View.VISIBLE);
        } else {
            bookInfoIsbn.setVisibility(View.GONE);
            isbnLabel.setVisibility(View.GONE);
        }

        // change icon image to appropriate icon based on the state
        final Drawable drawable = expanded
                ? getResources().getDrawable(R.drawable.icn_linkedin_arrow_up)
                : getResources().getDrawable(R.drawable.icn_linkedin_arrow_down);
        bookExpandCollapseArrow.setImageDrawable(drawable);
    }

    /**
     * Reads the state from the description's max lines: a value equal to the collapsed count for
     * the stored orientation means collapsed, so the tile expands. In portrait, 10 lines means
     * collapsed and a click sets 100; any other value, such as 100, collapses back to 10. This
     * relies on setupExpandCollapse having applied a collapsed count for the same orientation
     * first.
     */
    private void expandCollapse() {
        final boolean expand = descriptionView.getMaxLines()
                == getCollapsedDescriptionLines(orientation);
        setVisibilities(expand);
        // A new animation is created on every toggle and started on the details container after
        // the visibilities have changed.
        final FoldSlideAnimation animation = new FoldSlideAnimation(bookAdditionals);
        bookAdditionals.startAnimation(animation);
    }

    /**
     * Any orientation other than portrait, including an undefined one, gets the landscape limit of
     * 5 lines.
     */
    private int getCollapsedDescriptionLines(final int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT
                ? COLLAPSED_DESCRIPTION_LINES_PORTRAIT
                : COLLAPSED_DESCRIPTION_LINES_LANDSCAPE;
    }

    /**
     * Hands the visitor this tile typed as BookInfoTile.
     */
    @Override
    public void accept(final TileVisitor visitor) {
        visitor.visit(this);
    }
}
