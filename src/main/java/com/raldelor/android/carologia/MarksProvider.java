/*
 * Plain holder for one mark row: the mark name, the picture (drawable) name, the country name and
 * the ISO code. It also has an id that only the three-argument constructor assigns and that no
 * getter returns. Marks and CountryPopup fill it through the setters, and the adapters read it
 * back.
 */
package com.raldelor.android.carologia;

public class MarksProvider {
    String _markName;
    String _markPct;
    String _countryName;
    String _isoCode;
    int _id;

    public MarksProvider(){

    }

    public MarksProvider(int id, String markName, String markPct){
        this._id = id;
        this._markName = markName;
        this._markPct = markPct;
    }

    public MarksProvider( String markName, String markPct){
        this._markName = markName;
        this._markPct = markPct;
    }

    public String getmarkName(){
        return this._markName;
    }

    public void setmarkName(String markName){
        this._markName = markName;
    }

    public String getmarkPct(){
        return this._markPct;
    }

    public void setmarkPct(String markPct){
        this._markPct = markPct;
    }

    /**
     * Stays null unless it is set. MarksAdapter uses that null to choose its logo-only layout.
     */
    public String getCountryName(){return this._countryName; }

    public void setCountryName(String countryName){this._countryName = countryName; }
    public void setisoCode(String isoCode){this._isoCode = isoCode; }
    public String getisoCode(){return this._isoCode; }

}
