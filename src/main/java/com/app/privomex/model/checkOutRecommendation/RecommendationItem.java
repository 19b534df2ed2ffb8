/*
 * Describes one recommended entry inside a recommendation group: display text, an image string, a
 * display order and a RecommendationLink that holds where the entry leads. All state is set by the
 * seven-argument constructor and can be replaced field by field. The class is Serializable, so
 * serializing it also needs its link to be serializable, which RecommendationLink is.
 */
package com.app.foodmandu.model.checkOutRecommendation;

import java.io.Serializable;

public class RecommendationItem implements Serializable {

    private int displayOrder;
    private int id;
    private String image;
    /**
     * May be null, since neither the constructor nor the setter checks it, so readers of
     * getRecommendationLink must handle that case.
     */
    private RecommendationLink recommendationLink;
    private String subTitle1;
    private String subTitle2;
    private String title;

    /**
     * Argument order differs from field order: displayOrder comes fourth, the link fifth and the
     * two subtitles last.
     */
    public RecommendationItem(int id, String title, String image, int displayOrder, RecommendationLink recommendationLink, String subTitle1, String subTitle2) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.displayOrder = displayOrder;
        this.recommendationLink = recommendationLink;
        this.subTitle1 = subTitle1;
        this.subTitle2 = subTitle2;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public RecommendationLink getRecommendationLink() {
        return this.recommendationLink;
    }

    public String getSubTitle1() {
        return this.subTitle1;
    }

    public String getSubTitle2() {
        return this.subTitle2;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRecommendationLink(RecommendationLink recommendationLink) {
        this.recommendationLink = recommendationLink;
    }

    public void setSubTitle1(String subTitle1) {
        this.subTitle1 = subTitle1;
    }

    public void setSubTitle2(String subTitle2) {
        this.subTitle2 = subTitle2;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
