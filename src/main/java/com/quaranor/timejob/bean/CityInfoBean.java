/*
 * Holds one state's name and its city names; CityInfoAdapter shows the state names, or one state's
 * city list, from these.
 */
package com.quaranor.timejob.bean;

import java.util.List;

/**
 * One state of places.plist and its cities.
 */
public class CityInfoBean {

    private String state;
    private List<String> cities;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}
