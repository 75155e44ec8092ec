/*
 * Holds the data for one info card: a header, a style id, and two pairs of value and name lists,
 * one pair for engine info and one for general info. Setters store the given list references and
 * getters return them, so callers share the same lists.
 */
package com.raldelor.android.carologia;

import java.util.ArrayList;

public class VehInfoProvider {

    private String _header;


    /**
     * Each name list is read alongside its value list by index, so the two must have the same size
     * and order.
     */
    private ArrayList<String> _engineList = new ArrayList<>();
    private ArrayList<String> _genInfoList = new ArrayList<>();
    private ArrayList<String> _engineNameList = new ArrayList<>();
    private ArrayList<String> _genInfoNameList = new ArrayList<>();


    private String styleId;

    public void setHeader(String name) {
        this._header = name;
    }

    public void setEngine(ArrayList<String> engineList) {
        this._engineList = engineList;
    }

    public void setgenInfo(ArrayList<String> genInfoList) {
        this._genInfoList = genInfoList;
    }

    public void setEngineName(ArrayList<String> Key) {
        this._engineNameList = Key;
    }

    public void setgenInfoName(ArrayList<String> val) {
        this._genInfoNameList = val;
    }

    public void setStyleId(String id) {
        this.styleId = id;
    }

    public String getHeader() {
        return _header;
    }

    public ArrayList<String> getEngine() {
        return _engineList;
    }

    public ArrayList<String> getgenInfo() {
        return _genInfoList;
    }

    public ArrayList<String> getEngineName() {
        return _engineNameList;
    }

    public ArrayList<String> getgenInfoName() {
        return _genInfoNameList;
    }

    public String getStyleId() {
        return styleId;
    }

}
