/*
 * Holds one saved generation record as a plain Serializable bean: title and article text, the
 * creating user, a date string and a Long time, a usage count, the function type and the called
 * function, a word-count setting, the message list kept as one string, a role text, a request id,
 * the user's input and an explore flag. Instances are filled either through the all-field
 * constructor or through the empty constructor plus setters, and no method checks or converts any
 * value.
 */
package com.zq.article.db.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Record implements Serializable {
    /**
     * Kept fixed so that data written by Java serialization still reads back after fields change;
     * altering it makes earlier serialized records fail with InvalidClassException.
     */
    private static final long serialVersionUID = 862190445703719130L;

    /**
     * Fields have no access modifier, so any class in this package can read and write them
     * directly, skipping the setters.
     */
    Long id;
    /*
    标题
     */
    String title;
    /*
    文章内容
     */
    String article;
    /*
    用户id
     */
    String userId;
    /*
    创建日期
     */
    String date;
    /*
    创建时间
     */
    Long time;
    /*
    使用次数
     */
    Long usedCount;
    /*
    记录类型
     */
    int functionType;
    /*
    调用的接口
     */
    String function;
    /*
    字数
     */
    String maxTokens;
    /*
    消息集合
     */
    String messagesListStr;
    /*
    要求
     */
    String role;
    /*
    requestId
     */
    String requestId;

    /*
    用户输入的信息
     */
    String input;

    /**
     * 是否是生成文章接口 默认为false
     */
    boolean isExplore;

    /**
     * Arguments go to fields in declaration order, id first and isExplore last. Several neighbours
     * share a type (title, article and userId are all String), so a positional mix-up still
     * compiles and silently swaps values.
     */
    public Record(Long id, String title, String article, String userId, String date, Long time, Long usedCount,
                  int functionType, String function, String maxTokens, String messagesListStr, String role, String requestId, String input, boolean isExplore) {
        this.id = id;
        this.title = title;
        this.article = article;
        this.userId = userId;
        this.date = date;
        this.time = time;
        this.usedCount = usedCount;
        this.functionType = functionType;
        this.function = function;
        this.maxTokens = maxTokens;
        this.messagesListStr = messagesListStr;
        this.role = role;
        this.requestId = requestId;
        this.input = input;
        this.isExplore = isExplore;
    }

    /**
     * Leaves every object field null, functionType at 0 and isExplore false until setters run.
     */
    public Record() {
    }


    public String getArticle() {
        return this.article;
    }

    public String getDate() {
        return this.date;
    }

    public String getFunction() {
        return this.function;
    }

    public int getFunctionType() {
        return this.functionType;
    }

    public Long getId() {
        return this.id;
    }

    public String getInput() {
        return this.input;
    }

    public boolean getIsExplore() {
        return this.isExplore;
    }

    public String getMaxTokens() {
        return this.maxTokens;
    }

    public String getMessagesListStr() {
        return this.messagesListStr;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getRole() {
        return this.role;
    }

    /**
     * Returns the boxed Long, which is null if time was never set. Assigning that to a long throws
     * NullPointerException, and the same holds for getId and getUsedCount.
     */
    public Long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public Long getUsedCount() {
        return this.usedCount;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setIsExplore(boolean isExplore) {
        this.isExplore = isExplore;
    }

    public void setMaxTokens(String maxTokens) {
        this.maxTokens = maxTokens;
    }

    public void setMessagesListStr(String messagesListStr) {
        this.messagesListStr = messagesListStr;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsedCount(Long usedCount) {
        this.usedCount = usedCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
