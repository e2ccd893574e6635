/*
 * Hosts a vertical strip of tiles inside a scroll view: a spacer the height of the display,
 * followed by one zero-size placeholder per expected tile. setNumberOfTiles must run before any
 * tile arrives, because it fills the cache and creates the record of received positions that
 * addTileAtIndex writes. Each arriving tile is wrapped with a title, cached one slot past the
 * spacer, and swapped into the layout by refreshTiles. With animation on, nothing is placed until
 * the first present tile in index order has slid up with a bounce; once its title becomes visible,
 * the other cached tiles are placed.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.animation.AnimationEndListener;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The view entry point of the Info eye widget. Handles the orchestration of the creation of
 * the widget (number of tiles initially), and the animation of the fully populated tiles.
 *
 */
public class InfoEyeTileView extends FrameLayout {

    /**
     * Position 0 holds the spacer in both the layout and the cache, and tiles take positions 1 to
     * n.
     */
    private static final int SPACER_INDEX = 0;

    private final LinearLayout tiles;

    private final SynchronizedScrollView scrollView;

    private final int tileAnimationDuration;

    private final int tileAnimationBounce;

    private final int spacerHeightPercentage;

    /**
     * Maps each layout position to its view. A position is absent while its tile has not arrived
     * or arrived as null. Keys run contiguously from 0, which lets refreshTiles use size() as its
     * bound.
     */
    private final SortedMap<Integer, Optional<? extends View>> tileCache;

    private boolean firstTileShown;

    private DisplayHelper displayHelper;

    /**
     * Layout position of the tile waiting for the intro animation. It moves forward past positions
     * whose tile arrived as null.
     */
    private int firstTileIndex = 1;

    /**
     * Positions received so far, keyed and valued by position. A null from get means not yet
     * received, which is what stops the skip-ahead loop.
     */
    private SparseArray<Integer> tilesSeen;

    private boolean isAnimationOn;

    public InfoEyeTileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.info_eye_tile_view, this, true);

        tileCache = new TreeMap<>();
        displayHelper = new DisplayHelper((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE), context.getResources());
        spacerHeightPercentage = getResources().getInteger(R.integer.spacerHeightPercent);
        tileAnimationDuration = getResources().getInteger(R.integer.tileAnimationDuration);
        tileAnimationBounce = getResources().getInteger(R.integer.tileAnimationBounce);

        tiles = (LinearLayout) findById(R.id.linearLayout);
        scrollView = (SynchronizedScrollView) findById(R.id.scrollView);

    }

    public <T extends View> T findById(int id) {
        return (T) findViewById(id);
    }

    public void setNumberOfTiles(int numberOfTiles) {
        // Add an additional view which is the size of the screen. This will make it seem like
        // it's smooth scrolling down by to the bottom tiles.
        int numTiles = numberOfTiles + 1;
        // Sized for the spacer plus the tiles; for example, 3 tiles give 4 entries.
        tilesSeen = new SparseArray<>(numTiles);
        tilesSeen.put(SPACER_INDEX, SPACER_INDEX);

        View spacer = new View(getContext());
        spacer.setLayoutParams(getSpacerParams());
        tileCache.put(SPACER_INDEX, Optional.fromNullable(spacer));
        tiles.addView(spacer, SPACER_INDEX);

        // Add all placeholders to the linear layout
        for (int i = 1; i < numTiles; i++) {
            tileCache.put(i, Optional.<View>absent());
            // A zero-size placeholder takes no space until refreshTiles replaces it with a present
            // tile.
            tiles.addView(newEmptyView());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Resize the spacer in a posted runnable
        if (!tileCache.isEmpty()) {
            // The cache is empty until setNumberOfTiles runs, and then there is no spacer to
            // resize. The new params are recomputed from the current display size.
            final View view = tileCache.get(SPACER_INDEX).get();
            post(new Runnable() {
                @Override
                public void run() {
                    view.setLayoutParams(getSpacerParams());
                }
            });
        }
    }

    public void setIsAnimated(boolean animationOn) {
        isAnimationOn = animationOn;
    }

    public void addTile(final View tile, final int index) {
        // The index is the caller's zero-based tile number. A null tile is still recorded, so the
        // animation ordering can skip past it. A non-null tile must implement TileVisitorAcceptor,
        // or the cast below fails.
        Logger.debug("Got tile: " + (tile == null ? "null" : tile.getClass().getSimpleName()));
        Logger.debug("... at index: " + index);
        post(new Runnable() {
            @Override
            public void run() {
                TitledView titledView = null;
                if (tile != null) {
                    TileTitleProvider tileTitleProvider = new TileTitleProvider(getContext());
                    ((TileVisitorAcceptor) tile).accept(tileTitleProvider);
                    String title = tileTitleProvider.get();
                    // The current scroll offset is handed to the wrapper at creation.
                    titledView = new TitledView(getContext(), tile, title, scrollView.getScrollY());
                }
                // Shifted past the spacer, so tile 0 lands at position 1.
                addTileAtIndex(Optional.fromNullable(titledView), index + 1);
            }
        });
    }

    void addTileAtIndex(Optional<? extends View> tile, int index) {
        Logger.debug("Put tile in the cache at index: " + index);

        // A later tile at the same position replaces the earlier entry.
        tileCache.put(index, tile);
        tilesSeen.put(index, index);

        Logger.debug("Visiting the tile at index: " + index);

        // Link the tile to the scroll view to observe the scrolling of it.
        if (tile.isPresent()) {
            // Every present tile gets scroll callbacks, whichever placement path follows, so
            // TitledView must implement the scroll listener.
            scrollView.addOnScrollListener((ScrollableView.OnScrollListener) tile.get());
        }

        // After the first tile is animated in only cards are added to the linear layout.
        // The replacement of cards is done immediately.
        if (isAnimationOn && !firstTileShown) {

            // Only the first tile is animated
            if (index != firstTileIndex) {
                // Tiles that arrive ahead of the awaited one stay only in the cache. For example,
                // if positions 2 and 3 arrive before 1, they wait, and the refresh after the intro
                // animation places them.
                return;
            }
            Logger.debug("Got the first tile, at index:" + index);

            if (tile.isPresent()) {
                Logger.debug("Tile is present, animating");
                animateTile((TitledView) tile.get(), index);
            } else {
                // Worked case: the loop waits for position 1, and 2 (null) and 3 (present) have
                // already arrived. When a null arrives for 1, the index advances to 2, which was
                // received but is absent, then to 3, which is animated. If the loop reaches a
                // position not yet received, it stops there and waits for that tile.
                Logger.debug("Tile is not present, updating first tile index");

                // Move on to the following tiles that have already been received
                while (tilesSeen.get(++firstTileIndex) != null) {
                    Logger.debug("First tile index now: " + firstTileIndex);

                    // We have a match!
                    if (tileCache.get(firstTileIndex).isPresent()) {
                        Logger.debug("... which is present in the cache already. Animating it in.");
                        animateTile((TitledView) tileCache.get(firstTileIndex).get(),
                                firstTileIndex);
                        break;
                    }
                }

            }

        } else {
            // Once the intro tile has been started, or with animation off, each arrival triggers a
            // full refresh.
            refreshTiles(tiles, tileCache);
        }

    }

    void animateTile(final TitledView tile, final int index) {
        // Set before the animation runs, so tiles arriving during it go straight to refreshTiles.
        firstTileShown = true;
        // Removes the placeholder at this position; the titled tile is inserted in its place
        // below.
        tiles.removeViewAt(index);

        // The title stays hidden during the slide and is shown with animation at its end. The
        // refresh waits until the title reports it is visible.
        tile.setTitleVisibility(TitledView.TitleVisibilityMode.HIDDEN, false);

        TranslateAnimation animation = getTileBounceAnimation();
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                firstTileShown = true;
                tile.setTitleVisibilityListener(new TitledView.TitleVisibilityListener() {
                    @Override
                    public void onTitleVisible(TitledView titledView) {
                        refreshTiles(tiles, tileCache);
                    }

                    @Override
                    public void onTitleHidden(TitledView titledView) {}
                });
                tile.setTitleVisibility(TitledView.TitleVisibilityMode.VISIBLE, true);
            }
        });
        tiles.addView(tile, index);
        tile.startAnimation(animation);
    }

    void refreshTiles(final LinearLayout tiles, final SortedMap<Integer, Optional<? extends View>>
            tileCache) {
        post(new Runnable() {
            @Override
            public void run() {
                // Walks positions 1 to size-1, which is the last tile, since keys start at 0
                // without gaps. A child is swapped only when the cache holds a different view, so
                // absent positions keep their placeholders and repeated refreshes change nothing.
                for (int i = 1; i < tileCache.size(); i++) {
                    Optional<? extends View> viewOptional = tileCache.get(i);
                    View tile = tiles.getChildAt(i);
                    if (viewOptional.isPresent() && viewOptional.get() != tile) {
                        tiles.removeViewAt(i);
                        tiles.addView(viewOptional.get(), i);
                    }
                }
            }
        });
    }

    View newEmptyView() {
        View emptyView = new View(getContext());
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        return emptyView;
    }

    LinearLayout.LayoutParams getSpacerParams() {
        // For example, a 1920 px display with 120 px of padding gives a 1800 px spacer.
        int spacerHeight = displayHelper.getDisplaySize().y - getResources()
                .getDimensionPixelSize(R.dimen.invisibleTilePaddingBottom);
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, spacerHeight);
    }

    TranslateAnimation getTileBounceAnimation() {
        float percent = spacerHeightPercentage / 100.0f;
        // For example, a height of 1000 px with spacerHeightPercentage 20 gives 1000 - 200 = 800,
        // so the tile starts 800 px below its place.
        int animationHeight = getHeight() - (int) (getHeight() * percent);
        // Type 0 is Animation.ABSOLUTE, so these offsets are in pixels, and the tile moves from
        // animationHeight up to 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, animationHeight,
                0, 0.0f);
        animation.setDuration(tileAnimationDuration);
        // The tension comes from a resource; larger values overshoot further past the end position
        // before settling.
        animation.setInterpolator(new OvershootInterpolator(tileAnimationBounce));
        return animation;
    }

    /**
     * fromNullable(null) and absent() give the same result, and isPresent is only a null check.
     */
    private static class Optional<T> {

        private T value;

        public Optional(T value) {
            this.value = value;
        }

        public static <T> Optional<T> fromNullable(T value) {
            return new Optional<>(value);
        }

        public static <T> Optional<T> absent() {
            return new Optional<>(null);
        }

        public T get() {
            return value;
        }

        public boolean isPresent() {
            return value != null;
        }
    }
}
