package com.belnono.model;

/**
 * One question of the FAQ list with its answer.
 */
public class CommonProblemModel {

    private String title;
    private String content;

    public CommonProblemModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
