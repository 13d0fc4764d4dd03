/*
 * The outer class has no fields; its nested Category binds one entry's name and images strings
 * from JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CategoryResponse {
    public static class Category {
        @SerializedName("name")
        private String name;
        @SerializedName("images")
        private String images;

        public String getName() {
            return name;
        }

        public String getImages() {
            return images;
        }
    }
}
