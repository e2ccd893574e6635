/*
 * Binds the sixteen view fields of a BookInfoTile to views found by resource ID, and clears them
 * again. inject looks up each ID through the ButterKnife finder. It fails with an
 * IllegalStateException as soon as a required view is absent, and otherwise casts the view to the
 * field's declared type. reset sets the same fields back to null. Both methods must stay in step
 * with the @InjectView fields of BookInfoTile, which are package-private so that this class, in
 * the same package, can assign them directly.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Holds only static methods and keeps no state of its own, so every result lives in the target's
 * fields.
 */
public class BookInfoTile$$ViewInjector {

    /**
     * Looks up the IDs one after another in a fixed order. If a lookup returns null, the exception
     * stops the sequence there: fields assigned before it keep their views, and later fields are
     * left untouched. The finder searches source and decides how to do so; source itself is passed
     * through unchanged.
     */
    public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookinfo.BookInfoTile target, Object source) {

        // One local is reused for every lookup, so each result must be checked and stored before
        // the next findById overwrites it.
        View view;

        view = finder.findById(source, R.id.bookInfoTitle);

        // A null result means the searched hierarchy has no view with this ID. The message names
        // the field and points to @Optional as the way to allow its absence.
        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361804' for field 'titleView' was not found. If this view is optional add '@Optional' annotation.");
        }

        // The cast is not checked against the layout, so a view of another class at this ID throws
        // ClassCastException here rather than at first use.
        target.titleView = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookInfoAuthor);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361805' for field 'authorView' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.authorView = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookInfoDescription);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361810' for field 'descriptionView' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.descriptionView = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookDescriptionLabel);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361809' for field 'descriptionLabel' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.descriptionLabel = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookInfoThumbnail);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361803' for field 'thumbnailView' was not found. If this view is optional add '@Optional' annotation.");
        }

        // The thumbnail must be an ImageView because the tile loads a remote image straight into
        // it.
        target.thumbnailView = (android.widget.ImageView) view;

        view = finder.findById(source, R.id.bookRatingBar);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361806' for field 'bookRatingBar' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.bookRatingBar = (android.widget.RatingBar) view;

        view = finder.findById(source, R.id.bookInfoYear);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361814' for field 'bookInfoYear' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.bookInfoYear = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookInfoPublisher);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361812' for field 'bookInfoPublisher' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.bookInfoPublisher = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookInfoISBN);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361816' for field 'bookInfoIsbn' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.bookInfoIsbn = (android.widget.TextView) view;

        view = finder.findById(source, R.id.moreBookInfo);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361819' for field 'bookViewMore' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.bookViewMore = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookYearLabel);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361813' for field 'yearLabel' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.yearLabel = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookPublisherLabel);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361811' for field 'publisherLabel' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.publisherLabel = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookISBNLabel);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361815' for field 'isbnLabel' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.isbnLabel = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookRatingLabel);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361807' for field 'ratingLabel' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.ratingLabel = (android.widget.TextView) view;

        view = finder.findById(source, R.id.bookExpandCollapseArrow);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361817' for field 'bookExpandCollapseArrow' was not found. If this view is optional add '@Optional' annotation.");
        }

        target.bookExpandCollapseArrow = (android.widget.ImageView) view;

        view = finder.findById(source, R.id.bookAdditionals);

        if (view == null) {
            throw new java.lang.IllegalStateException("Required view with id '2131361808' for field 'bookAdditionals' was not found. If this view is optional add '@Optional' annotation.");
        }

        // The container of extra details is stored as a plain View with no cast, since the tile
        // only animates it.
        target.bookAdditionals = view;

    }

    /**
     * Sets every field that inject assigns back to null, so the tile stops holding references to
     * its views. Any field added to inject needs a matching line here.
     */
    public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookinfo.BookInfoTile target) {

        target.titleView = null;

        target.authorView = null;

        target.descriptionView = null;

        target.descriptionLabel = null;

        target.thumbnailView = null;

        target.bookRatingBar = null;

        target.bookInfoYear = null;

        target.bookInfoPublisher = null;

        target.bookInfoIsbn = null;

        target.bookViewMore = null;

        target.yearLabel = null;

        target.publisherLabel = null;

        target.isbnLabel = null;

        target.ratingLabel = null;

        target.bookExpandCollapseArrow = null;

        target.bookAdditionals = null;

    }

}
