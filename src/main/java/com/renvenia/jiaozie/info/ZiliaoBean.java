package com.renvenia.jiaozie.info;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The material lists of a subject, five tabs, and the detail of one activity (its config or one
 * started activity), as the server returns them.
 */
public class ZiliaoBean implements Serializable {
    public ArrayList<WxMiniInfo> recomm;
    public ArrayList<WxMiniInfo> doc;
    public ArrayList<WxMiniInfo> tiku;
    public ArrayList<WxMiniInfo> videoCourse;
    public ArrayList<WxMiniInfo> goods;

    private String hasReceive;
    private String hasJoin;
    private int lastJoinActId;
    private String actState;
    private int actId;
    private String actType;
    private String actIntro;

    public String getHasReceive() {
        return hasReceive;
    }

    public String getHasJoin() {
        return hasJoin;
    }

    public int getLastJoinActId() {
        return lastJoinActId;
    }

    public String getActState() {
        return actState;
    }

    public int getActId() {
        return actId;
    }

    public String getActType() {
        return actType;
    }

    public String getActIntro() {
        return actIntro;
    }
}
