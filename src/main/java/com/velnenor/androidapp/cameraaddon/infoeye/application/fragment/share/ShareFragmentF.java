/*
 * Shows the theme F share image as an editable, draggable text badge built from JSON hero data,
 * with a watermark placed beside it. A ShareFragmentFListener on the EditText drags the badge
 * while not editing and turns a tap into edit mode. A global layout listener compares window
 * heights to detect the soft keyboard, toggling the cursor, root padding and edit callbacks. While
 * resumed it listens on the bus for the sent-image event; the hint toast flag and caret position
 * are kept across recreation.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.ShareActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareFragmentFModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.view.OneShotToast;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ViewDragger;
import com.velnenor.common.util.ObjectUtil;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Ribbon changeable image
 */
public class ShareFragmentF extends ContractDaggerFragment<EditListener> {

    @Inject
    Bus mBus;

    @Inject 
    DateTimeProvider mDateTimeProvider;

    public static final String ARGUMENTS = "args";

    private static final String PREFERENCE_KEY_TOAST_WAS_DISPLAYED = "toastWasDisplayed";

    private static final String KEY_EDITTEXT_CARET_POSITION = "editTextCarrotPosition";
    
    /**
     * True while the text is being typed; set by editText on a tap and by the layout listener when
     * the keyboard shows, and cleared when it hides. While it is true, touches skip the dragger.
     */
    private boolean mIsInEditMode;

    /**
     * Caret offset read from saved state in onCreate and applied in onResume; it stays 0 on a
     * first start.
     */
    private int mCaretPosition;

    private ShareFragmentFListener mFragmentListener;

    /**
     * Original top padding of the root view; both top and bottom are reset to it when the keyboard
     * closes.
     */
    private int mScreenPadding;

    /**
     * The badge's vertical translation saved by editText before it moves the badge to 0; a nonzero
     * value tells the layout listener to replay that offset when the keyboard closes.
     */
    private float mOriginalTranslationY;

    private EditText mEditText;

    private EditTextViewListener mViewListener;

    /**
     * Hint toast shown from touches and from the first root tap; its wasDisplayed flag is saved
     * and restored.
     */
    private OneShotToast editToast;

    public static ShareFragmentF newInstance(String heroDataJson) {
        Bundle args = new Bundle();
        args.putString(ARGUMENTS, heroDataJson);

        ShareFragmentF fragment = new ShareFragmentF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Object> getModules() {
        return Arrays.asList((Object)new ShareFragmentFModule(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_fragment_f, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // editToast is created in onCreate, so it exists here.
        outState.putBoolean(PREFERENCE_KEY_TOAST_WAS_DISPLAYED, editToast.wasDisplayed());
        // The caret is saved only in edit mode; otherwise 0 is saved, which puts the caret at the
        // start on the next resume.
        outState.putInt(KEY_EDITTEXT_CARET_POSITION, mIsInEditMode ? mEditText.getSelectionStart() : 0);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before restoring state so that setWasDisplayed has an object to set.
        editToast = new OneShotToast(R.string.shareLongPressToEditToast);

        if (ObjectUtil.isNotNull(savedInstanceState)) {
            mCaretPosition = savedInstanceState.getInt(KEY_EDITTEXT_CARET_POSITION);
            editToast.setWasDisplayed(savedInstanceState.getBoolean(PREFERENCE_KEY_TOAST_WAS_DISPLAYED));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so a sent-image event posted while paused
        // is not received.
        mBus.register(this);

        // mCaretPosition must lie within the current text length, otherwise setSelection throws.
        mEditText.setSelection(mCaretPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBus.unregister(this);
    }

    @Subscribe
    public void imageSentPushed(ShareActivity.SharedImageSentEvent sharedImageSentEvent) {
        mEditText.setSelection(0);
        positionWatermark();

        // destroying the view will close the virtual keyboard and
        // we don't want to update the layout after this.
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(mViewListener);
    }

    @Override
    public void onDestroyView() {
        if (getView() != null && mViewListener != null) {
            // Removal is repeated here for the case where imageSentPushed never ran; the null
            // checks cover a view or listener that was never created.
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(mViewListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        HeroDataWrapper heroData = new HeroDataWrapper(new Gson().fromJson(getArguments().getString(ARGUMENTS),
                HeroData.class), mDateTimeProvider);

        // In this layout shareHeroBadge is an EditText, while in theme E the same id is a
        // FrameLayout.
        mEditText = (EditText)getView().findViewById(R.id.shareHeroBadge);

        View screenView = getView().findViewById(R.id.rootView);

        // save the root view padding since we will manipulate it
        // to "move" the screen when an edittext has focus
        mScreenPadding = screenView.getPaddingTop();

        // Example: primary Sunset and secondary beach give SUNSET, a line break, then BEACH, a
        // two-line badge.
        String userText = heroData.getPrimaryText().toUpperCase(Locale.getDefault())
                + "\n"
                + heroData.getSecondaryText().toUpperCase();

        mEditText.setText(userText);
        // AllCaps keeps typed text upper case to match the starting text.
        mEditText.setFilters(new InputFilter[]{ new InputFilter.AllCaps()});
        // The cursor stays hidden until the layout listener sees the keyboard open.
        mEditText.setCursorVisible(false);

        mViewListener = new EditTextViewListener(screenView);
        getView().getViewTreeObserver().addOnGlobalLayoutListener(mViewListener);

        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editToast.showToast(getActivity());
                // Clearing the listener limits this hint to the first tap on the root view.
                getView().setOnClickListener(null);
            }
        });

        final int touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        // The drag listener uses the platform touch slop, so small finger movement still counts as
        // a tap.
        mFragmentListener = new ShareFragmentFListener(touchSlop);
        mEditText.setOnTouchListener(mFragmentListener);
    }

    void onEditStarted() {
        // Called from both the touch listener and the layout listener, so the contract can receive
        // this several times in a row.
        getContract().onEditStarted();
        getView().findViewById(R.id.watermarkShareFId).setVisibility(View.INVISIBLE);
    }

    void onEditStopped() {
        // Runs on every layout pass where the keyboard is judged closed, as well as on touch, so
        // repeated finish calls reach the contract.
        getContract().onEditFinished();
        getView().findViewById(R.id.watermarkShareFId).setVisibility(View.VISIBLE);
        positionWatermark();
    }

    void positionWatermark() {
        // Shared by edit stop and the sent-image handler so the watermark is placed against the
        // badge's current position.
        WatermarkHelper.positionWatermark(getView(), R.id.rootView, R.id.shareHeroBadge, R.id.watermarkShareFId,
                ShareWatermarkPosition.LOCK_RIGHT, ShareWatermarkPosition.NO_LOCK);
    }

    /**
     * Watches every global layout pass to decide whether the soft keyboard is open, and switches
     * the fragment into or out of edit mode to match.
     */
    public class EditTextViewListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private View mScreenView;

        public EditTextViewListener(View rootView) {
            mScreenView = rootView;
        }

        @Override
        public void onGlobalLayout() {
            final Rect rectView = new Rect();
            getView().getWindowVisibleDisplayFrame(rectView);

            // Example: a root 1920 pixels tall with a visible frame from 0 to 1200 gives 720,
            // above 100, so the keyboard is taken as open; equal heights give 0 and take the
            // closed branch.
            final int heightDiff = getView().getRootView().getHeight() - (rectView.bottom - rectView.top);

            if (heightDiff > 100) {
                mIsInEditMode = true;
                mEditText.setCursorVisible(true);
                onEditStarted();
                // Left and right padding are kept; only top and bottom are zeroed while the
                // keyboard is up.
                mScreenView.setPadding(mScreenView.getPaddingLeft(), 0,
                        mScreenView.getPaddingRight(), 0);
            } else {
                mEditText.setCursorVisible(false);
                mIsInEditMode = false;

                // Posted so the scroll runs after the current layout pass, returning the text view
                // to its start.
                mEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        mEditText.scrollTo(0, 0);
                    }
                });

                // if the edittext was in editing mode and the user pushes
                // back then the topview wont notify us we can't start editing
                // again since we will think we are still in edit mode...
                if (mOriginalTranslationY != 0) {
                    // The synthetic down and move are fed in after mIsInEditMode is cleared, so
                    // they pass through to ViewDragger; the move carries the translation saved by
                    // editText as its y coordinate.
                    MotionEvent eventOne = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
                    MotionEvent eventTwo = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                            0, mOriginalTranslationY, 0);

                    mFragmentListener.onTouch(mEditText, eventOne);
                    mFragmentListener.onTouch(mEditText, eventTwo);

                    // Reset so that later layout passes do not replay the same move.
                    mOriginalTranslationY = 0;

                    // Instances from MotionEvent.obtain come from a pool and are returned here.
                    eventOne.recycle();
                    eventTwo.recycle();
                }

                onEditStopped();
                // Top and bottom both return to the saved top padding.
                mScreenView.setPadding(mScreenView.getPaddingLeft(),mScreenPadding,
                        mScreenView.getPaddingRight(), mScreenPadding);
            }
        }
    }

    /**
     * Saves the drag offset only on entering edit mode, so a second tap while editing does not
     * overwrite it with the 0 set below; it then moves the badge to y 0 and requests focus.
     */
    private void editText() {
        if (!mIsInEditMode) {
            mOriginalTranslationY = mEditText.getTranslationY();
        }
        mIsInEditMode = true;

        mEditText.setTranslationY(0);
        mEditText.requestFocus();
    }

    /**
     * Touch handler for the EditText that drags the badge while not editing and decides between
     * starting an edit and ending a drag on each UP.
     */
    private class ShareFragmentFListener extends ViewDragger {
        public ShareFragmentFListener(int touchSlop) {
            super(touchSlop);
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Runs for every touch event.
            editToast.showToast(getView().getContext());

            boolean eventHandled = false;

            // Read before the dragger sees this event, so an UP that ends a drag still counts as a
            // drag.
            boolean wasDragging = isMoving();

            // Outside edit mode each event goes to the dragger, and its moving state chooses the
            // start or stop callback; inside edit mode the EditText handles touches alone.
            if (!mIsInEditMode) {
                super.onTouch(view, motionEvent);
                if (isMoving()) {
                    onEditStarted();
                } else {
                    onEditStopped();
                }
            }

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    // Moves are consumed only outside edit mode, so the EditText still handles
                    // them while editing.
                    eventHandled = mIsInEditMode == false;
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap, meaning an UP with no drag before it, enters edit mode and is left
                    // unconsumed so the EditText also gets it; an UP that ends a drag stops
                    // editing and is consumed.
                    if (!wasDragging) {
                        editText();
                    } else {
                        onEditStopped();
                        eventHandled = true;
                    }
                    break;
                default:
                    // do nothing
                    break;
            }

            return eventHandled;
        }
    }
}
