/*
 * Plain entity for one READED_ARTICLE_ID row; its id stays null until ReadedArticleIdDao stores
 * the generated row id.
 */
package com.weltator.onfire.database.dao;

public class ReadedArticleId {

    private Long id;
    private String articleId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
