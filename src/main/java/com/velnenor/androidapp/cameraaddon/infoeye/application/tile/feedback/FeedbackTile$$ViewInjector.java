/*
 * Binds the feedback tile's eight layout views to the matching fields of a FeedbackTile and clears
 * them again. Each view is looked up by its resource id through the given ButterKnife.Finder, and
 * a lookup that returns null stops injection with an exception. reset sets the same eight fields
 * back to null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class FeedbackTile$$ViewInjector {

  /**
   * Looks up each required view in turn and assigns it to the target's field. Any missing id
   * throws IllegalStateException, and the fields assigned before it stay set. The source object is
   * passed straight to the finder, which resolves ids against it.
   */
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTile target,
                            Object source) {

    // The three views found first and the one found next keep the plain View type, so they need no
    // cast and take any widget.
    View thumbs_up = finder.findById(source, R.id.thumbsUp);
    if (thumbs_up == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.thumbsUp + "' for field 'thumbsUpButton' was not found. If this view is optional add " +
          "'@Optional' annotation.");
    }
    target.thumbsUpButton = thumbs_up;

    View thumbs_up_feedback_layout = finder.findById(source, R.id.thumbsUpFeedbackLayout);
    if (thumbs_up_feedback_layout == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.thumbsUpFeedbackLayout + "' for field 'thumbsUpFeedbackLayout' was not found. If " +
          "this view is optional add '@Optional' annotation.");
    }
    target.thumbsUpFeedbackLayout = thumbs_up_feedback_layout;

    View item_feedback_layout = finder.findById(source, R.id.itemFeedbackLayout);
    if (item_feedback_layout == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.itemFeedbackLayout + "' for field 'itemFeedbackLayout' was not found. If " +
          "this view is optional add '@Optional' annotation.");
    }
    target.itemFeedbackLayout = item_feedback_layout;

    View feedback_description_layout = finder.findById(source, R.id.feedbackDescriptionLayout);
    if (feedback_description_layout == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.feedbackDescriptionLayout + "' for field 'feedbackDescriptionLayout' was not found. If " +
          "this view is optional add '@Optional' annotation.");
    }
    target.feedbackDescriptionLayout = feedback_description_layout;

    View feedback_reply = finder.findById(source, R.id.feedbackReply);
    if (feedback_reply == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.feedbackReply + "' for field 'feedbackReply' was not found. If " +
          "this view is optional add '@Optional' annotation.");
    }
    target.feedbackReply = feedback_reply;

    // Unlike the fields before it, this one is cast below. A layout element of another type with
    // this id throws ClassCastException instead of the exception raised for a missing view.
    View objectList = finder.findById(source, R.id.objectList);
    if (objectList == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.objectList + "' for field 'objectList' was not found. If " +
          "this view is optional add '@Optional' annotation.");
    }
    target.objectList = (ViewGroup) objectList;

    View feedbackSendButton = finder.findById(source, R.id.feedbackSendButton);
    if (feedbackSendButton == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.feedbackSendButton + "' for field 'feedbackSendButton' was not found. If " +
          "this view is optional add '@Optional' annotation.");
    }
    // The cast requires a Button or a subclass of it in the layout.
    target.feedbackSendButton = (Button) feedbackSendButton;

    View feedbackDescriptionEditText= finder.findById(source, R.id.feedbackDescriptionEditText);
    if (feedbackDescriptionEditText == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.feedbackDescriptionEditText + "' for field 'feedbackDescriptionEditText' was not found. If " +
          "this view is optional add '@Optional' annotation.");
    }
    // The cast requires an EditText or a subclass of it in the layout.
    target.feedbackDescriptionEditText = (EditText) feedbackDescriptionEditText;
  }

  /**
   * Clears the same eight fields that inject fills, so the tile no longer holds its views after
   * this call.
   */
  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTile target) {
    target.thumbsUpButton = null;
    target.thumbsUpFeedbackLayout = null;
    target.itemFeedbackLayout = null;
    target.feedbackDescriptionLayout = null;
    target.feedbackReply = null;
    target.objectList = null;
    target.feedbackSendButton = null;
    target.feedbackDescriptionEditText = null;
  }
}
