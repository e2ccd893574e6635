/*
 * Gson model of the photo response. data is a list whose entries hold images, and the medium entry
 * holds a url. The data agent reads only the first entry's medium url. Keys such as width and
 * height have no field and are skipped.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantImages {

    /**
     * {"data":[{"images":{"medium":{"width":"136","url":"...","height":"136"}}}]}
     */

    public static class TAImage {
        @SerializedName("url")
        String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static class Images {

        @SerializedName("medium")
        TAImage image;

        public TAImage getImage() {
            return image;
        }
    }

    public static class ImageData {

        @SerializedName("images")
        Images images;

        public Images getImages() {
            return images;
        }
    }

    @SerializedName("data")
    List<ImageData> dataList;

    public List<ImageData> getDataList() {
        return dataList;
    }
}
