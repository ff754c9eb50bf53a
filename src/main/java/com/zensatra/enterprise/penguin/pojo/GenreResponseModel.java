/*
 * Holds one genre entry parsed by Gson: a name, an icon, a colour code and an untyped list, each
 * with a getter, plus a toString for printing.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenreResponseModel {

    @SerializedName("Genres_list")
    private List<Object> genresList;

    @SerializedName("icon")
    private String icon;

    @SerializedName("color_code")
    private String colorCode;

    @SerializedName("Genres_name")
    private String genresName;

    public String getColorCode() {
        return colorCode;
    }

    public List<Object> getGenresList() {
        return genresList;
    }

    public String getGenresName() {
        return genresName;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return
                "GenreResponseModel{" +
                        "icon = '" + icon + '\'' +
                        ",genres_list = '" + genresList + '\'' +
                        ",color_code = '" + colorCode + '\'' +
                        ",genres_name = '" + genresName + '\'' +
                        "}";
    }
}
