/*
 * Holds one question and its answer as decoded from JSON. It keeps creation and update times as
 * the strings received, along with two numeric codes, and each accessor only reads or writes its
 * field.
 */
package com.px.hfhrsercomp.bean.response;

public class InsureQuestionBean {

    private String answer;

    /**
     * This is a plain int, so it is 0 when the response omits the key.
     */
    private int classRoomType;

    /**
     * Both dates stay as the strings received, and nothing here parses, orders or formats them.
     */
    private String createDate;

    private String id;

    private String question;

    private int status;

    private String updateDate;

    public String getAnswer() {
        return answer;
    }

    public int getClassRoomType() {
        return classRoomType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setClassRoomType(int classRoomType) {
        this.classRoomType = classRoomType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
