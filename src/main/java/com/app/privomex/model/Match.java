/*
 * Holds one match between two teams as a plain bean of getters and setters: a question, team
 * names, ids and flag strings, and an optional draw choice. It extends ActiveAndroid's Model, but
 * it has no @Table and none of its fields carries @Column. No value here is written to or read
 * from the database through the Model calls.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;

public class Match extends Model {

    /**
     * A plain field, distinct from the id that Model manages, so setting it leaves that id
     * unchanged.
     */
    private int matchId;
    private String teamOne;
    private int teamOneId;
    private String teamTwo;
    private int teamTwoId;
    private String question;
    /**
     * Set independently of hasDrawOption; nothing here keeps the two consistent, so a draw id may
     * be present while hasDrawOption is false.
     */
    private int optionDrawId;
    private String teamOneFlag;
    private String teamTwoFlag;
    /**
     * Defaults to false until setHasDrawOption is called, and isHasDrawOption reports it
     * unchanged.
     */
    private boolean hasDrawOption;

    public int getMatchId() {
        return matchId;
    }

    public int getOptionDrawId() {
        return optionDrawId;
    }

    public String getQuestion() {
        return question;
    }

    public String getTeamOne() {
        return teamOne;
    }

    public String getTeamOneFlag() {
        return teamOneFlag;
    }

    public int getTeamOneId() {
        return teamOneId;
    }

    public String getTeamTwo() {
        return teamTwo;
    }

    public String getTeamTwoFlag() {
        return teamTwoFlag;
    }

    public int getTeamTwoId() {
        return teamTwoId;
    }

    public boolean isHasDrawOption() {
        return hasDrawOption;
    }

    public void setHasDrawOption(boolean hasDrawOption) {
        this.hasDrawOption = hasDrawOption;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setOptionDrawId(int optionDrawId) {
        this.optionDrawId = optionDrawId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTeamOne(String teamOne) {
        this.teamOne = teamOne;
    }

    public void setTeamOneFlag(String teamOneFlag) {
        this.teamOneFlag = teamOneFlag;
    }

    public void setTeamOneId(int teamOneId) {
        this.teamOneId = teamOneId;
    }

    public void setTeamTwo(String teamTwo) {
        this.teamTwo = teamTwo;
    }

    public void setTeamTwoFlag(String teamTwoFlag) {
        this.teamTwoFlag = teamTwoFlag;
    }

    public void setTeamTwoId(int teamTwoId) {
        this.teamTwoId = teamTwoId;
    }
}
