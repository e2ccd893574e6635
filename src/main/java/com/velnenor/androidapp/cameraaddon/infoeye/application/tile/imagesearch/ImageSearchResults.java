/*
 * Reuses the text search result type unchanged for image search results.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.TextSearchResults;

public class ImageSearchResults extends TextSearchResults {}
