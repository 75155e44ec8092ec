/*
 * Holds either one name and number pair of strings, set by constructor or setters, or lists of
 * names and integer numbers, each list filled by its own varargs constructor and read back through
 * getters.
 */
package com.raldelor.android.carologia;

import java.util.ArrayList;
import java.util.List;

// A provider classe is being used to have a list of provider data. It has also additional functions to set and get data
public class Provider {

    String _name;
    String _number;

    /**
     * getNamesList and getNumbersList return these lists themselves, so a caller that adds to them
     * changes this provider.
     */
    List<String > names=new ArrayList<>();
    List<Integer> numbers= new ArrayList<>();

    public Provider(){
    }

    public Provider(String name, String number){
        this._name=name;
        this._number=number;
    }

    public Provider( int ... number){
        for(int i=0;i < number.length;i++){
            numbers.add(number[i]);
        }
    }

    /**
     * A call with exactly two strings binds to the two-argument constructor, so new Provider("a",
     * "b") sets name and number and leaves names empty.
     */
    public Provider(String ... name){
        for(int i=0;i < name.length;i++){
            names.add(name[i]);
        }
    }

    public List<String> getNamesList(){
        return this.names;
    }

    public List<Integer> getNumbersList(){
        return this.numbers;
    }

    public void setNames(String name, String number){
        this._name=name;
        this._number=number;
    }

    public String getName(){
        return this._name;
    }

    public void setName(String name){
        this._name=name;
    }

    public String getNumber(){
        return this._number;
    }

    public void setNumber(String number){
        this._number=number;
    }
}
