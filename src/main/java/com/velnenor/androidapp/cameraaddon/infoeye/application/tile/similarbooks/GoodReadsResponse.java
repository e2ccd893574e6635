/*
 * Describes the nested Goodreads reply with Gson annotations: book, then similar_books, then a
 * list of book entries. Each book entry carries an id, title, image_url, authors holding a single
 * author name, and average_rating. Each getter returns its field as parsed, so any level can be
 * null when the element is absent.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodReadsResponse {

    @Expose
    @SerializedName("book")
    private BookInfo bookInfo;

    public BookInfo getBookInfo() {
        return bookInfo;
    }

    /**
     * Holds one author only; only the name of that author is read.
     */
    public static class Authors {
        @Expose
        @SerializedName("author")
        Author author;

        public Author getAuthor() {
            return author;
        }

        public static class Author {
            @Expose
            @SerializedName("name")
            String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class Book {
        @Expose
        @SerializedName("id")
        String id;

        @Expose
        @SerializedName("title")
        String title;

        @Expose
        @SerializedName("image_url")
        String imageUrl;

        @Expose
        @SerializedName("authors")
        Authors authors;

        /**
         * Kept as text; the tile parses it to a float only when it is not empty.
         */
        @Expose
        @SerializedName("average_rating")
        String averageRatings;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Authors getAuthors() {
            return authors;
        }

        public String getAverageRatings() {
            return averageRatings;
        }
    }

    /**
     * The list sits under repeated "book" elements inside similar_books.
     */
    public static class SimilarBooks {
        @Expose
        @SerializedName("book")
        List<Book> similarBooks;

        public List<Book> getSimilarBooks() {
            return similarBooks;
        }
    }

    public static class BookInfo {
        @Expose
        @SerializedName("similar_books")
        SimilarBooks similarBooks;

        public SimilarBooks getSimilarBooks() {
            return similarBooks;
        }
    }
}
