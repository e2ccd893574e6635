/*
 * Dagger binding that builds BookReviewsTileProvider from an Analytics dependency. The linker must
 * call attach before get, since attach fills the analytics binding that get reads. getDependencies
 * reports that binding so the graph can account for it. Each get call constructs a new provider
 * rather than reusing one.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BookReviewsTileProvider$$InjectAdapter extends Binding<BookReviewsTileProvider> implements Provider<BookReviewsTileProvider> {
  private Binding<Analytics> analytics;

  public BookReviewsTileProvider$$InjectAdapter() {
    // The false argument marks this binding as not a singleton.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads.BookReviewsTileProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads.BookReviewsTileProvider", false, BookReviewsTileProvider.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BookReviewsTileProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(analytics);
  }

  @Override
  public BookReviewsTileProvider get() {
    BookReviewsTileProvider result = new BookReviewsTileProvider(analytics.get());
    return result;
  }

}
