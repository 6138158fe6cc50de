/*
 * Carries one entry between parsing, adapters and screens as plain getters and setters with no
 * logic. Because the same class serves both kinds of entry named in its comment, a given object
 * may have only some fields set. Unset strings stay null and unset ints stay zero. Nothing here
 * checks or converts values, so numeric-looking data such as views and total_wall stay as strings.
 */
package com.zalnezo.wallpapers.reels.helper;

/**
 * One wallpaper of a feed, or one category of the category list.
 */
public class SliderUtils {
    private String sliderImageUrl;
    private String url;
    private String wallName;
    private String size;
    private int type;
    /**
     * Held as an int. CategoriesTest reads it to check that a category feed holds only its own
     * category. cat_category_id is a separate String field and is not kept in step with this one.
     */
    private int catId;
    /**
     * Kept as text, matching the views TEXT column in DatabaseHelper, so no number parsing happens
     * here.
     */
    private String views;
    private String catName;
    private String res;
    private String mime;
    /**
     * A separate String field from catId and cat_category_id; each setter fills only its own
     * field.
     */
    private String image_id;
    private String cat_category_id;
    private String cat_category_name;
    private String cat_category_image;
    /**
     * Held as a String, so any count comparison or arithmetic needs the caller to parse it.
     */
    private String total_wall;

    public String getSliderImageUrl() {
        return sliderImageUrl;
    }

    public void setSliderImageUrl(String sliderImageUrl) {
        this.sliderImageUrl = sliderImageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWallName() {
        return wallName;
    }

    public void setWallName(String wallName) {
        this.wallName = wallName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getCat_category_id() {
        return cat_category_id;
    }

    public void setCat_category_id(String cat_category_id) {
        this.cat_category_id = cat_category_id;
    }

    public String getCat_category_name() {
        return cat_category_name;
    }

    public void setCat_category_name(String cat_category_name) {
        this.cat_category_name = cat_category_name;
    }

    public String getCat_category_image() {
        return cat_category_image;
    }

    public void setCat_category_image(String cat_category_image) {
        this.cat_category_image = cat_category_image;
    }

    public String getTotal_wall() {
        return total_wall;
    }

    public void setTotal_wall(String total_wall) {
        this.total_wall = total_wall;
    }
}
